package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A kettle heated by its fire. State LIT (the fire lever or activate) or ON (the switch lever)
 * heats it: the fire burns and the kettle bubbles at speed frames a tick; any other state leaves
 * it cold.
 */
public final class Kettle extends GameObject {
	
	public static final int LIT = 1, ON = 2;
	
	public Sprite sprite;
	public float speed;
	public float frame = 0;
	public Particle fire;
	
	public Kettle(String sheet, int x, int y, int frameW, int frameH, float speed, Particle fire) {
		super(x, y, frameW, frameH, true);
		this.speed = speed;
		this.fire = fire;
		fire.visible = false;
		try {
			sprite = new Sprite(Image.createImage(sheet), frameW, frameH);
		} catch (Exception e) {
			System.out.println("kettle image load problem");
		}
	}
	
	public final void activate() {
		state = LIT;
	}
	
	public final boolean isHeated() {
		return state == LIT || state == ON;
	}
	
	public final void render(Graphics g) {
		fire.visible = isHeated();
		if (isHeated()) {
			frame += speed;
			if (frame >= sprite.getRawFrameCount())
				frame -= sprite.getRawFrameCount();
		} else {
			frame = 0;
		}
		sprite.setFrame((int) frame);
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
