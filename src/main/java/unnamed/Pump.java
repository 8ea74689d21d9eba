/*
 * Animates a machine sprite when used and checks the player's equipped item. With nothing equipped
 * it says the idle message. With the required item it says the success message and puts that item,
 * cast to Creature, into mode 0; any other item gets a generic reply.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Pump extends GameObject {
	
	public Sprite pumpSprite;
	public String idleMessage;
	public String successMessage;
	public String requiredItemId;
	
	public int cooldown = 0;
	
	
	public Pump(String imagePath, int x, int y, int w, int h, String requiredItemID, String descr, String ineffDescr, String succDescr, boolean visible, boolean mobile) {
		super(x, y, w, h, visible);
		setMobile(mobile);
		info = descr;
		idleMessage = ineffDescr;
		successMessage = succDescr;
		requiredItemId = requiredItemID;
		try {
			pumpSprite = new Sprite(Image.createImage(imagePath),w, h);
			this.icon = Image.createImage("/worms/machine.png");

		} catch (Exception e) {
			System.out.println("pumpa image load problem");
		}
		
		// The animation cycles frames 0,1,2,1.
		int[] sequence = {0,1,2,1};
		pumpSprite.setFrameSequence(sequence);
	}
	
	public final boolean onUse(Player p) {
		cooldown = 50;
		GameObject obj = null;
		if (p.equippedIndex != -1) obj = p.items[p.equippedIndex];
		if (obj == null) {
			p.say(idleMessage, 0);
		} else if (obj.name.equals(requiredItemId)) {
			p.say(successMessage, 0);
			((Creature) obj).setMode(0); 
		} else { 
			p.say("Nechápu co tím chceš dosáhnout?", 4);

		}
		return true;
	}
	
	public final void render(Graphics gr) {
		if (active) {
			// Counts down the cooldown set by onUse once per render call. Every even value
			// advances a frame, so 50 gives 25 steps, and the sprite goes back to frame 0 when it
			// reaches zero.
			if (cooldown != 0) {
				cooldown--;
				if (cooldown % 2 == 0)
					pumpSprite.nextFrame();

				if (cooldown == 0)
					pumpSprite.setFrame(0);
			}
			pumpSprite.setPosition(x, y);
			pumpSprite.paint(gr);

		}
	}
	

}
