package unnamed;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.game.GameCanvas;

import main.Midlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator, headless, and plays it through the emulator's display:
 * menu selections, commands and keys.
 */
final class Emulator {
	
	static final int UP = -1, LEFT = -3, RIGHT = -4, FIRE = -5;
	
	static Midlet midlet;
	
	static Midlet start() throws Exception {
		Headless.main(new String[] {"--appclassloader", "system", "main.Midlet"});
		midlet = Midlet.getInstance();
		waitFor(midlet.menu);
		return midlet;
	}
	
	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}
	
	static void waitFor(Displayable screen) throws InterruptedException {
		for (int i = 0; i < 200 && (display() == null || display().getCurrent() != screen); i++)
			Thread.sleep(25);
	}
	
	static void choose(String item) throws InterruptedException {
		for (int i = 0; i < midlet.menu.size(); i++)
			if (midlet.menu.getString(i).equals(item))
				midlet.menu.setSelectedIndex(i, true);
		display().commandAction(List.SELECT_COMMAND, midlet.menu);
		Thread.sleep(100);
	}
	
	/**
	 * Goes back from the game to the menu, closing the inventory first.
	 */
	static void menu() throws InterruptedException {
		if (display().getCurrent() == midlet.game) {
			if (CameraFollower.menuIsOpen)
				press(Game.SOFT_RIGHT);
			press(Game.SOFT_LEFT);
		}
		waitFor(midlet.menu);
	}
	
	/**
	 * Types a save code into the cheat form and confirms it; returns once the level is built.
	 */
	static Game cheat(String code) throws InterruptedException {
		menu();
		choose("Cheat");
		// typed on the keypad: a new string, not the literal
		midlet.menu.cheatField.setString(new StringBuffer(code).toString());
		display().commandAction(MainMenu.okCommand, midlet.menu.cheatForm);
		for (int i = 0; i < 200 && !midlet.game.ready; i++)
			Thread.sleep(25);
		ticks(2);
		return midlet.game;
	}
	
	/**
	 * Puts the named item into the active worm's hand through the inventory screen.
	 */
	static void equip(String item) throws InterruptedException {
		press(Game.SOFT_RIGHT);
		while (!midlet.game.activePlayer.items[CameraFollower.itemIndex].name.equals(item))
			press(RIGHT);
		press(Game.KEY_NUM5);
	}
	
	static void press(int key) throws InterruptedException {
		display().keyPressed(key);
		display().keyReleased(key);
		ticks(2);
	}
	
	static void hold(int key, int ticks) throws InterruptedException {
		display().keyPressed(key);
		ticks(ticks);
		display().keyReleased(key);
		ticks(1);
	}
	
	static void ticks(int n) throws InterruptedException {
		Thread.sleep(n * Game.TICK + 50);
	}
	
	/**
	 * Puts the worm at a place it would reach along another floor, and lets the loop see it there.
	 */
	static void stand(Player p, float x, float y) throws InterruptedException {
		p.setPosition(x, y);
		ticks(2);
	}
	
	/**
	 * @return how many pixels of the game's screen have the colour rgb, given a few frames to
	 * show it
	 */
	static int pixels(int rgb) throws Exception {
		Field f = GameCanvas.class.getDeclaredField("offscreenBuffer");
		f.setAccessible(true);
		int count = 0;
		for (int i = 0; i < 10 && count == 0; i++) {
			Object image = f.get(midlet.game);
			BufferedImage screen = (BufferedImage) image.getClass().getMethod("getImage").invoke(image);
			for (int y = 0; y < screen.getHeight(); y++)
				for (int x = 0; x < screen.getWidth(); x++)
					if ((screen.getRGB(x, y) & 0xFFFFFF) == rgb)
						count++;
			if (count == 0)
				ticks(1);
		}
		return count;
	}
}
