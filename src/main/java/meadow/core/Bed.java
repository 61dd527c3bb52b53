package meadow.core;

import java.awt.Image;

public class Bed extends SolidEntity {
	/** gibt an, ob das Bett gemacht oder ungemacht ist */
	public boolean gemacht;

	/** parameterloser Konstruktor */
	public Bed() {
	}

	/** Konstruktor mit Angabe des Meadow-Objektes, des Spaltenindex, des Zeilenindex sowie einer ID des entstehenden
		Bed-Objektes
	*/
	public Bed(Meadow meadow, int row, int col, String gfxID) {
		super(meadow, row, col, gfxID);
	}

	//Angucken
	/** beschreibt, ob das Bett gemacht ist */
	public void isLookedAt(LifeformEntity origin) {
		// Starts with the unmade text and switches only when gemacht is true.
		String[][] text = {{"  Ein ungemachtes   ", "       Bett         "}};
		if (gemacht)
			{
				String[][] text2 = {{"   Ein  gemachtes   ", "       Bett         "}};
				text=text2;
			}
		int [] textInt = {20};
		origin.talk(text,textInt);
	}

	//Nehmen

	/** ja */
	public boolean takeable() {
		return true;
	}

	/**
	 * Taking only produces a refusal line; the bed stays where it is.
	 */
	public void isTakenBy(LifeformEntity origin) {
		String[][] text = {{"   So kalt ist mir  ", "     auch nicht     "}};
		int [] textInt = {20};
		origin.talk(text,textInt);
	}

	public boolean useable() {
		return true;
	}

	public void isUsedBy(LifeformEntity origin) {
			// Each use toggles gemacht between made and unmade.
			if(gemacht) {
					String[][] text = {{"  Ich zerwühle es   ", "      wieder        "}};
					int [] textInt = {20};
					origin.talk(text,textInt);
					gemacht = false;
			}
			else {
					String[][] text = {{" Na, gut. Ich mache ", "      das Bett      "}};
					int [] textInt = {20};
					// Only "redant" speaks when making the bed, but the state flips for every
					// user.
					if(origin.getGFXID() == "redant") origin.talk(text,textInt);
					gemacht = true;
			}
		// Sound 1 plays on every use, whichever way the state flips.
		getMeadow().getMCP().playSound(1);
	}


	/** liefert den String "bed" */
	public String getGFXID() {
		return "bed";
	}

	public Image currentImage() {
			// Frame [0][0][0] shows the made bed and [0][0][1] the unmade one.
			if(gemacht) return gfx[0][0][0];
			else return gfx[0][0][1];
	}
}
