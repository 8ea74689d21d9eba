/*
 * Plays the ending: from the "teta" save Jack carries "Zlatý klíč" to the door and uses it, a key
 * moves the ending on, and the MIDlet must close by itself.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class EndingTest {
	
	@Test
	public void goldenKeyAtTheDoorPlaysTheEndingWhichEndsTheMidlet() throws Exception {
		start();
		Game game = cheat("teta");
		equip("Zlatý klíč");
		while (game.jack.posX < 570)
			hold(RIGHT, 10);
		press(FIRE);
		
		IntroScene ending = game.intro;
		assertTrue(ending.scene >= 50);
		while (ending.scene < 52)
			ticks(1);
		press(FIRE);
		// The key press must not send the ending to scene 19, which is where the intro's skip
		// goes.
		assertTrue(ending.scene >= 52 && ending.scene != 19);
		for (int i = 0; i < 600 && MIDletBridge.getMIDletContext(midlet) != null; i++)
			ticks(1);
		assertEquals(54, ending.scene);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
