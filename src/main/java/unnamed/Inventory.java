package unnamed;

import java.util.Vector;

/**
 * Registry of the level objects in construction order. LevelBuilder reads the latest ones back
 * while it builds, counting back from the last: get(0) is last().
 */
public final class Inventory {
	
	private static Vector objects = new Vector();
	// červi, kteří se smí dotýkat objektů
	public static Player jack, bob;
	// hotový seznam pro herní smyčku
	public static GameObject[] all = new GameObject[0];
	public static Animated[] animated = new Animated[0];
	
	static void add(GameObject o) {
		objects.addElement(o);
	}
	
	public static GameObject last() {
		return (GameObject) objects.lastElement();
	}
	
	/**
	 * @return the object i places before the last one
	 */
	public static GameObject get(int i) {
		return at(objects.size() - 1 - i);
	}
	
	public static GameObject at(int index) {
		return (GameObject) objects.elementAt(index);
	}
	
	/**
	 * @return the indices of the last n objects, oldest first
	 */
	public static int[] keyIds(int n) {
		int[] ids = new int[n];
		for (int i = 0; i < n; i++)
			ids[i] = objects.size() - n + i;
		return ids;
	}
	
	public static GameObject[] objects() {
		return objectsFrom(0);
	}
	
	public static GameObject[] objectsFrom(int k) {
		GameObject[] result = {get(k)};
		return result;
	}
	
	public static GameObject[] lastObjects(int n) {
		int[] ids = keyIds(n);
		GameObject[] result = new GameObject[n];
		for (int i = 0; i < n; i++)
			result[i] = at(ids[i]);
		return result;
	}
	
	public static int indexOf(GameObject o) {
		return objects.indexOf(o);
	}
	
	public static void clear() {
		objects.removeAllElements();
		all = new GameObject[0];
		animated = new Animated[0];
	}
	
	public static void linkPlayers(Player first, Player second) {
		jack = first;
		bob = second;
	}
	
	/**
	 * Copies the built list for the loop, with the animated objects apart.
	 */
	public static void refresh() {
		all = new GameObject[objects.size()];
		objects.copyInto(all);
		Vector moving = new Vector();
		for (int i = 0; i < all.length; i++)
			if (all[i] instanceof Animated)
				moving.addElement(all[i]);
		animated = new Animated[moving.size()];
		moving.copyInto(animated);
	}
}
