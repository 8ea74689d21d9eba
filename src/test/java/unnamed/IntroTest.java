/*
 * Starts a game with "Hrát" and checks that the intro's scenes advance one at a time and that a
 * key skips to a ready level.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Test;

public class IntroTest {
	
	@Test
	public void playShowsTheIntroInOrderAndAKeySkipsToTheLevel() throws Exception {
		start();
		choose("Hrát");
		Game game = midlet.game;
		IntroScene intro = game.intro;
		assertSame(game, display().getCurrent());
		
		int scene = intro.scene;
		assertTrue(scene <= 1);
		// Polling every 10 ms catches each change of scene, so a jump of more than one scene fails
		// the assertion.
		while (scene < 5) {
			Thread.sleep(10);
			if (intro.scene != scene) {
				assertEquals(scene + 1, intro.scene);
				scene = intro.scene;
			}
		}
		
		press(FIRE);
		assertEquals(19, intro.scene);
		for (int i = 0; i < 200 && !game.ready; i++)
			ticks(1);
		assertNull(game.intro);
		assertSame(game.jack, game.activePlayer);
		assertEquals(100.0f, game.jack.posX, 0);
		assertEquals(231.0f, game.jack.posY, 0);
	}
}
