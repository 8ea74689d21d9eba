package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A trapdoor or a grate. A lever opens it by setting its state to OPEN; any other state closes it.
 * Closed, it bars the way: a worm walking into it is put back on the side it came from.
 */
public final class Hatch extends GameObject implements Animated {
	
	public static final int OPEN = 3;
	
	public Sprite sprite;
	// počet snímků; poslední je otevřený poklop
	public int frames;
	
	public Hatch(String sheet, int x, int y, int w, boolean visible, int frames) {
		this(sheet, x, y, w, 0, visible, frames);
	}
	
	/**
	 * A height of 0 takes the height of the image.
	 */
	public Hatch(String sheet, int x, int y, int w, int h, boolean visible, int frames) {
		super(x, y, w, h, visible);
		this.frames = frames;
		try {
			Image image = Image.createImage(sheet);
			if (h == 0)
				height = image.getHeight();
			sprite = new Sprite(image, w, height);
		} catch (Exception e) {
			System.out.println("hatch image load problem");
		}
	}
	
	public final boolean isOpen() {
		return state == OPEN;
	}
	
	public final void onTap(Player p) {
		if (visible && !isOpen() && overlaps((int) p.posX - Player.WIDTH / 2, (int) p.posY - Player.HEIGHT, Player.WIDTH, Player.HEIGHT)) {
			if (p.posX < x + width / 2)
				p.posX = x - Player.WIDTH / 2;
			else
				p.posX = x + width + Player.WIDTH / 2;
		}
	}
	
	public final void render(Graphics g) {
		if (!visible)
			return;
		sprite.setFrame(isOpen() ? frames - 1 : 0);
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
