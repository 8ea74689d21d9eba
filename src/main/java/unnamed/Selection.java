package unnamed;

import java.util.Hashtable;

/**
 * The object each worm has selected, by worm id.
 */
public final class Selection {
	
	private static Hashtable selected = new Hashtable();
	
	public static GameObject getSelected(int id) {
		return (GameObject) selected.get(new Integer(id));
	}
	
	public static void select(GameObject obj, int id) {
		selected.put(new Integer(id), obj);
	}
}
