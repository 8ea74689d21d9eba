package unnamed;

/**
 * A level object that the game loop touches each tick with each of the two worms.
 */
public interface Animated {
	
	public void onTap(Player p);
}
