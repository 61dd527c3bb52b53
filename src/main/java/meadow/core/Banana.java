package meadow.core;

public class Banana extends SolidEntity {

	/** parameterloser Konstruktor */
	public Banana() {
	}

	/** Konstruktor mit Angabe des Meadow-Objektes, des Spaltenindex, des Zeilenindex sowie einer ID des entstehenden Banana-Objektes */
	public Banana(Meadow meadow, int row, int col, String gfxID) {
		super(meadow, row, col, gfxID);
	}

	//Angucken

	/** Banane ! */
	public void isLookedAt(LifeformEntity origin) {
		String[][] text = {{"Eine leckere Banane"}};
		int [] textInt = {15};
		origin.talk(text,textInt);
	}

	//Nehmen

	/** ja */
	public boolean takeable() {
		return true;
	}

	public void isTakenBy(LifeformEntity origin) {
		if(origin.getGFXID() == "Knudel") {
			String[][] text = {{"   Ich mag keine",
			                     "    Bananen !!"}};
			int [] textInt = {30};
			origin.talk(text,textInt);
		}
		else {
			// The banana leaves the meadow's entity list before entering the inventory, so it is
			// never in both at once.
			getMeadow().getEntities().delete(this);
			origin.getInventory().insertItem(this);
		}
	}

	/** ja */
	public boolean useable() {
		return true;
	}

	/** Die Banane richtet sich zum Benutzer aus, der sich darüber freut. */
	public void isUsedBy(LifeformEntity origin) {
		// The banana turns to face the user before the script is queued.
		this.setDirection(MeadowArithmetics.heading(this,origin));
		// The steps run in insertion order: set the overlay, speak, then remove the overlay. The
		// MCP executes the script after this method returns.
		Script s = new Script();
		s.insertScriptElement(new S_setOverlay());
		s.insertScriptElement(new S_turnAndSay(origin, "   juhu!"));
		s.insertScriptElement(new S_remOverlay());
		getMeadow().getMCP().addScript(s);
	}

	/** liefert den String "banana" */
	public String getGFXID() {
		return "banana";
	}
}
