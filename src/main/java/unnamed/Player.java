package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import main.Midlet;

/**
 * One of the two worms: walks, speaks in bubbles with a face from its face sheet and carries items.
 */
public final class Player extends Figure {
	
	// rozměry jednoho obrázku těla a obličeje
	public static final int WIDTH = 20, HEIGHT = 20, FACE = 12;
	public static final int MAX_ITEMS = 16;
	public static final int BUBBLE_COLOR = 0xE6E6C8;
	
	public int id;
	public String name;
	public boolean visible = true;
	
	public Exhibit[] items = new Exhibit[MAX_ITEMS];
	// -1 = nic v ruce
	public int equippedIndex = -1;
	// canStore - na tomto místě lze odložit předmět, blocked - červ se nemůže hnout (jede výtahem)
	public boolean canStore = true, blocked = false;
	
	public Sprite body;
	public Image faces;
	private Image bubble;
	private int bubbleTicks = 0;
	private int itemCount = 0;
	private WorldMap map;
	
	public Player(String bodySheet, String faceSheet) {
		try {
			body = new Sprite(Image.createImage(bodySheet), WIDTH, HEIGHT);
			faces = Image.createImage(faceSheet);
		} catch (Exception e) {
			System.out.println("cerv image load problem");
		}
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final void setPosition(float x, float y) {
		posX = x;
		posY = y;
	}
	
	public final void addTo(WorldMap map) {
		this.map = map;
		map.add(this);
	}
	
	/**
	 * Readies the worm for a scene.
	 */
	public final void init(Midlet midlet) {
		reset();
	}
	
	public final void reset() {
		turn(0);
		release();
		falling = false;
		bubbleTicks = 0;
	}
	
	/**
	 * Lets the worm out of a lift: it shows and walks again.
	 */
	public final void release() {
		canWalk = true;
		visible = true;
	}
	
	public final void releaseResources() {
		body = null;
		faces = null;
		bubble = null;
	}
	
	public final void step() {
		if (bubbleTicks > 0)
			bubbleTicks--;
		blocked = !canWalk;
		if (canWalk && heading != 0) {
			posX += heading;
			if (map != null) {
				posX = Math.max(WIDTH / 2, Math.min(map.width - WIDTH / 2, posX));
			}
			body.nextFrame();
			body.setTransform(heading < 0 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE);
		}
	}
	
	public final void paint(Graphics g) {
		if (visible && body != null) {
			body.setPosition((int) posX - WIDTH / 2, (int) posY - HEIGHT);
			body.paint(g);
		}
	}
	
	public final void paintBubble(Graphics g) {
		if (bubbleTicks > 0 && bubble != null)
			drawBubble(g, bubble, (int) posX, (int) posY - HEIGHT - 2);
	}
	
	public final void say(String msg, int face) {
		say(msg, face, 30 + msg.length());
	}
	
	/**
	 * Shows msg in a bubble over the worm for the given number of ticks, with the face frame face.
	 */
	public final void say(String msg, int face, int ticks) {
		Image text = renderText(msg, Game.screenWidth - 40, BUBBLE_COLOR, 2);
		bubble = Image.createImage(text.getWidth() + FACE + 2, Math.max(text.getHeight(), FACE + 4));
		Graphics g = bubble.getGraphics();
		g.setColor(BUBBLE_COLOR);
		g.fillRect(0, 0, bubble.getWidth(), bubble.getHeight());
		if (faces != null)
			g.drawRegion(faces, face * FACE, 0, FACE, FACE, Sprite.TRANS_NONE, 2, 2, Graphics.TOP | Graphics.LEFT);
		g.drawImage(text, FACE + 2, 0, Graphics.TOP | Graphics.LEFT);
		bubbleTicks = ticks;
	}
	
	/**
	 * Draws a speech bubble with its bottom middle at centerX, bottom, kept inside the screen under
	 * the top bar; the translation of g tells where the screen is.
	 */
	public static void drawBubble(Graphics g, Image img, int centerX, int bottom) {
		int left = -g.getTranslateX();
		int top = -g.getTranslateY() + 21;
		int bx = Math.max(left + 1, Math.min(left + Game.screenWidth - img.getWidth() - 1, centerX - img.getWidth() / 2));
		int by = Math.max(top, bottom - img.getHeight());
		g.drawImage(img, bx, by, Graphics.TOP | Graphics.LEFT);
		g.setColor(0x000000);
		g.drawRect(bx - 1, by - 1, img.getWidth() + 1, img.getHeight() + 1);
	}
	
	public final Exhibit heldItem() {
		if (equippedIndex == -1)
			return null;
		return items[equippedIndex];
	}
	
	public final int getItemCount() {
		return itemCount;
	}
	
	/**
	 * @return the item's index, or -1 when the worm carries all it can
	 */
	public final int addItem(Exhibit e) {
		if (itemCount == MAX_ITEMS)
			return -1;
		items[itemCount] = e;
		return itemCount++;
	}
	
	public final int indexOf(Exhibit e) {
		for (int i = 0; i < itemCount; i++)
			if (items[i] == e)
				return i;
		return -1;
	}
	
	/**
	 * Puts the item back into the level at the worm's feet.
	 */
	public final void dropItem(int index) {
		if (index < 0 || index >= itemCount)
			return;
		Exhibit e = items[index];
		for (int i = index; i < itemCount - 1; i++)
			items[i] = items[i + 1];
		items[--itemCount] = null;
		if (equippedIndex == index)
			equippedIndex = -1;
		else if (equippedIndex > index)
			equippedIndex--;
		e.x = (int) posX - e.width / 2;
		e.y = (int) posY - e.height;
		e.enable();
	}
	
	public static Image renderText(String text, int width, int background, int margin) {
		return renderText(text, width, background, 0x000000, margin);
	}
	
	public static Image renderText(String text, int width, int background, int color, int margin) {
		return renderText(text, width, background, color, margin, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	}
	
	/**
	 * Wraps text to width less the margins, '~' breaks a line, and draws it onto a new image.
	 */
	public static Image renderText(String text, int width, int background, int color, int margin, Font font) {
		Vector lines = new Vector();
		int lineWidth = width - 2 * margin;
		String line = "";
		int start = 0;
		text = text + "~";
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c != ' ' && c != '~')
				continue;
			String word = text.substring(start, i);
			start = i + 1;
			if (word.length() > 0) {
				if (line.length() == 0)
					line = word;
				else if (font.stringWidth(line + " " + word) <= lineWidth)
					line = line + " " + word;
				else {
					lines.addElement(line);
					line = word;
				}
			}
			if (c == '~') {
				lines.addElement(line);
				line = "";
			}
		}
		Image img = Image.createImage(width, lines.size() * font.getHeight() + 2 * margin);
		Graphics g = img.getGraphics();
		g.setColor(background);
		g.fillRect(0, 0, width, img.getHeight());
		g.setColor(color);
		g.setFont(font);
		for (int i = 0; i < lines.size(); i++)
			g.drawString((String) lines.elementAt(i), margin, margin + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		return img;
	}
}
