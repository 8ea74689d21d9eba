/*
 * Draws a looping animation that advances speed frames per render, wrapping at the sheet's frame
 * count. With speed 0.5, for example, each frame shows for two ticks. The one-image constructor
 * leaves speed at 0, so that sprite stays on its single frame, and the object takes its size from
 * the image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An animation that steps speed frames a tick (fire, smoke, torches), or one still image.
 */
public final class Particle extends GameObject {
	
	public Sprite sprite;
	public float speed;
	public float frame = 0;
	
	public Particle(String sheet, int x, int y, int frameW, int frameH, float speed, boolean visible) {
		super(x, y, frameW, frameH, visible);
		this.speed = speed;
		try {
			sprite = new Sprite(Image.createImage(sheet), frameW, frameH);
		} catch (Exception e) {
			System.out.println("particle image load problem");
		}
	}
	
	/**
	 * Size comes from the image because the super call passes 0 x 0.
	 */
	public Particle(String image, int x, int y, boolean visible) {
		super(x, y, 0, 0, visible);
		try {
			sprite = new Sprite(Image.createImage(image));
			width = sprite.getWidth();
			height = sprite.getHeight();
		} catch (Exception e) {
			System.out.println("particle image load problem");
		}
	}
	
	public final void render(Graphics g) {
		if (!visible)
			return;
		frame += speed;
		// Wraps by subtraction, keeping the fraction: with 4 frames, 3.5 + 0.75 gives 4.25, which
		// becomes 0.25.
		if (frame >= sprite.getRawFrameCount())
			frame -= sprite.getRawFrameCount();
		sprite.setFrame((int) frame);
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
