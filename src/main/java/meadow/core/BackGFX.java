package meadow.core;

/** Eine Überlagerung des Hintergrundes ohne Interaktionsmöglichkeit für den Spieler.
*/
public class BackGFX extends SolidEntity {

	public BackGFX() {
	}

	/** Konstruktor mit Angabe des Meadow-Objektes, des Spaltenindex, des Zeilenindex sowie einer ID des entstehenden BackGFX-Objektes */
	public BackGFX(Meadow meadow, int row, int col, String gfxID) {
		super(meadow, row, col, gfxID);
	}

	//Angucken
	/** nichts */
	public void isLookedAt(LifeformEntity origin) {}

	//abfragen

	/** falsch */
	public boolean takeable() {
		return false;
	}

	/** falsch */
	public boolean visible() {
		// Neither visible nor takeable, and looking does nothing, so this overlay offers the
		// player nothing to interact with.
		return false;
	}

	/** liefert den String "backGFX" */
	public String getGFXID() {
		// Every instance reports the same ID, whatever gfxID was passed to the constructor.
		return "backGFX";
	}

}
