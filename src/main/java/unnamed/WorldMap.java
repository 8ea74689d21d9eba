package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The level's map: a plain background large enough for every object LevelBuilder places, and the
 * worms drawn over the objects.
 */
public final class WorldMap {
	
	public int width, height;
	public Vector worms = new Vector();
	
	public void build() {
		width = 600;
		height = 410;
		worms.removeAllElements();
	}
	
	public void add(Player p) {
		worms.addElement(p);
	}
	
	public void paint(Graphics g) {
		g.setColor(0x4A3A28);
		g.fillRect(0, 0, width, height);
	}
	
	public void paintWorms(Graphics g) {
		for (int i = 0; i < worms.size(); i++)
			((Player) worms.elementAt(i)).paint(g);
		for (int i = 0; i < worms.size(); i++)
			((Player) worms.elementAt(i)).paintBubble(g);
	}
}
