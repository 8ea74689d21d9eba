package unnamed;

public final class ActiveWorm {
	
	// červ, kterého hráč právě ovládá
	public static Player current;
	// červ, jehož inventář se naposledy zavřel
	public static Player selectedPlayer;
}
