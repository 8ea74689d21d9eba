/*
 * Runs the game screen in its own thread, which does one frame about every 50 ms. While a scene
 * (intro or ending) is set, the frame updates and paints that scene; once the scene is cleared and
 * ready is set, each tick moves both worms, lets every Animated object react to each worm, finds
 * the object the active worm stands at and recentres the view, and draw then paints the map, the
 * objects, the worms and two bars. The frame body and the key handlers lock the same Game, so
 * input never interleaves with a tick or a paint. The static fields are shared with other classes
 * and reset by each new Game.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import main.Midlet;

/**
 * The game screen and its loop: the intro or the ending while one plays, then the level with its
 * two worms.
 */
public final class Game extends GameCanvas implements Runnable {
	
	public static final int SOFT_LEFT = -6, SOFT_RIGHT = -7;
	// krok červa za tick a délka ticku v ms
	public static final int STEP = 2, TICK = 50;
	public static final int BAR_COLOR = 0x7A937E;
	
	public static int screenWidth, screenHeight;
	/**
	 * loading decides in run whether the level is built after the scene. inventoryClosed is set by
	 * the key handler and used up by the next tick.
	 */
	public static boolean loading = false, inventoryClosed = false;
	// právě hraná hra
	public static Game level;
	
	public WorldMap map;
	public Figure mainPlayer;
	public Player jack, bob, activePlayer;
	public CameraFollower camera;
	/**
	 * ready gates both the level frames and key handling; running keeps the current loop in run
	 * going.
	 */
	public boolean ready = false, running = false;
	public Midlet midlet;
	
	public IntroScene intro;
	/**
	 * True for the intro, which forwards keys to the scene; false for the ending, which ignores
	 * them.
	 */
	private boolean introVariant;
	private String code;
	/**
	 * Top-left corner of the map shown on screen, in map pixels, recomputed every tick.
	 */
	public int viewX, viewY;
	// objekt, u kterého aktivní červ stojí
	private GameObject nearObject;
	
	public Game(Midlet midlet) {
		super(false);
		// Full-screen mode is set before the size is read, so screenWidth and screenHeight cover
		// the whole display, bars included.
		setFullScreenMode(true);
		this.midlet = midlet;
		screenWidth = getWidth();
		screenHeight = getHeight();
		level = this;
		loading = false;
		inventoryClosed = false;
		CameraFollower.menuIsOpen = false;
		// Only holds the main player's place in the map until Jack and Bob exist; never shown.
		Player placeholder = new Player("/worms/body/worm111.png", "/worms/body/k.png");
		placeholder.visible = false;
		mainPlayer = placeholder;
	}
	
	/**
	 * Starts the loop; with the intro first, otherwise the level is built at once with code.
	 */
	public void start(String code, boolean withIntro) {
		this.code = code;
		if (withIntro) {
			introVariant = true;
			intro = new IntroScene(this, true);
		}
		// running is set before the thread starts, so its first loop test passes.
		running = true;
		new Thread(this).start();
	}
	
	public void run() {
		Graphics g = getGraphics();
		if (intro != null) {
			while (running)
				frame(g);
			// releaseResources stops the intro with loading set; otherwise the game was ended
			if (!loading)
				return;
			// The scene loop ended because running was cleared; it is set again, or the level loop
			// below would never run.
			running = true;
		}
		LevelBuilder.buildLevel(this, code);
		while (running)
			frame(g);
	}
	
	/**
	 * Ends the scene's part of the loop; with loading set the level is built next.
	 */
	public void shutdown() {
		// With intro gone, the next frame takes the level branch once ready is set.
		intro = null;
	}
	
	/**
	 * Plays the ending, which closes the MIDlet.
	 */
	public void finish() {
		introVariant = false;
		// A non-null intro takes over frames and keys from the level; introVariant false makes
		// keyPressed ignore keys during the ending.
		intro = new IntroScene(this, false);
	}
	
