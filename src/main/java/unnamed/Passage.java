package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A hole in a floor: a worm on top of it comes out below it, and one below climbs on top.
 */
public final class Passage extends GameObject {
	
	public Image image;
	
	public Passage(String imagePath, int x, int y, int w, boolean visible) {
		super(x, y, w, 0, visible);
		info = "Průlez";
		try {
			image = Image.createImage(imagePath);
			height = image.getHeight();
			icon = Image.createImage("/worms/machine.png");
		} catch (Exception e) {
			System.out.println("passage image load problem");
		}
	}
	
	public final boolean onUse(Player p) {
		if (p.posY < y + height)
			p.posY = y + height + Player.HEIGHT / 2;
		else
			p.posY = y + 2;
		p.posX = x + width / 2;
		return true;
	}
	
	public final void render(Graphics g) {
		if (visible)
			g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
