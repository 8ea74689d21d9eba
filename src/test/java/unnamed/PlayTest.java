/*
 * Plays the level with the emulator's keys: where each save code puts the worms, walking and the
 * view that follows, switching worms with UP, a locked door's refusal, and leaving to the menu and
 * continuing. One MIDlet serves all tests, and each test starts from a cheat code.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
	
	@BeforeClass
	public static void startMidlet() throws Exception {
		start();
	}
	
	@Test
	public void cheatCodePlacesTheWormsWithJackActive() throws Exception {
		Game game = cheat("blacksheep");
		assertEquals(273.0f, game.jack.posX, 0);
		assertEquals(46.0f, game.jack.posY, 0);
		assertEquals(294.0f, game.bob.posX, 0);
		assertSame(game.jack, game.activePlayer);
		// The game's activePlayer and ActiveWorm.current must name the same worm.
		assertSame(game.jack, ActiveWorm.current);
	}
	
	@Test
	public void unknownCodeGivesTheNewGameSpots() throws Exception {
		Game game = cheat("nevim");
		assertEquals(100.0f, game.jack.posX, 0);
		assertEquals(231.0f, game.jack.posY, 0);
		assertEquals(115.0f, game.bob.posX, 0);
	}
	
	@Test
	public void leftAndRightWalkTheWormAndTheViewFollows() throws Exception {
		Game game = cheat("blacksheep");
		float x = game.jack.posX;
		int view = game.viewX;
		hold(RIGHT, 20);
		assertTrue(game.jack.posX > x + 20);
		assertTrue(game.viewX > view);
		
		x = game.jack.posX;
		// With no key held the worm stands still, so three ticks must leave posX unchanged.
		ticks(3);
		assertEquals(x, game.jack.posX, 0);
		hold(LEFT, 10);
		assertTrue(game.jack.posX < x);
	}
	
	@Test
	public void upSwitchesToBobWhoThenWalks() throws Exception {
		Game game = cheat("blacksheep");
		press(UP);
		assertSame(game.bob, game.activePlayer);
		assertSame(game.bob, ActiveWorm.current);
		float jackX = game.jack.posX, bobX = game.bob.posX;
		hold(RIGHT, 10);
		assertTrue(game.bob.posX > bobX);
		assertEquals(jackX, game.jack.posX, 0);
		
		press(UP);
		assertSame(game.jack, game.activePlayer);
	}
	
	@Test
	public void lockedDoorRefusesInABubble() throws Exception {
		Game game = cheat("teta");
		while (game.jack.posX < 570)
			hold(RIGHT, 10);
		// No bubble shows before FIRE, so the bubble after it is the door's refusal; without the
		// key no ending starts and intro stays null.
		assertEquals(0, pixels(Player.BUBBLE_COLOR));
		press(FIRE);
		assertTrue(pixels(Player.BUBBLE_COLOR) > 100);
		assertNull(game.intro);
	}
	
	@Test
	public void menuKeyShowsContinueWhichReturnsToTheSameGame() throws Exception {
		Game game = cheat("blacksheep");
		hold(RIGHT, 5);
		float x = game.jack.posX;
		
		press(Game.SOFT_LEFT);
		assertSame(midlet.menu, display().getCurrent());
		// While a game runs, the menu's first item is "Pokračovat", which resumes the same Game
		// with Jack where he stood.
		assertEquals("Pokračovat", midlet.menu.getString(0));
		
		choose("Pokračovat");
		assertSame(game, display().getCurrent());
		assertSame(game, midlet.game);
		assertEquals(x, game.jack.posX, 0);
	}
}
