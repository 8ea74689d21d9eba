/*
 * Uses the level's objects through the emulator: the keyed rooms, the lift, the pump, levers with
 * hatches, and the kettle. Worms are placed with stand at set coordinates, and objects are looked
 * up in Inventory.all by class and x.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelObjectsTest {
	
	@BeforeClass
	public static void startMidlet() throws Exception {
		start();
	}
	
	/**
	 * Returns the first object in Inventory.all of the given class whose x equals x exactly, or
	 * null if there is none.
	 */
	static GameObject find(Class type, int x) {
		for (int i = 0; i < Inventory.all.length; i++)
			if (type.isInstance(Inventory.all[i]) && Inventory.all[i].x == x)
				return Inventory.all[i];
		return null;
	}
	
	@Test
	public void keysOpenTheGoldenAndSilverRoomsAndTheBlackRoomTellsItsCode() throws Exception {
		Game game = cheat("nevim");
		Player jack = game.jack;
		Room golden = (Room) find(Room.class, 1);
		// The silver key is the golden room's third content, and it stays hidden while the room is
		// locked.
		Exhibit silverKey = (Exhibit) golden.contents[2];
		
		stand(jack, 52, 140);
		// Without the key, using the room only speaks a refusal and leaves the room locked.
		press(FIRE);
		assertTrue(golden.locked);
		assertFalse(silverKey.visible);
		assertTrue(pixels(Player.BUBBLE_COLOR) > 100);
		
		// FIRE at this spot takes "Zlatý klíček", so that it can then be equipped.
		stand(jack, 181, 60);
		press(FIRE);
		equip("Zlatý klíček");
		stand(jack, 52, 140);
		press(FIRE);
		assertFalse(golden.locked);
		assertTrue(silverKey.visible);
		press(FIRE);
		assertTrue(jack.indexOf(silverKey) != -1);
		
		Room silver = (Room) find(Room.class, 305);
		equip("Stříbrný klíček");
		stand(jack, 330, 240);
		press(FIRE);
		assertFalse(silver.locked);
		
		stand(jack, 366, 228);
		press(FIRE);
		equip("Černý klíček");
		Room black = (Room) find(Room.class, 311);
		stand(jack, 320, 134);
		// After 60 ticks no bubble is left, so the bubble seen after FIRE is the black room
		// speaking its code.
		ticks(60);
		assertEquals(0, pixels(Player.BUBBLE_COLOR));
		press(FIRE);
		assertFalse(black.locked);
		assertEquals("greensun", black.requiredState);
		assertTrue(pixels(Player.BUBBLE_COLOR) > 100);
	}
	
	@Test
	public void liftSelectedThenBoardedCarriesTheWormUpAndDown() throws Exception {
		Game game = cheat("teta");
		Lift lift = (Lift) find(Lift.class, 60);
		stand(game.jack, 75, 369);
		// The first FIRE only selects the lift, which Selection records for Jack's id; the second
		// FIRE boards it, and Jack can't walk until the ride ends at y 256.
		press(FIRE);
		assertSame(lift, Selection.getSelected(game.jack.id));
		assertEquals(-1, lift.state);
		
		press(FIRE);
		assertFalse(game.jack.canWalk);
		for (int i = 0; i < 300 && lift.state != -1; i++)
			ticks(1);
		assertEquals(256.0f, game.jack.posY, 0);
		assertTrue(game.jack.canWalk);
		
		press(FIRE);
		for (int i = 0; i < 300 && lift.state != 0; i++)
			ticks(1);
		assertEquals(369.0f, game.jack.posY, 0);
	}
	
	@Test
	public void pumpFillsTheEmptyFlask() throws Exception {
		Game game = cheat("nevim");
		equip("Prázdná baňka");
		Jar jar = (Jar) game.jack.heldItem();
		while (!(game.objectAt(game.jack) instanceof Pump))
			hold(RIGHT, 1);
		press(FIRE);
		// Pumping into the held flask sets its mode to 0 and renames it.
		assertEquals(0, jar.mode);
		assertEquals("Baňka s vodou", jar.name);
	}
	
	@Test
	public void leversOpenAndCloseAHatchAndTheCavesGrate() throws Exception {
		Game game = cheat("reddragon");
		Room pink = (Room) find(Room.class, 468);
		Hatch hatch = (Hatch) pink.contents[0];
		while (!(game.objectAt(game.jack) instanceof Pipe))
			hold(RIGHT, 1);
		press(FIRE);
		assertTrue(hatch.isOpen());
		press(FIRE);
		assertFalse(hatch.isOpen());
		
		// Before the lever at 428,350 is used, walking right from 325,395 stops at x 334 or less;
		// once that lever has opened the hatch at x 344, the worm gets past x 350.
		stand(game.jack, 325, 395);
		hold(RIGHT, 15);
		assertTrue(game.jack.posX <= 334);
		stand(game.jack, 428, 350);
		press(FIRE);
		assertTrue(((Hatch) find(Hatch.class, 344)).isOpen());
		stand(game.jack, 325, 395);
		hold(RIGHT, 15);
		assertTrue(game.jack.posX > 350);
	}
	
	@Test
	public void greensunStartsWithTheKettleOffAndItsLeverStartsIt() throws Exception {
		Game game = cheat("greensun");
		Kettle kettle = (Kettle) find(Kettle.class, 109);
		assertFalse(kettle.isHeated());
		assertFalse(kettle.fire.visible);
		
		stand(game.jack, 133, 290);
		press(FIRE);
		assertTrue(kettle.isHeated());
		assertTrue(kettle.fire.visible);
		
		// A heated kettle is also the state that the "blacksheep" save starts with.
		cheat("blacksheep");
		assertTrue(((Kettle) find(Kettle.class, 109)).isHeated());
	}
}
