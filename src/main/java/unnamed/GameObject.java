package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base of every level object. Objects with an icon are the ones a worm can use; the top bar shows
 * that icon with the object's name or info.
 */
public class GameObject {
	
	public int x, y, width, height, startX, startY, state, right, bottom, px;
	public boolean visible, active = true, touched;
	// může se přemisťovat (předměty, výtahy)
	public boolean mobile;
	public Image icon;
	public String name, description, info;
	
	/**
	 * Always registers the object in Inventory.
	 */
	public GameObject() {
		Inventory.add(this);
	}
	
	/**
	 * Registers the object in Inventory only when it is visible; the particles that a room owns
	 * are made invisible and stay out.
	 */
	public GameObject(int x, int y, int width, int height, boolean visible) {
		this.x = x;
		this.y = y;
		startX = x;
		startY = y;
		this.width = width;
		this.height = height;
		this.visible = visible;
		if (visible)
			Inventory.add(this);
	}
	
	public final void setMobile(boolean mobile) {
		this.mobile = mobile;
	}
	
	public final void enable() {
		visible = true;
		active = true;
	}
	
	public boolean interact(Player p) {
		return onUse(p);
	}
	
	/**
	 * @return false when the object does nothing for this use
	 */
	public boolean onUse(Player p) {
		return false;
	}
	
	/**
	 * One tick of the object for the player touching it; the base object has nothing to move.
	 */
	public void advance(Player p) {
	}
	
	public void render(Graphics g) {
	}
	
	public final boolean overlaps(int left, int top, int w, int h) {
		return left < x + width && x < left + w && top < y + height && y < top + h;
	}
}
