/*
 * Shows the start menu as an implicit list and handles its selections plus the Back and OK
 * commands of the cheat and info forms. Entries are matched by label text, so the music entry
 * toggles by rewriting its own label. refreshStartItem swaps the first entry between play and
 * continue after gameStarted is set, and the actions themselves go to the Midlet instance.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;

import main.Midlet;

public final class MainMenu extends List implements CommandListener
{
    
	
	public static Image playIcon;
	public static Image continueIcon;
	public static Image musicOffIcon;
	public static Image musicOnIcon;
	public static Image helpIcon;
	public static Image quitIcon;
	
	public static Command backCommand = new Command("Zpět", Command.BACK, 2);
	public static Command okCommand = new Command("OK", Command.OK, 2);
	
	public List settingsList;
	
	public Form cheatForm;
	public TextField cheatField;
	
	public Form infoForm;
	
	public Displayable returnScreen;
	
	
	public boolean gameStarted = false;
	
	
	public MainMenu()
	{
		// The super constructor creates a List with the supplied title and list type.
		
		super("Herbal game 2006", List.IMPLICIT);
		
		try
		{
			
			// The sheet is cut into 10x10 tiles: column one holds the music on/off icons, column
			// two play/continue, column three help/quit; if loading fails the icons stay null.
			Image image = Image.createImage("/menuIcon.png");
			musicOnIcon = Image.createImage(image, 0, 0, 10, 10, Sprite.TRANS_NONE);
			musicOffIcon = Image.createImage(image, 0, 10, 10, 10, Sprite.TRANS_NONE);
			playIcon = Image.createImage(image, 10, 0, 10, 10, Sprite.TRANS_NONE);
			continueIcon = Image.createImage(image, 10, 10, 10, 10, Sprite.TRANS_NONE);
			helpIcon = Image.createImage(image, 20, 0, 10, 10, Sprite.TRANS_NONE);
			quitIcon = Image.createImage(image, 20, 10, 10, 10, Sprite.TRANS_NONE);
		}
		catch(Exception ex)
		{
		}
		
		// gameStarted is still false here, so the list always starts with the play entry.
		if (gameStarted)
			this.append("Pokračovat", continueIcon);
		else
			this.append("Hrát", playIcon);
		this.append("Cheat", null);
		this.append("Hudba VYPNUTA", musicOffIcon);
		this.append("Nápověda", helpIcon);
		
		this.append("Konec", quitIcon);
		
		
		
		// Set the font / text size of the menu text.
		
		for(int index = 0; index < 5; index++)
			
			setFont(index, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		
		
		
		this.setCommandListener(this);
		
	}
	
	

	public final void refreshStartItem() {
		// The entry is removed and inserted rather than set, so its font is applied again.
		this.delete(0);
		if (gameStarted)
			this.insert(0, "Pokračovat", continueIcon);
		else
			this.insert(0, "Hrát", playIcon);
		
		for(int index = 0; index < 5; index++)
			
			setFont(index, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	}
	
	private void addOkCommand() {
		addCommand(okCommand);
	}
    
	public final void commandAction(Command command, Displayable screen) {
		// The selection is read before the command is checked, so it refers to this list even when
		// the event comes from a form.
		int index = this.getSelectedIndex();
		
		String choice = this.getString(index);
		
		
		Midlet midlet = Midlet.getInstance();
		
		
		// Back only leaves the info or cheat form, returning to whatever returnScreen holds.
		if (command == backCommand)
			if ((screen == infoForm) || (screen == cheatForm)) {
				Display.getDisplay(Midlet.getInstance()).setCurrent(returnScreen);
			}
		
		if (command == okCommand) {
			if (screen == cheatForm) {
				midlet.playAction(cheatField.getString());
			}
		}
		
		// The forms' commands end here; the dispatch below is for the menu's own selection.
		if (command != SELECT_COMMAND)
			return;
		
			
			
		
		// Matched by value against the literals used in append and set.
		if(choice.equals("Hrát"))
		{
			gameStarted = true;
			// Play and continue both mark the game started but pass different arguments to
			// playAction: an empty string here, null for continue.
			midlet.playAction("");
			
		}
		else if(choice.equals("Pokračovat"))
		{
			gameStarted = true;
			midlet.playAction(null);
			
		}
		else if(choice.equals("Nápověda"))
		{
			
			Midlet.getInstance().showHelp();
			
		}		
		else if(choice.equals("Konec"))
			midlet.destroyApp(true);
		
		else if(choice.equals("Nastavení"))
		{
			Display.getDisplay(Midlet.getInstance()).setCurrent(settingsList);
			addOkCommand();
			settingsList.setCommandListener(this);
		}
		
		else if(choice.equals("Hudba VYPNUTA"))
		{
			midlet.musicOn();
			// The new label makes the next selection of this entry take the opposite branch.
			this.set(index, "Hudba ZAPNUTA", musicOnIcon);
		}
		
		else if(choice.equals("Hudba ZAPNUTA"))
		{
			midlet.musicOff();
			this.set(index, "Hudba VYPNUTA", musicOffIcon);
		}
		else if (choice.equals("Zpět")) {
			Display.getDisplay(Midlet.getInstance()).setCurrent(this);
			
		}
		else if (choice.equals("Cheat")) {
			Midlet.getInstance().showCheatScreen();
		}
		else if (choice.equals("Přehrát intro"))
		{
			midlet.playIntro("");
		}
		
		
	}
}
