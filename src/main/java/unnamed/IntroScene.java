/*
 * Plays a scripted cut-scene in a furnished room. A constructor flag chooses between a long intro
 * starting at scene 0, with two Player characters, and a short closing sequence starting at scene
 * 50. update counts ticks and calls runScript, a state machine in which each scene waits until
 * timer exceeds waitTicks, then starts a dialogue line or visual change, sets a new waitTicks and
 * resets timer. paint draws the room, animated props, characters, letterbox bars and overlay from
 * the same scene, timer, letterbox and hideScene fields. A key press skips to scene 19; scene 20
 * releases everything and sets scene to -1, while scene 54 destroys the application.
 */
package unnamed;

import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import main.Midlet;

public final class IntroScene extends Walker 
{
    private Image roomImage;
    private Image globeImage;
    private Image gramImage;
    public Sprite bankySprite;
    public Sprite bankaSprite;
    public Sprite ohenSprite;
    public AntSpawner worm;
    public Player wormBody;
    public Player wormBodyTwo;
    private int screenCenterX;
    private int screenCenterY;
    private boolean isIntroVariant;
    public Game game;
    /**
     * Cleared in the constructor when the DeviceControl class cannot be loaded, so paint only
     * calls it where it exists.
     */
    private boolean isNokia = true;
    /**
     * Counts 0..2 so the speaking sprite advances one frame every third update.
     */
    public int frameTick = 0;
    /**
     * Image drawn centred above everything else, including the bars; null means none.
     */
    public Image overlayImage = null;
    /**
     * Ticks since the current scene began, reset on each scene change.
     */
    public int timer;
    /**
     * Current state of runScript; -1 means the cut-scene has ended.
     */
    public int scene;
    public int waitTicks;
    /**
     * Half-height of the visible band around the screen centre. 0 hides the scene behind black
     * bars; 40 shows an 80-pixel band.
     */
    public int letterbox;
    public boolean hideScene = false;

    public IntroScene(Game game, boolean introVariant)
    {
        this.isIntroVariant = introVariant;
        
        // je k dispozici Nokia DeviceControl?
        try 
        {
           // Probes for the Nokia UI class by name. A failure only clears the flag and does not
           // abort construction.
           Class.forName("com.nokia.mid.ui.DeviceControl");
        } 
        catch (Exception ex)
        {
            isNokia = false;
        }
        
        System.out.println("Nokia device - " + isNokia);
        
        this.game = game;
        
        // načte obrázky a sprity
        try 
        {
            roomImage = Image.createImage("/object/room03.png");
            this.globeImage = Image.createImage("/object/globus.png");
            gramImage = Image.createImage("/object/gram.png");
            worm = new AntSpawner("/worms/wormalt111.png", 28, 28, 28, 28, true);
            bankySprite = new Sprite(Image.createImage("/object/banky.png"), 7, 8);
            bankaSprite = new Sprite(Image.createImage("/object/banka.png"), 7, 16);
            ohenSprite = new Sprite(Image.createImage("/object/ohen.png"), 5, 6);
            // Ping-pong sequence 0→4→1 that loops smoothly back to 0.
            int[] frames = {0, 1, 2, 3, 4, 3, 2, 1};
            worm.sprite.setFrameSequence(frames);
        } catch (Exception ex) 
        {
            ex.printStackTrace();
        }
        
        // vytvoří obě postavy
        if(isIntroVariant)
        {
        wormBody = new Player("/worms/body/worm111.png", "/worms/body/k.png");
        wormBody.init(game.midlet);
        wormBodyTwo = new Player("/worms/body/worm2.png", "/worms/body/k2.png");
        wormBodyTwo.init(game.midlet);
        
        // intro začíná scénou 0
        scene = 0;
        timer = 0;
        frameTick = 0;
        waitTicks = 0;
        // Both variants start with the band fully open until their first scene sets its own value.
        letterbox = 40;
        
        }
        else
        {// intro začíná scénou 50
            scene = 50;
            timer = 0;
            frameTick = 0;
            waitTicks = 0;
            letterbox = 40;
        }
    }

    /**
     * One game tick. The speaking sprite animates only in scenes up to 17 or above 49, so the
     * frame set in scene 17 stays frozen through scenes 18-20.
     */
    public final void update()
    {
        timer ++;
        frameTick ++;
        if(frameTick > 2)
        {
            frameTick = 0;
            if(worm != null && (scene <= 17|scene>49))// animace surikaty
            {
                worm.sprite.nextFrame();
            }
        }
        if(this.isIntroVariant && wormBody != null)
        {
            wormBody.step();
            wormBodyTwo.step();
        }
        // Once scene 20 has set -1, every later tick calls turn(-6).
        if(scene == -1)// intro skončilo
        {
            turn(-6);
        }
        runScript();// spustí skriptovací logiku
    }

