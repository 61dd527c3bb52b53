/*
 * A lifeform whose use starts a conversation. Both sides turn to face each other, and the user is
 * given the DialogBox built in the four-argument constructor, which holds seven D_ entries, all in
 * group 1.
 */
package meadow.core;

import java.awt.Color;

public class Follower2 extends LifeformEntity {

	
	DialogBox dialog;

	

	
	public Follower2() {
		super();
	}
	public Follower2(Meadow m, int x, int y, String id) {
		super(m, x, y, id);
		maxSpeed = 5.0;
		inv.setGfxType(1);
		talkingColor = Color.blue;

		dialog = new DialogBox(this);
		dialog.add(new D_SavedFromSpider(dialog), 1);

		dialog.add(new D_FolgeMir(dialog), 1);
		dialog.add(new D_BleibHierStehen(dialog), 1);

		dialog.add(new D_DuBistDran(dialog), 1);
		dialog.add(new D_KommInMeineParty(dialog), 1);
		dialog.add(new D_WieGehts(dialog), 1);

		dialog.add(new D_Ciao(dialog), 1);
	}

	
	public void isLookedAt(LifeformEntity origin) {
		String text[][] = new String[1][2];
		text[0][0] = "  Ein Typ in einem  ";
		text[0][1] = " grünen Hawaii-Hemd ";

		int length[] = new int[1];
		length[0] = 25;

		origin.talk(text, length);
	}

	public String getGFXID() {
		return "follower2";
	}

	public boolean useable() {
		return true;
	}

	public boolean useableWith() {
		return true;
	}

	public void isUsedBy(LifeformEntity origin) {
		setDirection(MeadowArithmetics.heading(this, origin));
		// The heading is computed in both directions, so the user and this lifeform face each
		// other before the dialog opens.
		origin.setDirection(MeadowArithmetics.heading(origin, this));
		dialog.initializeDialog(origin);
	}
}
