package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A still picture of the level, such as a tree; setRange makes it sway through frames of its image.
 */
public final class Decoration extends GameObject {
	
	public Image image;
	public Sprite sprite;
	public int delay = 0;
	public int ticks = 0;
	
	public Decoration(String image, int x, int y, boolean visible) {
		super(x, y, 0, 0, visible);
		try {
			this.image = Image.createImage(image);
			sprite = new Sprite(this.image);
			width = sprite.getWidth();
			height = sprite.getHeight();
		} catch (Exception e) {
			System.out.println("decoration image load problem");
		}
	}
	
	/**
	 * Cuts the image into frames of frameW x frameH and shows the next one every delay ticks.
	 */
	public final void setRange(int frameW, int frameH, int delay) {
		sprite.setImage(image, frameW, frameH);
		width = frameW;
		height = frameH;
		this.delay = delay;
	}
	
	public final void render(Graphics g) {
		if (!visible)
			return;
		if (delay > 0 && ++ticks >= delay) {
			ticks = 0;
			sprite.nextFrame();
		}
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