    /**
     * Any key jumps to scene 19, which closes the letterbox over 40 ticks and then goes through
     * scene 20 to releaseResources; this happens in both variants. The scene and overlay are
     * hidden at once.
     */
    public final void keyPressed(int keyState)
    {
        // libovolná klávesa přeskočí na závěrečnou animaci
        scene = 19;
        hideScene = true;// schová scénu
        timer = 0;// vynuluje časovač
        waitTicks = 40;// počet ticků do konce scény
        overlayImage = null;
    }
    
    /**
     * Stops the game loop, turns on the loading state, shuts the game down and drops every image
     * and sprite so the garbage collector can reclaim them.
     */
    private void releaseResources()
    {
        // uvolní prostředky intra
        Inventory.clear();
        game.running = false;
        Game.loading = true;
        game.shutdown();
        gramImage = null;
        globeImage = null;
        roomImage = null;
        ohenSprite = null;
        bankaSprite = null;
        bankySprite = null;
        worm.dispose();
        worm = null;
        // only the intro variant has the two Players
        if(isIntroVariant)
        {
        wormBody.releaseResources();
        wormBodyTwo.releaseResources();
        }
        wormBodyTwo = null;
        wormBody = null;
        System.gc();// zavolá garbage collector
    }

    /**
     * Each case checks whether timer has passed waitTicks. If so, it sets the next scene, a new
     * wait and timer 0, then returns; otherwise it breaks and waits. Example: scene 1 waits 300
     * ticks, so it advances when timer reaches 301.
     */
    private void runScript()
    {
        // skriptovací logika scén
        switch (scene)
        {
            // scéna 1 - úvodní text
            case 0:
                // Scene 0 runs on the first tick without waiting. letterbox 0 blacks out the room
                // while the text overlay is shown for 300 ticks.
                hideScene = false;
                wormBody.reset();
                wormBodyTwo.reset();
                timer = 0;
                letterbox = 0;
                waitTicks = 300;
                scene++;
                overlayImage = Player.renderText("V dávné budoucnosti ~ Je Jack a Bob ~ dvojice docela normálních 32 bitových smajlíků, kteří přicházejí, na přání svého starého 8 bitového dědečka, do jeho doupěte. Zatím netuší, že tímto začíná jedno velké dobrodružství.", Game.screenWidth - 10, 0, 0xffffff, 1);
                return;
            case 1:
                if(this.timer > this.waitTicks)
                {
                  scene ++;
                  this.waitTicks = 80;
                  timer = 0;
                  overlayImage = null;
                  return;
                }
                else
                {
                    break;
                }
                    
            case 2:
                // For the first 40 ticks the band opens by one pixel per tick, reaching its full
                // 40 before the 80-tick wait ends.
                if (this.timer <= 40)
                    this.letterbox = this.timer;
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = 20;
                    timer = 0;
                    this.wormBody.say("Ahoj dědo.", 0, this.waitTicks);
                    return;
                }
                else
                {
                    break;
                }
            case 3:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = 20;
                    this.wormBodyTwo.say("Čau jak se vede?", 0, this.waitTicks);
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 4:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    // speak returns a tick count, used as this scene's wait, so the next line
                    // starts only after this one has run its course.
                    this.waitTicks = worm.speak("Ahoj chlápci. Jsem rád, že jsta príšli.");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 5:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("Jak víte už mnóho času oddálo se vod dób, kdy já jako mladík sem choďával po zémi.");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 6:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("Času již mňa mnóho nezbájvá, a próto bych rád ještě jednúc ochutňál elixír svého mládí.");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 7:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = 40;
                    this.wormBodyTwo.say("Ok ok o co de?", 2, this.waitTicks);
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 8:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = 60;
                    this.wormBody.say("Jasně dědo pro tebe cokoliv.", 0, this.waitTicks);
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 9:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("Dávno pradávno tému co za dób mého mládí béla daléko za horáma továrna na elixír.");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 10:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("A thén elixír sa menůje");
                    // Adds a 50-tick pause after this line before the next one.
                    waitTicks += 50;
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 11:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("BECHEROVKA!!!! ~Mha ha ha ha ha ha ha~. . . . . . . ha ha");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
            case 12:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = 60;
                    this.wormBody.say("Dědo proč se tak divně směješ?", 0, this.waitTicks);
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
                
                case 13:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("To nic Jacku to nic. To si eném děd zavzpomínal na stáre dóbre čásy.");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
                
                case 14:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("Hale k té továrně véde césta plná nebezpečí, duchůch a strašádel.");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
                
                case 15:
                if (this.timer > this.waitTicks)
                {
                    scene ++;
                    this.waitTicks = worm.speak("Tady máte prázdne báňky a naplňtá pro mňa aspóň jédnu.");
                    this.timer = 0;
                    return;
                }
                else
                {
                    break;
                }
                
                case 16:
                    if (this.timer > this.waitTicks)
                    {
                        scene ++;
                        this.waitTicks = worm.speak("A habých nazapómňál tadýk máte mapů, která vás dovéde k tému praméni živóta.");
                        this.timer = 0;
                        return;
                    }
                    else
                    {
                        break;
                    }
                    
                    case 17:
                        if (this.timer > this.waitTicks)
                        {
                            scene ++;
                            this.waitTicks = worm.speak("Ha teďkó už ďéte cítím se ospály. [Chrr chrrrr]");
                            this.timer = 0;
                            // Sets a fixed frame. From scene 18 on, update stops animating this
                            // sprite, so the frame stays.
                            this.worm.sprite.setFrame(3);
                            return;
                        }
                        else
                        {
                            break;
                        }
                    case 18:
                        if (this.timer > this.waitTicks)
                        {
                            scene ++;
                            this.waitTicks = 40;
                            this.timer = 0;
                            return;
                        }
                        else
                        {
                            break;
                        }
                    case 19:
                    // The band closes by one pixel per tick; after 40 ticks the scene is fully
                    // covered.
                    letterbox = 40-timer;
                    if(this.timer > this.waitTicks)
                    {                           
                        hideScene = true;
                        // Switches paint to the loading screen before resources are released.
                        Game.loading = true;
                        scene = 20;
                        waitTicks = 1;
                        this.timer = 0;
                        return;
                    }
                    else
                    {
                        break;
                    }
                    case 20:
                        // With waitTicks 1, this scene lasts until timer reaches 2. The band
                        // reopens over the loading screen by one pixel per tick.
                        letterbox = timer;
                        if(this.timer > this.waitTicks)
                        {
                            // scene is set to -1 before the release, so later update calls call
                            // turn(-6) instead of replaying a scene. worm becomes null, which the
                            // null checks in update and paint rely on.
                            scene = -1;
                            timer = 0;
                            releaseResources();
                            return;
                        }
                        else
                        {
                            break;
                        }

                    case 50:
                        // waitTicks is 0 from the constructor, so this fires on the first tick
                        // with timer 1. The frame set here keeps changing, because update still
                        // animates scenes above 49.
                        if(this.timer > this.waitTicks)
                        {
                            scene = 51;
                            waitTicks = worm.speak("Ha ták se naši dva hlavní hrdinové po dlouhé a strasti plné cestě dostali k bráně do skalní říše.");
                            this.timer = 0;
                            this.worm.sprite.setFrame(3);
                            return;
                        }
                        else
                        {
                            break;
                        }
                    case 51:
                        if (this.timer > this.waitTicks)
                        {
                            scene ++;
                            this.waitTicks = worm.speak("Ale o tom až v další 100KB pohádce děti.");
                            this.timer = 0;
                            return;
                        }
                        else
                        {
                            break;
                        }
                    case 52:
                    if(this.timer > this.waitTicks)
                    {
                        scene ++;
                        waitTicks = 40;
                        this.timer = 0;
                        return;
                    }
                    else
                    {
                        break;
                    }
                    
                    case 53:
                        // texty, konec
                        letterbox =  40-timer;
                        if(this.timer > this.waitTicks)
                        {
                            // Shows the end title in a large bold font for 40 ticks.
                            overlayImage = Player.renderText("Konec", Game.screenWidth - 10, 0, 0xffffff, 1, Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE ));
                            timer = 0;
                            waitTicks = 40;
                            scene ++;
                            return;
                        }
                        else
                        {
                            break;
                        }
                    case 54:
                        // ukončí aplikaci
                        if(this.timer > this.waitTicks)
                        {
                            timer = 0;
                            // Ends the application once the end title has been shown for longer
                            // than its 40-tick wait. This case always returns.
                            Midlet.getInstance().destroyApp(true);
                        }
                        return;
                    }
        }



    /**
     * On devices with DeviceControl, the backlight is set to full on every paint.
     */
    public final void paint(Graphics g)
    {
        if (this.isNokia)
        {
            DeviceControl.setLights(0, 100);
        }
        
    if (!hideScene)
    {
        // The centre is taken from the clip size. While hideScene is set, the last computed centre
        // is reused for the bars.
        screenCenterX = g.getClipWidth()/2;
        screenCenterY = g.getClipHeight()/2;
                // obdélník (x, y, šířka, výška)
                g.setColor(0x813F00);
                    g.fillRect(0, 0, screenCenterX*2, screenCenterY*2);

            // interiér
            g.drawImage(roomImage, screenCenterX, screenCenterY, Graphics.HCENTER | Graphics.VCENTER);
            // glóbus
            g.drawImage(globeImage, screenCenterX + 15, screenCenterY + 11, Graphics.TOP | Graphics.LEFT);
            g.drawImage(gramImage, screenCenterX + 32, screenCenterY - 8, Graphics.TOP | Graphics.LEFT);
            // animovaný oheň
            ohenSprite.nextFrame();
            ohenSprite.setPosition(screenCenterX - 40, screenCenterY + 32);
            ohenSprite.paint(g);
            
            // baňky
            bankySprite.setFrame(0);
            bankySprite.setPosition(screenCenterX - 10, screenCenterY);
            bankySprite.paint(g);
            bankySprite.setFrame(1);
            bankySprite.setPosition(screenCenterX - 17, screenCenterY);
            bankySprite.paint(g);
            
            // baňka
            if (timer % 4 == 0)
            {
                bankaSprite.nextFrame();
            }
            bankaSprite.setPosition(screenCenterX + 32, screenCenterY + 11);
            bankaSprite.paint(g);
            
            // do scény 16 kreslí další dvě baňky
            if(scene < 16)
            {
            bankySprite.setFrame(3);
            bankySprite.setPosition(screenCenterX - 5, screenCenterY + 9);
            bankySprite.paint(g);
            bankySprite.setFrame(3);
            bankySprite.setPosition(screenCenterX - 22, screenCenterY + 9);
            bankySprite.paint(g);
            }
                    // surikata
            worm.posX = screenCenterX - 35;
            worm.posY = screenCenterY + 12;
            worm.drawWorm(g);
            
            // postavy
            if(isIntroVariant)
                {
                wormBody.setPosition(screenCenterX, screenCenterY + 37);
                wormBodyTwo.setPosition(screenCenterX + 15, screenCenterY + 37);
                wormBody.paint(g);
                wormBodyTwo.paint(g);
                }
        }

    // The loading screen covers the scene but is drawn before the bars, so the letterbox still
    // frames it.
    if(Game.loading)// obrazovka načítání
    {
                g.setFont(Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE ));
                g.setColor(0x7A937E);
                g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
                g.setColor(0xE6E6C8);
                g.fillRect(0, 19, Game.screenWidth, Game.screenHeight -40);
                g.setColor(0x000000);
                g.drawString("Hra se načítá.", Game.screenWidth/2, Game.screenHeight/2, Graphics.BOTTOM | Graphics.HCENTER);
    }
    
            // animované pruhy
                g.setColor(0x000000);
                    // The bars cover everything outside centre±letterbox. Example: on a
                    // 208-pixel-tall clip, centre 104 and letterbox 40, the top bar covers rows
                    // 0-63 and the bottom bar starts at row 144.
                    g.fillRect(0, 0, screenCenterX*2, screenCenterY - letterbox);
                    g.fillRect(0, screenCenterY + letterbox, screenCenterX*2, screenCenterY*2);
                // horní a dolní pruh
                g.setColor(0x7A937E);
                    // Fixed 20-pixel strips at the top and bottom are drawn over the bars.
                    g.fillRect(0, 0, screenCenterX*2, 20);
                    g.fillRect(0, (screenCenterY*2) - 21, screenCenterX*2, 20);
                // barva a písmo pro text přeskočit
                g.setColor(0x000000);
                    g.setFont(Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL  ));
                    
            // text přeskočit a bubliny postav
                    if(isIntroVariant && wormBody != null)
                    {
                        g.drawString("Přeskočit", screenCenterX*2, screenCenterY*2, Graphics.BOTTOM | Graphics.RIGHT);
                        wormBody.paintBubble(g);
                        wormBodyTwo.paintBubble(g);
                    }

        if(worm != null)
        worm.paintSpeech(g);
        
        // Drawn last so the overlay stays readable above the bars.
        if(overlayImage != null)
        {// obrázek, určený k zobrazení přes všechny elementy
            g.drawImage(overlayImage, screenCenterX, screenCenterY, Graphics.HCENTER | Graphics.VCENTER );
        }
  }
}
