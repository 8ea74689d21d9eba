/*
 * Checks that choosing "Konec" ends the MIDlet, after which the emulator holds no context for it.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {
	
	@Test
	public void quitEndsTheMidlet() throws Exception {
		start();
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		
		choose("Konec");
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
