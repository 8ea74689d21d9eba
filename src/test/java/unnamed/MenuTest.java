/*
 * Checks the main menu's screens through the emulator: the help and cheat forms with their Back
 * command, OK on the cheat form, and the music item. One MIDlet serves all tests, and each test
 * first returns to the menu.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
	
	@BeforeClass
	public static void startMidlet() throws Exception {
		start();
	}
	
	@Test
	public void helpShowsTheKeysAndBackReturnsToTheMenu() throws Exception {
		menu();
		choose("Nápověda");
		assertSame(midlet.menu.infoForm, display().getCurrent());
		// The help form's first item must contain the word "inventář".
		assertTrue(((StringItem) midlet.menu.infoForm.get(0)).getText().indexOf("inventář") != -1);
		
		display().commandAction(MainMenu.backCommand, midlet.menu.infoForm);
		waitFor(midlet.menu);
		assertSame(midlet.menu, display().getCurrent());
	}
	
	@Test
	public void cheatBackReturnsToTheMenu() throws Exception {
		menu();
		choose("Cheat");
		assertSame(midlet.menu.cheatForm, display().getCurrent());
		
		display().commandAction(MainMenu.backCommand, midlet.menu.cheatForm);
		waitFor(midlet.menu);
		assertSame(midlet.menu, display().getCurrent());
		// Leaving the cheat form with Back must leave midlet.game null.
		assertNull(midlet.game);
	}
	
	@Test
	public void cheatOkPlaysTheTypedCode() throws Exception {
		Game game = cheat("reddragon");
		assertTrue(game.ready);
		assertSame(game, display().getCurrent());
		// 440,200 is where the "reddragon" save puts Jack.
		assertEquals(440.0f, game.jack.posX, 0);
		assertEquals(200.0f, game.jack.posY, 0);
	}
	
	@Test
	public void musicItemPlaysAndStopsTheMusic() throws Exception {
		menu();
		// Choosing "Hudba VYPNUTA" starts the music and relabels the selected item "Hudba
		// ZAPNUTA"; choosing that label stops the music and restores the first label.
		choose("Hudba VYPNUTA");
		assertEquals(Player.STARTED, midlet.music.getState());
		assertTrue(midlet.menu.getString(midlet.menu.getSelectedIndex()).equals("Hudba ZAPNUTA"));
		
		choose("Hudba ZAPNUTA");
		assertTrue(midlet.music.getState() != Player.STARTED);
		assertTrue(midlet.menu.getString(midlet.menu.getSelectedIndex()).equals("Hudba VYPNUTA"));
	}
}
