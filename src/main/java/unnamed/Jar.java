package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A flask to collect. Its mode picks its frame of the sheet and its name; mode 3 is the empty
 * flask, which the pump fills (mode 0).
 */
public final class Jar extends Exhibit implements Creature {
	
	public static final String[] NAMES = {"Baňka s vodou", "Baňka s mušší krví", "Baňka s pavoučím jedem", "Prázdná baňka", "Baňka", "Baňka s ropušími slinami"};
	
	public Image sheet;
	public int frameWidth, frameHeight;
	public int mode;
	
	public Jar(String sheetPath, int x, int y, int frameW, int frameH, int mode, boolean visible) {
		super((Image) null, x, y, null, "Malá skleněná baňka.", null, visible, "Nevidím nic, do čeho bych ji vylil.");
		try {
			sheet = Image.createImage(sheetPath);
		} catch (Exception e) {
			System.out.println("jar image load problem");
		}
		frameWidth = frameW;
		frameHeight = frameH;
		setMode(mode);
	}
	
	public final void setMode(int mode) {
		this.mode = mode;
		bottomImage = Image.createImage(sheet, mode * frameWidth, 0, frameWidth, frameHeight, Sprite.TRANS_NONE);
		width = frameWidth;
		height = frameHeight;
		name = NAMES[mode];
	}
}