	private void frame(Graphics g) {
		long start = System.currentTimeMillis();
		// Nothing advances while another screen such as the menu is shown, so the world waits
		// until the canvas is current again.
		if (isShown()) {
			synchronized (this) {
				if (intro != null) {
					intro.update();
					// update may stop the loop; the paint is then skipped.
					if (running)
						intro.paint(g);
				} else if (ready) {
					tick();
					draw(g);
				}
			}
			flushGraphics();
		}
		try {
			// Sleeps what is left of the 50 ms tick, at least 1 ms: a frame taking 30 ms sleeps
			// 20, one taking 70 ms sleeps 1.
			Thread.sleep(Math.max(1, TICK - (System.currentTimeMillis() - start)));
		} catch (InterruptedException e) {
		}
	}
	
	private void tick() {
		// The worm chosen in the inventory becomes active here, inside the locked frame.
		if (inventoryClosed) {
			inventoryClosed = false;
			switchTo(ActiveWorm.selectedPlayer);
		}
		// While the inventory is open the world stands still, but draw still paints it.
		if (CameraFollower.menuIsOpen)
			return;
		jack.step();
		bob.step();
		// Worms move first, then each Animated object reacts to both linked worms; a closed Hatch
		// can thus push back a worm that has just stepped into it.
		Animated[] animated = Inventory.animated;
		for (int i = 0; i < animated.length; i++) {
			animated[i].onTap(Inventory.jack);
			animated[i].onTap(Inventory.bob);
		}
		nearObject = objectAt(activePlayer);
		// A worm may put an item down only where no usable object overlaps it.
		activePlayer.canStore = nearObject == null;
		// Centres the worm and clamps to the map: with a map 480 wide and a screen 240 wide, worm
		// x 100 gives -20, clamped to 0; worm x 460 gives 340, clamped to 240.
		viewX = Math.max(0, Math.min(map.width - screenWidth, (int) activePlayer.posX - screenWidth / 2));
		// Allows 20 px beyond the map's top and bottom edges, about the height of the bars that
		// cover them.
		viewY = Math.max(-20, Math.min(map.height - screenHeight + 20, (int) activePlayer.posY - screenHeight / 2));
	}
	
