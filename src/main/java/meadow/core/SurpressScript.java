package meadow.core;

/**
 * Sperrt die Eingabe des Spielers, solange das Skript l\u00e4uft
 *
 */

public class SurpressScript extends Script {

	/**
	 * Blocks player input until end() is called.
	 */
	public void initialize() {
		mcp.getPlayerThread().surpress();							// Spielereingabe sperren
	}
	
	public void end() {
		mcp.getPlayerThread().reActivate();							// Spielereingabe wieder freigeben
	}

}
