/*
 * Acts as a locked exit. Using it while the equipped item's name equals requiredKey finishes the
 * current level through Game.level. Any other item, or none, makes the player say it is closed. It
 * draws nothing; it only loads an icon.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Door extends GameObject {
	
	public String requiredKey;
	
	
	public Door(int dx, int dy, int dw, int dh, String keyDescription) {
		super(dx, dy, dw, dh, true);
		requiredKey = keyDescription;
		try{
			
			this.icon = Image.createImage("/object/key.gif");
		} catch (Exception e) {
		}
	}
	
	public final boolean onUse(Player p) {
		if (p.equippedIndex != -1)
			if (p.items[p.equippedIndex].name.equals(requiredKey)) {
				p.say("Jsme tam.", 0);
				unlock();
			} else {
				p.say("Je zavřeno.", 3);
			}
		else {
			p.say("Je zavřeno.", 3);
		}
		return true;
	}

	private  static void unlock() {
		Game.level.finish();
	}
	
	public final void render(Graphics g) {}
	
}
