/*
 * Drives the inventory with keys in the emulator: the items each save code starts with, the
 * inventory screen and its frame, equipping with 5, dropping with '#', and scrolling a recipe with
 * '*' and '7'. One MIDlet serves all tests, and each test builds a fresh level with cheat.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemsTest {
	
	@BeforeClass
	public static void startMidlet() throws Exception {
		start();
	}
	
	@Test
	public void newGameGivesJackTheMapAndAFlaskAndBobAFlask() throws Exception {
		Game game = cheat("nevim");
		assertEquals(2, game.jack.getItemCount());
		assertEquals("Svitek s mapou", game.jack.items[0].name);
		assertEquals("Prázdná baňka", game.jack.items[1].name);
		assertEquals(1, game.bob.getItemCount());
		assertEquals("Prázdná baňka", game.bob.items[0].name);
	}
	
	@Test
	public void inventoryScreenShowsTheItemsAndMovesItsFrame() throws Exception {
		Game game = cheat("blacksheep");
		press(Game.SOFT_RIGHT);
		assertTrue(CameraFollower.menuIsOpen);
		assertSame(game.jack, game.camera.worm);
		assertEquals(3, game.camera.itemCount);
		assertTrue(pixels(CameraFollower.hlColor) > 1000);
		
		// With three items the expected frames trace the moves: RIGHT 0→1→2→0, LEFT 0→2, then -2
		// to 0 and UP back to 2.
		int[] keys = {RIGHT, RIGHT, RIGHT, LEFT, -2, UP};
		int[] frame = {1, 2, 0, 2, 0, 2};
		for (int i = 0; i < keys.length; i++) {
			press(keys[i]);
			assertEquals(frame[i], CameraFollower.itemIndex);
		}
		
		press(Game.SOFT_RIGHT);
		assertFalse(CameraFollower.menuIsOpen);
		assertSame(game.jack, game.activePlayer);
	}
	
	@Test
	public void fiveEquipsAndUnequipsAndFireSpeaksTheHeldItemsLine() throws Exception {
		Game game = cheat("blacksheep");
		equip("Svitek s mapou");
		assertFalse(CameraFollower.menuIsOpen);
		assertEquals("Svitek s mapou", game.jack.heldItem().name);
		
		press(FIRE);
		// More than 100 pixels of the bubble colour show that the held item's line is being
		// spoken.
		assertTrue(pixels(Player.BUBBLE_COLOR) > 100);
		
		// Equipping the item already held puts it away again.
		equip("Svitek s mapou");
		assertNull(game.jack.heldItem());
	}
	
	@Test
	public void droppedItemLiesAtTheWormAndCanBePickedUpAgain() throws Exception {
		Game game = cheat("nevim");
		Exhibit map = game.jack.items[0];
		press(Game.SOFT_RIGHT);
		press('#');
		assertFalse(CameraFollower.menuIsOpen);
		assertEquals(1, game.jack.getItemCount());
		// The dropped map becomes a visible, active level object at the worm's spot, so FIRE there
		// picks it up again.
		assertTrue(map.visible && map.active);
		assertSame(map, game.objectAt(game.jack));
		
		press(FIRE);
		assertEquals(2, game.jack.getItemCount());
		assertFalse(map.visible);
	}
	
	@Test
	public void dropIsRefusedWhereTheWormStandsAtAnObject() throws Exception {
		Game game = cheat("nevim");
		// Walks one tick at a time until Jack stands at an object; a drop there must be refused
		// with a spoken line.
		while (game.objectAt(game.jack) == null)
			hold(RIGHT, 1);
		press(Game.SOFT_RIGHT);
		press('#');
		assertFalse(CameraFollower.menuIsOpen);
		assertEquals(2, game.jack.getItemCount());
		assertTrue(pixels(Player.BUBBLE_COLOR) > 100);
	}
	
	@Test
	public void starAndSevenScrollTheRecipesDetail() throws Exception {
		Game game = cheat("blacksheep");
		assertEquals("Svitek s receptem", game.jack.items[0].name);
		press(Game.SOFT_RIGHT);
		int[] keys = {'*', '*', '7', '7', '7'};
		// '*' scrolls down by 3 and '7' back up by 3, and the offset stays at 0 at the top.
		int[] offset = {3, 6, 3, 0, 0};
		for (int i = 0; i < keys.length; i++) {
			press(keys[i]);
			assertEquals(offset[i], CameraFollower.scrollOffset);
		}
		// Presses '*' until the offset stops changing; it must stop at the panel height minus the
		// inventory image height.
		int last;
		do {
			last = CameraFollower.scrollOffset;
			press('*');
		} while (CameraFollower.scrollOffset != last);
		assertEquals(game.jack.items[0].panel.getHeight() - CameraFollower.inventoryImage.getHeight(), CameraFollower.scrollOffset);
	}
	
	@Test
	public void starOnAnEmptyInventoryKeepsTheScreenWorking() throws Exception {
		Game game = cheat("nevim");
		// UP makes Bob active, and he walks left until no object is under him so that his only
		// flask can be dropped.
		press(UP);
		while (game.objectAt(game.bob) != null)
			hold(LEFT, 1);
		press(Game.SOFT_RIGHT);
		press('#');
		assertEquals(0, game.bob.getItemCount());
		press(Game.SOFT_RIGHT);
		press('*');
		assertTrue(CameraFollower.menuIsOpen);
		press(Game.SOFT_RIGHT);
		assertFalse(CameraFollower.menuIsOpen);
	}
}
