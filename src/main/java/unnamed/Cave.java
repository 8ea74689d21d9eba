package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A room as wide as given: its image is laid side by side across the width, every other tile the
 * alternate image once one is set.
 */
public final class Cave extends Room {
	
	public Image alternateImage;
	
	public Cave(String imagePath, int x, int y, int width, boolean visible, int[] contentIds) {
		super(imagePath, x, y, visible, contentIds, null);
		this.width = width;
	}
	
	public final void setAlternateImage(String path) {
		try {
			alternateImage = Image.createImage(path);
		} catch (Exception e) {
			System.out.println("cave image load problem");
		}
	}
	
	public void paintImage(Graphics g) {
		for (int i = 0; i * image.getWidth() < width; i++) {
			Image tile = (i % 2 == 1 && alternateImage != null) ? alternateImage : image;
			g.drawImage(tile, x + i * image.getWidth(), y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
