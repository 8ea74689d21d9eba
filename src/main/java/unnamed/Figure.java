package unnamed;

/**
 * A walker with a place in the level: posX is its middle, posY its feet.
 */
public class Figure extends Walker {
	
	public float posX, posY;
	// padá; výtah to při jízdě ruší
	public boolean falling;
}
