/*
 * Runs an inventory screen for one Player: a selection index over the player's items, wrap-around
 * navigation, equipping and dropping, and drawing of the item grid with a scrollable description
 * panel for the selected item. The static initializer builds the shared label font and a ten-frame
 * animated sprite that marks a panel as scrollable. createBuffer sizes an off-screen image, and
 * drawInventory paints the selected item's panel into it, shifted up by scrollOffset, then copies
 * it to the screen. drawInventory refreshes itemCount, which the navigation methods depend on.
 * createBuffer must run before drawInventory paints an item, because bufferGraphics is used there.
 * Selection, scroll and menu flags are static, so every instance shares them.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CameraFollower extends Walker 
{
    public Player worm;
    /**
     * panelWidth and panelHeight are recomputed by every drawInventory call. itemCount is a copy
     * of worm.getItemCount() taken during drawing, so the navigation methods see the count from
     * the last paint.
     */
    public int panelWidth = 0, panelHeight = 0, itemCount =0;
    /**
     * Screen size is read from Game once in the constructor and not updated afterwards.
     */
    public final int SW,  SH;
    /**
     * Off-screen buffer made by createBuffer. Its height is the visible window onto the selected
     * item's description panel.
     */
    public static Image inventoryImage;
    public static Graphics bufferGraphics;
    public static Sprite scrollSprite;
    /**
     * itemIndex is the shared selection. hlColor fills both the rounded panel and the buffer
     * background. scrollOffset is how many pixels the description panel is shifted up.
     */
    public static int itemIndex = 0,  hlColor = 0xC8FAC8,  scrollOffset = 0;
    public static Font labelFont = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * menuIsOpen is cleared whenever the screen hands control back. paintScrolls is recomputed on
     * each draw that has items.
     */
    public static boolean menuIsOpen = false,  paintScrolls = false;
    static
    {
        // animované šipky pro posouvání popisu předmětu
        Image arrows = Image.createImage (( labelFont.stringWidth ("7/*") + 1) * 10, labelFont.getHeight() + 1);
        Graphics g = arrows.getGraphics();
        g.setFont (labelFont);
        g.setColor (0xe6, 0xe6, 0xc8);
        g.fillRect (0, 0, (labelFont.stringWidth ("7/*") + 1) * 10, labelFont.getHeight());
        // Each frame i is drawn at x = i * (text width + 1), so each slot is exactly one frame
        // wide. Green rises by 23 and blue by 20 per frame. Frame 9 is therefore (0xe6, 230, 200),
        // the same as the 0xe6e6c8 background, so the arrows fade out across the frames.
        for (int i = 0; i < 10; i++)
        {
            g.setColor (0xe6, (i + 1) * 23, (i + 1) * 20);
            g.drawString ( "7/*", i * (labelFont.stringWidth ("7/*") + 1), 0, Graphics.TOP | Graphics.LEFT);
        }
        // The frame width is one tenth of the image width, which matches the ten slots drawn
        // above.
        scrollSprite = new Sprite (arrows, arrows.getWidth() / 10, arrows.getHeight());
        
        // 22 entries: the sprite fades 0→9, holds the invisible frame 9 for four steps, then
        // returns to 0, giving a pulsing effect.
        int[] pingPong = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 9, 9, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};
        scrollSprite.setFrameSequence (pingPong);
        try
        {
            Image.createImage("/object/Inbox.png");
        } catch (Exception e)
        {
        }
    }
    
    public CameraFollower (Player player)
    {
        worm = player;
        // Screen dimensions are copied here and used for all layout.
        SW = Game.screenWidth;
        SH = Game.screenHeight;
    }

    /**
     * Moves the selection back by one. It wraps from 0 to the last item and does nothing when the
     * cached itemCount is 0.
     */
    public final void selectPrevious()
                {
        if (itemCount == 0)
        {
            return;
        }
        itemIndex--;
        if (itemIndex < 0)
        {
            itemIndex = itemCount-1;
        }
    }
    /**
     * Jumps back three items. Any negative result goes to the last item instead of wrapping by
     * modulo, e.g. 10 items at index 1: 1-3 = -2, which becomes 9.
     */
    public final void pageUp()
    {
        if (itemCount == 0)
        {
            return;
        }
        itemIndex-=3;
        if (itemIndex < 0)
        {
            itemIndex = itemCount-1;
        }
        }
    /**
     * Jumps forward three items. Any result past the end resets to 0, e.g. 10 items at index 8:
     * 8+3 = 11, which becomes 0.
     */
    public final void pageDown()
    {
        if (itemCount == 0)
        {
            return;
        }
        itemIndex+=3;
        if (itemIndex >= itemCount)
        {
            itemIndex = 0;
        }
        }
    public final void selectNext()
    {
        if (itemCount == 0)
        {
            return;
        }
        itemIndex++;
        if (itemIndex >= itemCount)
        {
            itemIndex = 0;
        }
    }
    /**
     * Selecting the already equipped index unequips it (-1); any other index becomes the equipped
     * one. The menu is always closed and control returned to the player, even with no items.
     */
    public final void equipSelected()
    {
        if (itemCount != 0)
        {
            if (worm.equippedIndex == itemIndex)
            {
                worm.equippedIndex = -1;
            } else
            {
                worm.equippedIndex = itemIndex;
            }
        }
        menuIsOpen = false;
        Game.inventoryClosed = true;
        ActiveWorm.selectedPlayer = worm;
    }
    /**
     * '7' and '*' scroll the description panel in 3-pixel steps; '#' drops the selected item and
     * closes the menu.
     */
    public final void handleKey(int keyState)
    {
        switch (keyState)
        {
            case '7':
                // Scrolling up stops at 0, the top of the panel.
                scrollOffset -= 3;
                if (scrollOffset < 0)
                {
                    scrollOffset = 0;
                }
                break;

            case '*':
                // The scroll is clamped so the bottom of the item panel lines up with the bottom
                // of the buffer; a panel shorter than the buffer stays at 0.
                scrollOffset += 3;
                if (worm.items[itemIndex] != null && worm.items[itemIndex].panel != null && scrollOffset + inventoryImage.getHeight() > worm.items[itemIndex].panel.getHeight())
                {
                    // Example: panel 100 px tall, buffer 60 px, offset 42: 42 + 60 = 102 > 100, so
                    // the offset is clamped to 40.
                    scrollOffset = Math.max(0, worm.items[itemIndex].panel.getHeight() - inventoryImage.getHeight());
                }
                break;

            case '#':
                // Dropping needs canStore set and blocked clear. The buffer is rebuilt because
                // fewer items can shorten the grid and so make the description window taller.
                if (worm.canStore&!worm.blocked)
                {
                    worm.dropItem(itemIndex);
                    createBuffer();
                } else
                {
                    worm.say ("V tomto místě nelze odkládat předměty", 2);
                }
                menuIsOpen = false;
                Game.inventoryClosed = true;
                ActiveWorm.selectedPlayer = worm;
                // The selection is reset because the old index may now be past the last remaining
                // item.
                itemIndex = 0;
                break;
        }
    }
    
    /**
     * Rebinds the screen to another player and starts the selection at the first item.
     */
    public final void open(Player player)
    {
        worm = player;
        itemIndex = 0;
    }
    
    /**
     * The grid height here uses the same cells-per-row formula as drawInventory (SW-14 equals
     * panelWidth-4). Example with SW 176 and 10 items: 162/20 = 8 per row, then 10/8*20 + 20 = 40
     * px of grid. The buffer takes the screen height left after that, two label lines and fixed
     * margins.
     */
    public final void createBuffer()
    {
        int itemsPerRow  = (SW - 10 - 4) / 20;
        int gridHeight  = worm.getItemCount() / itemsPerRow * 20 + 20;
        try {
        // Math.max keeps the height at least 1, since Image.createImage rejects non-positive
        // sizes.
        inventoryImage = Image.createImage (SW - 20, Math.max(1, SH - 67 - gridHeight - (labelFont.getHeight() * 2) - 10));
        }
        catch(Exception e)
        {
            System.out.println("bl bla bla");
        }
        // The Graphics must be taken from the new image each time; otherwise drawing would go to
        // the old buffer.
        bufferGraphics = inventoryImage.getGraphics();
    }
    
    /**
     * Draws the whole screen in order: background and bars, title, rounded panel, selection and
     * equipped highlights, item icons, the selected item's name and panel, key hints, and the back
     * label.
     */
    public final void drawInventory(Graphics g)
    {
        g.setColor(0xe6, 0xe6, 0xc8);
        g.fillRect(0, 19, SW, SH -40);
        g.setColor(0x7A937E);
        g.fillRect(40, SH - 21, SW, 20);
        int top = 0;
        Font titleFont = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL );
        g.setFont(titleFont);
        g.setColor(0, 0, 0);
        panelWidth = SW - 10;
        // popisek inventáře
        g.drawString ("Inventář", panelWidth / 2 - 18, 22, Graphics.TOP | Graphics.LEFT);
        // top moves below the title text. Below it is reused as the row offset of grid cells.
        top = 22 + titleFont.getHeight();
        
        g.setColor(hlColor);
        // The panel leaves room for the bottom bar, the hint line and a 4-pixel gap.
        panelHeight = SH- top- 20 - titleFont.getHeight()- 4;
        g.fillRoundRect(5, top, panelWidth, panelHeight, 20, 20);
        g.setColor(0, 0, 0);
        g.drawRoundRect(5, top, panelWidth, panelHeight, 20, 20);
        // Four outlines offset by one pixel in x and y give a two-pixel border.
        g.drawRoundRect(6, top, panelWidth, panelHeight, 20, 20);
        
        g.drawRoundRect(5, top +1, panelWidth, panelHeight, 20, 20);
        g.drawRoundRect(6, top +1, panelWidth, panelHeight, 20, 20);
        
        // Refreshes the cached count that selectPrevious, selectNext and the page methods rely on.
        itemCount = worm.getItemCount();
                
        // počet předmětů v jednom řádku
        int itemsPerRow  = (panelWidth - 4) / 20;

        if (itemCount != 0)
        {
            // Cells are 20 px. Example with 8 per row and itemIndex 10: column 40, top 40, so the
            // outline is at (50, 65).
            int column = (itemIndex % itemsPerRow ) * 20;
            top = (itemIndex /itemsPerRow )*20+20;
            g.drawRect(column + 10, top + 20 + 5, 18, 19);
            
            g.setColor(200, 200, 200);
            // The equipped cell is filled grey before the icons are drawn, so its icon stays
            // visible on top.
            if (worm.equippedIndex != -1)
            {
                int equippedColumn = (worm.equippedIndex % itemsPerRow ) * 20;
                top = (worm.equippedIndex /itemsPerRow )*20+20;
                g.fillRect(equippedColumn + 10, top + 20 + 5, 18, 19);
            }
            
        }
        
        for(int i = 0; i < itemCount; i++)
        {
            Exhibit exh = worm.items[i];
            int column = (i % itemsPerRow ) * 20;
            top = (i /itemsPerRow )*20+20;
            // The selected icon is drawn one pixel right and down, inside its outline.
            if (i == itemIndex)
            {
                exh.drawAt(g, 12+ column + 8, 27+ top + 8, Graphics.HCENTER | Graphics.VCENTER);
            }
            else
            {
                exh.drawAt(g, 11+ column + 8, 26+ top + 8, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        Font buttonFont = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL );
        g.setFont(buttonFont);
        g.setColor(0, 0, 0);
        if (itemCount != 0)
        {
            // popis pod posledním řádkem předmětů
            String name = "Název-"+worm.items[itemIndex].name;
            // After the loop, top holds the row offset of the last item, so the name sits just
            // under the last grid row.
            g.drawString ( name, 8, 47 + top, Graphics.TOP | Graphics.LEFT);
            
            int lineY = top + buttonFont.getHeight();
            g.drawLine (8, 47 + lineY, SW - 8, 47 + lineY);
            lineY ++;
        
            paintScrolls = false;
            // panel
            if (worm.items[itemIndex].panel != null)
            {
                // If the whole panel fits above the hint line, scrolling is reset to 0. Otherwise
                // the arrow sprite is shown, telling the user that '7' and '*' scroll.
                if (47 + lineY + worm.items[itemIndex].panel.getHeight()+ 2 * buttonFont.getHeight() + 20 <= SH)
                {
                    scrollOffset = 0;
                } else
                {
                    paintScrolls = true;
                }
            }
            bufferGraphics.setColor(hlColor);
            // The buffer is cleared every frame so a shorter or shifted panel leaves no old pixels
            // behind.
            bufferGraphics.fillRect(0, 0, inventoryImage.getWidth(), inventoryImage.getHeight());
            if (worm.items[itemIndex].panel != null)
            {
                // The panel is shifted up by scrollOffset and clipped by the buffer.
                bufferGraphics.drawImage(worm.items[itemIndex].panel, 0, -1 * scrollOffset, Graphics.TOP | Graphics.LEFT);
            }
            if (paintScrolls)
            {
                // The arrows are centred horizontally on the hint line, between the two key hints.
                scrollSprite.setPosition(SW / 2 - scrollSprite.getWidth() / 2, SH - 20 - buttonFont.getHeight() - 2);
                scrollSprite.paint(g);
                // The animation advances once per paint, so its speed follows the repaint rate.
                scrollSprite.nextFrame();
            }
            // Copying the fixed-size buffer clips the scrolled panel to the window below the
            // divider line.
            g.drawImage(inventoryImage, 8, 47 + lineY, Graphics.TOP | Graphics.LEFT);// menu
        }        
        g.drawString ("5-dát do ruky", 2, SH - 20 - buttonFont.getHeight() -2, Graphics.TOP | Graphics.LEFT );
        g.drawString ("#-vyhodit ", SW - buttonFont.stringWidth ("#-vyhodit "), SH - 20 - buttonFont.getHeight() -2, Graphics.TOP | Graphics.LEFT );
        
        // dole Zpět
        Font ft = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL );
        g.setFont(ft );
        g.drawString ("Zpět do hry", SW - ft.stringWidth ("Zpět do hry")-2, SH - ft.getHeight() -2,  Graphics.TOP | Graphics.LEFT);
    }    
}
