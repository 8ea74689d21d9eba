package unnamed;

/**
 * An object whose look and name follow its mode.
 */
public interface Creature {
	
	public void setMode(int mode);
}
