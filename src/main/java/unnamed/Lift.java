/*
 * Runs a two-floor lift as a state machine stepped by advance. States 1-5 carry the passenger from
 * the lower cabin to the upper one and end at -1; states 6-10 carry them down and end at 0. onUse
 * selects the lift on first use and boards the player on the next, if direction and the current
 * end allow it. Each cabin's progress counter counts up and back down to pick animation frames,
 * with the player hidden in between. render keeps its Graphics for drawLowerFrame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Lift extends GameObject implements Animated {
	public Image[] frames;
	public int frameCount = 5;
	
	public int lowerX = 0, upperX = 0;
	/**
	 * Counters run from 0 to maxProgress-1 and are divided by stepDivisor to pick a frame, so with
	 * 10 steps and divisor 2 each of the 5 frames shows for two ticks.
	 */
	public int lowerProgress = 0, upperProgress = 0;
	public boolean lowerVisible, upperVisible = true;
	public int direction = 0;
	public String waitMessage = "Bohužel kabina výtahu není v tomto patře.";
	
	public int stepDivisor = 2;
	public int frameWidth = 23, frameHeight = 23; // jeden obrazek
	public Image liftImage;
	public Player passenger;

	/**
	 * Evaluated once from the initial field values, giving 2*5=10; later changes to stepDivisor or
	 * frameCount do not update it.
	 */
	public int maxProgress = stepDivisor*frameCount;
	
	public float horizontalStep = 0;
	public boolean atEnd = false;
	
	public Graphics g;
	
	public Lift(int x, int y, int width, int height, int dolniXpos, int horniXpos, boolean visible) {
			super(x, y, width, height, visible);
			this.lowerX = dolniXpos;
			this.upperX = horniXpos;
			setMobile(true);
			// Float division, so (50-10)/30 gives 1.33.
			this.horizontalStep = ((float)(horniXpos-dolniXpos)/height);
			frames = new Image[frameCount];
			try {
				liftImage = Image.createImage("/object/lift34.png");
					for (int i = 0; i < frameCount; i++) {
						// Cuts the sheet into frameCount 23x23 frames laid side by side.
						frames[i] = Image.createImage(liftImage, i*frameWidth, 0, frameWidth, frameHeight, Sprite.TRANS_NONE );	
					}
				this.icon = Image.createImage("/worms/machine.png");
			} catch (Exception e) {
			}
			// State 0 is the cabin idle at the lower floor.
			state = 0;
	}

	@Override
	public final void onTap(Player p) {
		// The hit box reaches 5 px below the lift's bottom edge.
		right = x + width;
		bottom = y + height +5;
		px = (int) p.posX;
		if (px > x && p.posY > y && px < right && p.posY < bottom) {
			advance(p);
			touched = true;
		}
	}
	
	public final void releasePassenger() {
			if (passenger != null)
				passenger.release();
		
	}

	/**
	 * updates position and animation status of lift.
	 * @param p the player riding the lift
	 */
	 public final void advance(Player p) {
		 super.advance(p);
		 // Only the current passenger drives the machine; for other players only the base class
		 // step runs.
		 if (p != this.passenger) {
			 return;
		 }
			switch (state) {
				case 1:
					// Counts up to the last frame, then hides the player and turns to counting
					// down.
					lowerProgress++;
					if (lowerProgress >= maxProgress) {
						lowerProgress = maxProgress-1;
						state = 2;
						p.visible = false;
						atEnd = true;
					}
					break;
				case 2:
					lowerProgress--;
					if (lowerProgress < 0) {
						lowerProgress = 0;
						state = 3;		
						atEnd = false;
					}
					break;
				case 3:
					// Moves the player up 2 px and sideways by horizontalStep per tick until the
					// upper cabin's top, then centres them on that cabin.
					p.falling = false;
					p.posY -= 2;
					p.posX += horizontalStep;
					if (p.posY <= y+frameHeight) {
						state = 4;
						p.posX = x + upperX + frameWidth/2;
						atEnd = true;
					}
					break;
				case 4:
					upperProgress++;
					if (upperProgress >= maxProgress) {
						upperProgress = maxProgress-1;
						state = 5;
						p.visible = true;
						p.posY = y+frameHeight;
					}
					break;
				case 5:
					upperProgress--;
					if (upperProgress < 0) {
						upperProgress = 0;
						
						passenger.canWalk = true;
						atEnd = false;
						// -1 marks the cabin idle at the upper floor, which onUse checks before
						// boarding from there.
						state = -1;
					}
					break;
				case 6:
					upperProgress++;
					if (upperProgress >= maxProgress) {
						upperProgress = maxProgress-1;
						state = 7;
						p.visible = false;
						atEnd = true;
					}
					break;
				case 7:
					upperProgress--;
					if (upperProgress < 0) {
						upperProgress = 0;
						state = 8;
						atEnd = false;
					}
					break;
				case 8:
					p.falling = false;
					p.posY += 2;
					p.posX -= horizontalStep;
					// Stops within 2 px of the bottom, then centres the player on the lower cabin
					// at the floor line.
					if (p.posY >= y+height-2) {
						state = 9;
						p.posX = x + lowerX + frameWidth/2; 
						p.posY = y+height;
						atEnd = true;
					}
					break;
				case 9:
					lowerProgress++;
					if (lowerProgress >= maxProgress) {
						lowerProgress = maxProgress-1;
						state = 10;
						p.visible = true;
						atEnd = false;
					}
					break;
				case 10:
					lowerProgress--;
					if (lowerProgress < 0) {
						lowerProgress = 0;
						passenger.canWalk = true;
						state = 0;
					}
					break;
			}
	}
	 
	 
	public final void setState(int state) {
		this.state = state;
	}
	
	
	/** set behavior of the lift
	 * 
	 * @param dir 0 - obousmerny, 1 - jen z horniho patra, 2 - jen z dolniho patra, 3 - z obou pater kdykoli
	 * @param waitMessage  zprava pro cekani
	 * @param lower vykreslovat dolni kabinu
	 * @param upper vykreslovat horni kabinu
	 */
	public final void configure(int dir, String waitMessage, boolean lower, boolean upper) {
		this.direction = dir;
		this.waitMessage = waitMessage;
		this.lowerVisible = lower;
		this.upperVisible = upper;
	}
	
	/**
	 * prvni pouziti vytah jen vybere, dalsi nastupuje hrace do kabiny
	 * @param p hrac
	 * @return vzdy true
	 */
	public final boolean onUse(Player p) {
		// Holding an item blocks the lift with a message.
		if (p.heldItem() != null) {
			p.say("Nechápu co chceš udělat?", 1);
		} else {
		int pos;
		GameObject n = Selection.getSelected(p.id);
		if (n != this) {
			Selection.select(this, p.id);
		} else {
		
		// With height 100, a player 60 px below y counts as lower (0) and one 40 px below as upper
		// (1).
		if (((int)p.posY - y) > height/2)
			pos = 0;  // je dole 			je pouzitelny z dolni
		else
			pos = 1; // je nahore      je pouzitelny z horni
		
		// Boarding happens only while idle at either end. Direction 0 also needs the cabin on the
		// player's floor, 1 and 2 allow only the upper or lower floor, and 3 allows either.
		if (state == 0 || state == -1) {	
			switch (direction) {
			case 0: // obouzsm
				if (pos == 0) {
					if (state == 0) {
						passenger = p;
						state = 1;
						p.posX = x + lowerX + frameWidth/2;
						p.canWalk = false;
					} else {	
						p.say(waitMessage, 1); 
					}
					
				} else {
					if (state == -1) {
						passenger = p;
						state = 6;
						p.posX = x + upperX + frameWidth/2;
						p.canWalk = false;
					} else {	
						p.say(waitMessage, 1); 
					}
				}
				break;
			case 1: // kabina nahore
				if (pos == 1) {	
					passenger = p;
					state = 6;
					p.posX = x + upperX + frameWidth/2;
					p.canWalk = false;
				} else {	
					p.say(waitMessage, 1); 
				}
				break;
			case 2: // kabina dole
				if (pos == 0) {	
					passenger = p;
					state = 1;
					p.posX = x + lowerX + frameWidth/2;
					p.canWalk = false;
				} else {	
					p.say(waitMessage, 1); 
				}
				break;
			case 3:
				if (pos == 0) {	
					passenger = p;
					state = 1;
					p.posX = x + lowerX + frameWidth/2;
					p.canWalk = false;
				} else {	
					passenger = p;
					state = 6;
					p.posX = x + upperX + frameWidth/2;
					p.canWalk = false;
				}
				break;
			}
				
		} else {
			p.say("Výtah je zrovna v chodu", 1);
		}
		
		}
		}
		return true;
	}
	
	/**
	 * Uses the Graphics kept by the last render, so render must have run first; only layer 0
	 * draws.
	 */
	public final void drawLowerFrame(int layer) {
		if (layer == 0) {
		this.g.drawImage(frames[lowerProgress/stepDivisor] , x + this.lowerX , y + height -  frameHeight, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	public final void render(Graphics g) {
		this.g = g;
		
		// While atEnd the passenger is painted first, so the cabin frames cover them.
		if (atEnd)
			passenger.paint(g);
		
		if (lowerVisible)
			g.drawImage(frames[lowerProgress/stepDivisor] , x + this.lowerX , y + height -  frameHeight, Graphics.TOP | Graphics.LEFT);
		
		if (upperVisible)
			g.drawImage(frames[upperProgress/stepDivisor] , x + this.upperX , y , Graphics.TOP | Graphics.LEFT);
	}	
	
}
