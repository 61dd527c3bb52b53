/*
 * A takeable, usable item whose use opens a UseBox menu that the four-argument constructor builds
 * once. Looking at it and taking it make the acting lifeform speak. Taking it also moves it from
 * the meadow's entity list into that lifeform's inventory.
 */
package meadow.core;

public class Disc extends SolidEntity {


	
	
	UseBox dialog;




	

	public Disc() {
		super();
	}


	/**
	 * Builds this disc's menu. The second argument to add groups the entries: three in group 1,
	 * five in group 2 and three in group 3, with groups 2 and 3 each ending in a U_Back. The
	 * no-argument constructor leaves dialog unset.
	 */
	public Disc(Meadow m, int x, int y, String id) {
		super(m, x, y, id);

		dialog = new UseBox(this);
		dialog.setGfxID(2);
		dialog.add(new U_LadenSpeichern(dialog),1);
		dialog.add(new U_Optionen(dialog),1);
		dialog.add(new U_Verlassen(dialog),1);
		dialog.add(new U_Speichere1(dialog),2);
		dialog.add(new U_Speichere2(dialog),2);
		dialog.add(new U_Lade1(dialog),2);
		dialog.add(new U_Lade2(dialog),2);
		dialog.add(new U_Back(dialog),2);
		dialog.add(new U_SpielBeenden(dialog),3);
		dialog.add(new U_Sprachgeschwindigkeit(dialog),3);
		dialog.add(new U_Back(dialog),3);
	}



	public void isLookedAt(LifeformEntity origin) {
		String text[][] = new String[1][2];
		text[0][0] = "  A microchip for  ";
		text[0][1] = "loading and saving.";

		int length[] = new int [1];
		length[0] = 20;

		origin.talk(text, length);
	}

	public boolean takeable() {
		return true;
	}

	public void isTakenBy(LifeformEntity origin) {
		String text[][] = new String[1][2];
		text[0][0] = "Now I can store and";
		text[0][1] = "    load again.    ";

		int length[] = new int [1];
		length[0] = 20;
		origin.talk(text, length);

		// The disc is removed from the meadow's list before it goes into the inventory.
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}

	public boolean useable() {
		return true;
	}

	public void isUsedBy(LifeformEntity origin) {
		dialog.initializeDialog(origin);
	}


	public String getGFXID() {
		return "disc";
	}
}
