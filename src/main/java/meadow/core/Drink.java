/*
 * A takeable, usable drink. Looking at it and taking it make the actor speak, and taking moves it
 * into the actor's inventory. Using it turns the drink toward the user and hands a three-step
 * script to the MCP.
 */
package meadow.core;

public class Drink extends SolidEntity {


	

	public Drink() {
		super();
	}



	public Drink(Meadow m, int x, int y, String id) {
		super(m, x, y, id);
	}



	public void isLookedAt(LifeformEntity origin) {
		String text[][] = new String[1][2];
		text[0][0] = "Ein exotischer Drink";
		text[0][1] = "  ...";

		int length[] = new int [1];
		length[0] = 20;
		origin.talk(text, length);
	}

	public boolean takeable() {
		return true;
	}

	public void isTakenBy(LifeformEntity origin) {
		String text[][] = new String[1][1];
		text[0][0] = "      Gute Idee!    ";

		int length[] = new int [1];
		length[0] = 15;
		origin.talk(text, length);

		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}


	public String getGFXID() {
		return "drink";
	}

	public boolean useable() {
		return true;
	}


	/**
	 * The script places S_turnAndSay between S_setOverlay and S_remOverlay, in insertion order.
	 */
	public void isUsedBy(LifeformEntity origin) {
		setDirection(MeadowArithmetics.heading(this, origin));
		Script sc = new Script();

		sc.insertScriptElement(new S_setOverlay());
		sc.insertScriptElement(new S_turnAndSay(origin, "    haha"));
		sc.insertScriptElement(new S_remOverlay());

		// Uses the meadow field directly, which is the same reference that getMeadow returns.
		meadow.getMCP().addScript(sc);
	}
}
