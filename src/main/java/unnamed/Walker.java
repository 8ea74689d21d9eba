package unnamed;

/**
 * Something that walks: heading is its step per tick, negative to the left, 0 standing.
 */
public class Walker {
	
	public boolean canWalk = true;
	public int heading = 0;
	
	public void turn(int step) {
		heading = step;
	}
}
