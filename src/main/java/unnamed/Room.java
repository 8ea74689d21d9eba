package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A room of the level. Its contents are the Inventory objects with the given ids, placed relative
 * to the room; while the room is locked they are hidden and cannot be used. Holding the item
 * named keyName while using the room unlocks it.
 */
public class Room extends GameObject {
	
	public Image image;
	public GameObject[] contents = new GameObject[0];
	public String keyName;
	// kód uložené pozice, který se hráčům řekne při odemčení
	public String requiredState;
	public boolean locked = true;
	public Vector particles = new Vector();
	public GameObject attached;
	public int attachedLayer;
	
	public Room(String imagePath, int x, int y, boolean visible, int[] contentIds, String keyName) {
		super(x, y, 0, 0, visible);
		try {
			image = Image.createImage(imagePath);
			width = image.getWidth();
			height = image.getHeight();
			icon = Image.createImage("/object/key.gif");
		} catch (Exception e) {
			System.out.println("room image load problem");
		}
		this.keyName = keyName;
		info = "Zamčeno";
		if (contentIds != null) {
			contents = new GameObject[contentIds.length];
			for (int i = 0; i < contentIds.length; i++) {
				GameObject o = Inventory.at(contentIds[i]);
				o.x += x;
				o.y += y;
				o.startX = o.x;
				o.startY = o.y;
				o.visible = false;
				contents[i] = o;
			}
		}
	}
	
	/**
	 * Shows the contents that are still in place (a collected item is not active) and the
	 * particles. An open room is no longer used itself, so it drops its icon.
	 */
	public final void unlock() {
		locked = false;
		icon = null;
		info = null;
		for (int i = 0; i < contents.length; i++)
			if (contents[i].active)
				contents[i].visible = true;
		for (int i = 0; i < particles.size(); i++)
			((Particle) particles.elementAt(i)).visible = true;
	}
	
	public final void addParticle(Particle p) {
		p.visible = !locked;
		particles.addElement(p);
	}
	
	public final void attach(GameObject obj, int layer) {
		attached = obj;
		attachedLayer = layer;
	}
	
	public boolean onUse(Player p) {
		if (!locked)
			return false;
		Exhibit held = p.heldItem();
		if (held != null && held.name.equals(keyName)) {
			unlock();
			if (requiredState != null)
				p.say("Kód této pozice: " + requiredState, 0);
			else
				p.say("Odemčeno.", 0);
		} else {
			p.say("Je zamčeno.", 3);
		}
		return true;
	}
	
	public void paintImage(Graphics g) {
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * Draws the room, then over it its particles, its contents and the lower cabin of an attached
	 * lift.
	 */
	public final void render(Graphics g) {
		if (!visible)
			return;
		paintImage(g);
		g.translate(x, y);
		for (int i = 0; i < particles.size(); i++)
			((Particle) particles.elementAt(i)).render(g);
		g.translate(-x, -y);
		for (int i = 0; i < contents.length; i++)
			contents[i].render(g);
		if (attached != null) {
			Lift lift = (Lift) attached;
			lift.g = g;
			lift.drawLowerFrame(attachedLayer);
		}
	}
}
