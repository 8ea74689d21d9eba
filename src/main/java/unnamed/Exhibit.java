/*
 * Builds collectable scene objects from an image, with a detail panel of rendered description text
 * and an optional detail picture under it. The factories split the image into a top two-thirds
 * part and a bottom one-third strip. All constructors end in the image-based one, which sets
 * position, texts and visibility and builds the panel. Using an exhibit shows its idle message,
 * and interacting adds it to the player's items and hides it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Classic object
 */
public class Exhibit extends GameObject {
	
	public Image topImage;
	public Image bottomImage;
	
	public String idleMessage = "nic se neděje";
	public Image detailImage;
	public Image panel;
	
	public static Exhibit fromPath(String path, int x, int y, String name, String descr, String detailPath, String idleMessage, boolean collectable) {
		Exhibit exhibit = new Exhibit(path, detailPath, x, y, name, descr, null, idleMessage, collectable);
		Image source = exhibit.bottomImage;
		int w = source.getWidth();
		int h = source.getHeight();
		// For a 30x30 source, h/3 is 10, so topImage is full-width rows 0-19. bottomImage becomes
		// rows 20-29, 1+15=16 wide, and the object's size follows that 16x10 strip.
		exhibit.topImage = Image.createImage(source, 0, 0, w, (h-(h/3)), Sprite.TRANS_NONE);
		
		exhibit.bottomImage = Image.createImage(source, 0, (h-(h/3)), 1+(w/2), h/3, Sprite.TRANS_NONE);
		exhibit.width = exhibit.bottomImage.getWidth();
		exhibit.height = exhibit.bottomImage.getHeight();
		
		return exhibit;
	}
	
	public static Exhibit fromImage(Image image , int x, int y, String name, String descr, String extra, String idleMessage, boolean collectable) {
		Exhibit exhibit = new Exhibit(image, x, y, name, descr, extra, collectable, idleMessage);
		Image source = exhibit.bottomImage;
		int w = source.getWidth();
		int h = source.getHeight();
		exhibit.topImage = Image.createImage(source, 0, 0, w, (h-(h/3)), Sprite.TRANS_NONE);
		
		exhibit.bottomImage = Image.createImage(source, 0, (h-(h/3)), 1+(w/2), h/3, Sprite.TRANS_NONE);
		exhibit.width = exhibit.bottomImage.getWidth();
		exhibit.height = exhibit.bottomImage.getHeight();
		
		return exhibit;
	}
		
	/**
	 * Passes a null image so the base constructor skips sizing, then loads the image from path and
	 * takes the size from it.
	 */
	public Exhibit(String path, int x, int y, String name, String descr, String extra, String idleMessage, boolean collectable) {
		this(null, x, y, name, descr, extra, collectable, idleMessage);
		try {
			this.bottomImage = Image.createImage(path);
			this.icon = Image.createImage("/object/Inbox.png");
		} catch (Exception ex) {
			
		}
		this.width = bottomImage.getWidth();
		this.height = bottomImage.getHeight();
	}
	
	
	public Exhibit(String path, String detailPath, int x, int y, String name, String descr, String extra, String idleMessage, boolean collectable) {
		this(path, x, y, name, descr, extra, idleMessage, collectable);
		// detail
		try {
			detailImage = Image.createImage(detailPath);
		} catch (Exception ex) {
			System.out.println("detail image loadnt");
		}
		// The delegated constructor already built a text-only panel, so it is rebuilt here now
		// that the detail image is loaded.
		buildPanel();
	}
	
	public Exhibit(Image image,  int x, int y, String name, String descr, String extra, boolean collectable, String idleMessage) {
		try {
			this.icon = Image.createImage("/object/Inbox.png");
		} catch (Exception ex) {
			
		}
		setMobile(true);
		this.bottomImage = image;
		this.x = x;
		startX = x;
		startY = y;
		this.y = y;
		if (image != null) {
			this.width = image.getWidth();
			this.height = image.getHeight();
		}
		
		
		this.name = name;
		
		this.description = descr;
		
		this.idleMessage = idleMessage;
		
		// Visibility comes from the collectable flag, so a non-collectable exhibit is drawn by
		// neither render nor drawItem.
		this.visible = collectable;
		
		buildPanel();
	}

	/**
	 * Without a detail image the panel is just the text. Otherwise text and detail are stacked on
	 * a canvas filled with the highlight colour. detailImage is cleared afterwards, so a later
	 * call yields a text-only panel.
	 */
	public final void buildPanel() {
		Image text = Player.renderText("Detail - " + description, (Game.screenWidth-20), CameraFollower.hlColor, 4);
		if (detailImage == null) {
			panel = text;
			return;
		}
		
		int beloffset = 5;
		
		panel = null;
		System.gc();
		
		Image detailIcon = Image.createImage(text.getWidth(), text.getHeight() + beloffset + detailImage.getHeight());
		Graphics g = detailIcon.getGraphics();
		g.setColor(CameraFollower.hlColor);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.drawImage(text, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(detailImage, 0, text.getHeight()+3, Graphics.TOP | Graphics.LEFT);
		
		panel = detailIcon;
		detailImage = null;
	}

	/**
	 * Width and height keep the bottom strip's size after the swap.
	 */
	public final void showTop() {
		bottomImage = topImage;
		
	}

	public final boolean onUse(Player p) {
		 
		if (idleMessage != null) {
			p.say(idleMessage, 1);
		}
		
		return true;
	}

	public final boolean interact(Player p) {
		return collect(p);
	}

	/**
	 * Returns false only when the player already holds this exhibit. If addItem returns -1 the
	 * exhibit stays active and visible, but true is still returned.
	 */
	public final boolean collect(final Player p) {
		if (p.indexOf(this) != -1)
			return false;
		
		int n = p.addItem(this);
		
		if (n != -1) {
			active = false;
			visible = false;
		}
		
		return true;
	}
	

	public void drawItem(Graphics gr) {
		if (visible) 
			gr.drawImage(bottomImage, x, y, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * Prefers topImage, so split exhibits draw their top part here and others draw their whole
	 * image.
	 */
	public void drawAt(Graphics gr, int dx, int dy, int anchor) {
		if (topImage != null) {
			gr.drawImage(topImage, dx, dy, anchor);
		} else {
			gr.drawImage(bottomImage, dx, dy, anchor);
		}
	}
	
	public void render(Graphics gr) {
		if (active & visible)
			gr.drawImage(bottomImage, x, y, Graphics.TOP | Graphics.LEFT);
	}

}