	private void draw(Graphics g) {
		// translate is relative, so the current translation is subtracted as well, which leaves
		// exactly (-viewX, -viewY).
		g.translate(-viewX - g.getTranslateX(), -viewY - g.getTranslateY());
		map.paint(g);
		GameObject[] all = Inventory.all;
		for (int i = 0; i < all.length; i++)
			all[i].render(g);
		map.paintWorms(g);
		// Back to screen coordinates for the bars.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		
		Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(font);
		// horní lišta: červ a objekt, u kterého stojí nebo který vybral
		g.setColor(BAR_COLOR);
		g.fillRect(0, 0, screenWidth, 20);
		g.setColor(0x000000);
		g.drawString(activePlayer.name, 2, 3, Graphics.TOP | Graphics.LEFT);
		GameObject obj = nearObject;
		// With nothing nearby, the bar shows the item the worm has selected.
		if (obj == null)
			obj = Selection.getSelected(activePlayer.id);
		if (obj != null && obj.icon != null) {
			int left = font.stringWidth(activePlayer.name) + 6;
			g.drawImage(obj.icon, left, 2, Graphics.TOP | Graphics.LEFT);
			// Objects such as levers and passages have only info, no name.
			String label = obj.name != null ? obj.name : obj.info;
			if (label != null)
				g.drawString(label, left + obj.icon.getWidth() + 3, 3, Graphics.TOP | Graphics.LEFT);
		}
		// dolní lišta
		g.setColor(BAR_COLOR);
		g.fillRect(0, screenHeight - 21, screenWidth, 21);
		if (CameraFollower.menuIsOpen) {
			camera.drawInventory(g);
		} else {
			g.setColor(0x000000);
			g.drawString("Menu", 2, screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Inventář", screenWidth - 2, screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}
	
	/**
	 * @return the smallest usable object whose box overlaps the worm's, or null
	 */
	public GameObject objectAt(Player p) {
		// Needs visible, active and an icon; the smallest area wins. A 10x10 item inside a 40x40
		// object is picked over it, and on equal areas the earlier object stays.
		GameObject found = null;
		GameObject[] all = Inventory.all;
		int left = (int) p.posX - Player.WIDTH / 2;
		int top = (int) p.posY - Player.HEIGHT;
		for (int i = 0; i < all.length; i++) {
			GameObject o = all[i];
			if (o.visible && o.active && o.icon != null && o.overlaps(left, top, Player.WIDTH, Player.HEIGHT)
					&& (found == null || o.width * o.height < found.width * found.height))
				found = o;
		}
		return found;
	}
	
	private void use(Player p) {
		GameObject obj = objectAt(p);
		// Exhibits go through interact; with nothing nearby, the held item is used by the worm
		// itself.
		if (obj instanceof Exhibit)
			obj.interact(p);
		else if (obj != null)
			obj.onUse(p);
		else if (p.heldItem() != null)
			p.heldItem().onUse(p);
	}
	
	public void switchTo(Player p) {
		// Stops the previous worm, so it does not keep walking after control moves away.
		if (activePlayer != null && activePlayer != p)
			activePlayer.turn(0);
		activePlayer = p;
		ActiveWorm.current = p;
	}
	
	public synchronized void keyPressed(int keyCode) {
		if (intro != null) {
			if (introVariant)
				intro.keyPressed(keyCode);
			return;
		}
		if (!ready)
			return;
		if (CameraFollower.menuIsOpen) {
			inventoryKey(keyCode);
		} else if (keyCode == SOFT_LEFT) {
			// The worm is stopped before the menu covers the canvas, since its key release will
			// not arrive here.
			activePlayer.turn(0);
			midlet.menu.gameStarted = true;
			midlet.menu.refreshStartItem();
			Display.getDisplay(midlet).setCurrent(midlet.menu);
		} else if (keyCode == SOFT_RIGHT) {
			activePlayer.turn(0);
			camera.open(activePlayer);
			camera.createBuffer();
			// draw shows the inventory in the bottom bar, and all keys go to inventoryKey while
			// this flag is set.
			CameraFollower.menuIsOpen = true;
		} else if (keyCode == KEY_NUM5) {
			use(activePlayer);
		} else {
			switch (getGameAction(keyCode)) {
				case LEFT:
					activePlayer.turn(-STEP);
					break;
				case RIGHT:
					activePlayer.turn(STEP);
					break;
				case UP:
					// Up toggles control between the two worms.
					switchTo(activePlayer == jack ? bob : jack);
					break;
				case FIRE:
					use(activePlayer);
					break;
			}
		}
	}
	
	public synchronized void keyReleased(int keyCode) {
		// Only left and right releases stop the worm; soft keys are excluded before mapping to
		// game actions.
		if (intro == null && ready && keyCode != SOFT_LEFT && keyCode != SOFT_RIGHT) {
			int action = getGameAction(keyCode);
			if (action == LEFT || action == RIGHT)
				activePlayer.turn(0);
		}
	}
	
	private void inventoryKey(int keyCode) {
		if (keyCode == SOFT_RIGHT) {
			CameraFollower.menuIsOpen = false;
			inventoryClosed = true;
			// The worm shown in the inventory is recorded here and made active by the next tick.
			ActiveWorm.selectedPlayer = camera.worm;
		} else if (keyCode == '7' || keyCode == '*' || keyCode == '#') {
			camera.handleKey(keyCode);
		} else if (keyCode == KEY_NUM5) {
			camera.equipSelected();
		} else {
			switch (getGameAction(keyCode)) {
				case LEFT:
					camera.selectPrevious();
					break;
				case RIGHT:
					camera.selectNext();
					break;
				case UP:
					camera.pageUp();
					break;
				case DOWN:
					camera.pageDown();
					break;
				case FIRE:
					camera.equipSelected();
					break;
			}
		}
	}
}
