/*
 * Runs the MIDlet's life cycle and the screens around the game. startApp builds the main menu once
 * and shows it. playAction, showHelp, showCheatScreen and the music methods switch what the
 * display shows. Each new game clears the previous Game's running flag and then puts a new Game
 * canvas, with its own thread, in its place. destroyApp stops the music and the game loop before
 * it reports that the MIDlet is destroyed.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import unnamed.Game;
import unnamed.Inventory;
import unnamed.MainMenu;

/**
 * Start of the application. Shows the main menu and starts the game, the help, the cheat form and
 * the music on its behalf.
 */
public final class Midlet extends MIDlet
{
    /**
     * Set by the constructor, so other classes can reach the MIDlet through getInstance without
     * being handed it; it is null until the platform constructs the MIDlet.
     */
    private static Midlet instance;
    
    public MainMenu menu;
    public Game game;
    public Player music;
    
    public Midlet()
    {
        instance = this;
    }
    
    public static Midlet getInstance()
    {
        return instance;
    }
    
    protected void startApp()
    {
        // startApp runs again after every pause, so the menu is built only the first time and then
        // shown again with its state kept.
        if (menu == null)
        {
            menu = new MainMenu();
            menu.returnScreen = menu;
        }
        Display.getDisplay(this).setCurrent(menu);
    }
    
    protected void pauseApp()
    {
    }
    
    public void destroyApp(boolean unconditional)
    {
        // Music and the game loop are stopped first, so no player or game thread is left running
        // once notifyDestroyed has been called.
        musicOff();
        if (game != null)
        {
            game.running = false;
        }
        notifyDestroyed();
    }
    
    /**
     * null shows the running game again, "" starts a new game with the intro, any other code
     * builds the level at once with that save code.
     */
    public void playAction(String code)
    {
        if (code == null)
        {
            Display.getDisplay(this).setCurrent(game);
        }
        else if (code.equals(""))
        {
            playIntro(code);
        }
        else
        {
            // objekty předchozí hry
            Inventory.clear();
            // Clearing first matters because every visible GameObject adds itself to the static
            // Inventory when built, and the new level's objects must not be added after the
            // previous game's.
            startGame(code, false);
        }
    }
    
    /**
     * Plays the intro; when it ends the level is built with the given save code.
     */
    public void playIntro(String code)
    {
        startGame(code, true);
    }
    
    private void startGame(String code, boolean withIntro)
    {
        // Clearing running makes the old game's run loop end after its current frame; that thread
        // is not waited for.
        if (game != null)
        {
            game.running = false;
        }
        // The Game constructor also sets Game.level and resets the static flags. The canvas is
        // made current before its thread starts, because frame only updates and paints while the
        // canvas is shown.
        game = new Game(this);
        Display.getDisplay(this).setCurrent(game);
        game.start(code, withIntro);
    }
    
    public void showHelp()
    {
        // A new form is built on each call and replaces the one held by the menu, so help text is
        // never appended twice.
        menu.infoForm = new Form("Nápověda");
        menu.infoForm.append("Vlevo/vpravo - chůze\n"
                + "Nahoru - přepne mezi Jackem a Bobem\n"
                + "5/Fire - použije nebo sebere předmět, u kterého červ stojí\n"
                + "Levá softklávesa - menu\n"
                + "Pravá softklávesa - inventář\n"
                + "V inventáři: šipky - výběr, 5 - dát do ruky, # - vyhodit, 7/* - posun popisu");
        menu.infoForm.addCommand(MainMenu.backCommand);
        menu.infoForm.setCommandListener(menu);
        Display.getDisplay(this).setCurrent(menu.infoForm);
    }
    
    public void showCheatScreen()
    {
        menu.cheatForm = new Form("Cheat");
        // The code is limited to 20 characters of any kind; the menu reads it from cheatField when
        // OK is chosen.
        menu.cheatField = new TextField("Kód", "", 20, TextField.ANY);
        menu.cheatForm.append(menu.cheatField);
        menu.cheatForm.addCommand(MainMenu.okCommand);
        menu.cheatForm.addCommand(MainMenu.backCommand);
        menu.cheatForm.setCommandListener(menu);
        Display.getDisplay(this).setCurrent(menu.cheatForm);
    }
    
    public void musicOn()
    {
        try
        {
            // The player is created on the first call only and then restarted. A loop count of -1
            // repeats the MIDI with no end; any failure is printed and the game goes on silently.
            if (music == null)
            {
                music = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
                music.setLoopCount(-1);
            }
            music.start();
        }
        catch (Exception e)
        {
            System.out.println("hudba nejde prehrat " + e);
        }
    }
    
    public void musicOff()
    {
        try
        {
            // music is null when musicOn never ran; errors from stop are swallowed so that
            // destroyApp still reaches notifyDestroyed.
            if (music != null)
            {
                music.stop();
            }
        }
        catch (Exception e)
        {
        }
    }
}
