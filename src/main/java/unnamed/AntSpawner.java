package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The grandfather: an animated figure of the intro, the ending and the level, who speaks in a
 * bubble.
 */
public final class AntSpawner extends GameObject {
	
	public Sprite sprite;
	public int posX, posY;
	public Image speech;
	public int speechTicks = 0;
	private int ticks = 0;
	
	public AntSpawner(String sheet, int x, int y, int frameW, int frameH, boolean visible) {
		super(x, y, frameW, frameH, visible);
		posX = x;
		posY = y;
		try {
			sprite = new Sprite(Image.createImage(sheet), frameW, frameH);
		} catch (Exception e) {
			System.out.println("ant image load problem");
		}
	}
	
	public final void drawWorm(Graphics g) {
		sprite.setPosition(posX, posY);
		sprite.paint(g);
	}
	
	/**
	 * Shows the text in a bubble.
	 * @return how many ticks the bubble lasts, longer for longer text
	 */
	public final int speak(String text) {
		speech = Player.renderText(text, Game.screenWidth - 20, Player.BUBBLE_COLOR, 2);
		speechTicks = 30 + text.length();
		return speechTicks;
	}
	
	public final void paintSpeech(Graphics g) {
		if (speechTicks > 0) {
			speechTicks--;
			Player.drawBubble(g, speech, posX + width / 2, posY - 2);
		}
	}
	
	public final void dispose() {
		sprite = null;
		speech = null;
		speechTicks = 0;
	}
	
	public final void render(Graphics g) {
		if (!visible)
			return;
		// další snímek každý třetí tick
		if (++ticks > 2) {
			ticks = 0;
			sprite.nextFrame();
		}
		drawWorm(g);
	}
}
