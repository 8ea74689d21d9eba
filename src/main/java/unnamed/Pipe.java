package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A lever. Pulling it sets its targets' state to onState, pushing it back to offState. A single-use
 * lever stays pulled, and one given a previous lever moves only once that one is pulled.
 */
public final class Pipe extends GameObject {
	
	public Sprite sprite;
	public GameObject[] targets;
	public Pipe previous;
	// posun obrázku proti místu páky
	public int offsetX, offsetY;
	public int onState, offState;
	public int frames;
	public boolean singleUse;
	public boolean pulled = false;
	
	public Pipe(String sheet, int x, int y, int w, int h, boolean visible, GameObject[] targets, int offsetX, int offsetY, int onState, int offState, int frames, boolean singleUse) {
		this(sheet, x, y, w, h, visible, targets, null, offsetX, offsetY, onState, offState, frames, singleUse);
	}
	
	public Pipe(String sheet, int x, int y, int w, int h, boolean visible, GameObject[] targets, Pipe previous, int offsetX, int offsetY, int onState, int offState, int frames, boolean singleUse) {
		super(x, y, w, h, visible);
		this.targets = targets;
		this.previous = previous;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.onState = onState;
		this.offState = offState;
		this.frames = frames;
		this.singleUse = singleUse;
		info = "Páka";
		try {
			sprite = new Sprite(Image.createImage(sheet), w, h);
			icon = Image.createImage("/worms/machine.png");
		} catch (Exception e) {
			System.out.println("pipe image load problem");
		}
	}
	
	public final boolean onUse(Player p) {
		if ((singleUse && pulled) || (previous != null && !previous.pulled)) {
			p.say("Páka nejde pohnout.", 4);
			return true;
		}
		pulled = !pulled;
		for (int i = 0; i < targets.length; i++)
			targets[i].state = pulled ? onState : offState;
		return true;
	}
	
	public final void render(Graphics g) {
		if (!visible)
			return;
		sprite.setFrame(pulled ? frames - 1 : 0);
		sprite.setPosition(x + offsetX, y + offsetY);
		sprite.paint(g);
	}
}
