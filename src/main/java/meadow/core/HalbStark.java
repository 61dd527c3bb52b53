/*
 * A lifeform that can be looked at, talked to through a DialogBox of six D_ entries in group 1,
 * and taken into the actor's inventory. currentImage picks its frames itself.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Image;

public class HalbStark extends LifeformEntity {


	DialogBox dialog;




	public HalbStark() {
		super();
	}
	

	public HalbStark(Meadow m, int x, int y, String id) {
		super(m, x,y,id);
		maxSpeed = 4.5;
		inv.setGfxType(1);
		talkingColor = new Color(145,163,0);

		dialog = new DialogBox(this);
		dialog.add(new D_Hello(dialog),1);

		dialog.add(new D_FolgeMir(dialog),1);
		dialog.add(new D_BleibHierStehen(dialog),1);

		dialog.add(new D_DuBistDran(dialog),1);
		dialog.add(new D_KommInMeineParty(dialog),1);

		dialog.add(new D_Ciao(dialog),1);
	}
	




	
			
   

	public void isLookedAt(LifeformEntity origin) {
		String text[][] = new String[1][2];
		text[0][0] = " So ein Halbstarker ";
		text[0][1] = "        eben        ";

		int length[] = new int[1];
		length[0] = 15;

		origin.talk(text, length);
	}


	public String getGFXID() {
		return "hs";
	}


	
	public boolean useable() {
		return true;
	}


	public boolean useableWith() {
		return true;
	}


	public void isUsedBy(LifeformEntity origin) {
		setDirection(MeadowArithmetics.heading(this, origin));
		dialog.initializeDialog(origin);
	}

	
	public boolean takeable() {
		return true;
	}


	public void isTakenBy(LifeformEntity origin) {
		String text[][] = new String[1][2];
		text[0][0] = "   So schwer ist   ";
		text[0][1] = "   ja gar nicht!   ";

		int length[] = new int[1];
		length[0] = 20;
		origin.talk(text, length);

		// The remark is spoken even when the inventory is full; in that case this early return
		// leaves it in the meadow.
		if (origin.getInventory().isFull()) return;
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}



	/**
	 * Picks a frame from the current action id and its remaining time. For action 1, frame = 7 -
	 * remaining % 8, so remaining 10 gives frame 5. step runs on frames 3 and 7, which is twice in
	 * every eight values of remaining.
	 */
	public Image currentImage() {
		if (currentAction.getActionInt() == 1) {
			int frame = 7 - (currentAction.remainingTime()) % 8;

			if (frame == 3 || frame == 7) {
				step();
			}

			return gfx[1][direction][frame];
		}

		// For action 6, remaining values 6 down to 1 map to row 5, frames 0, 1, 2, 3, 3 and 4. Any
		// other remaining value falls through to the speaking or idle frame.
		if (currentAction.getActionInt() == 6) {
			if (this.currentAction.remainingTime() == 6) {
				return this.gfx[5][direction][0];
			} else if (this.currentAction.remainingTime() == 5) {
				return this.gfx[5][direction][1];
			} else if (this.currentAction.remainingTime() == 4) {
				return this.gfx[5][direction][2];
			} else if (this.currentAction.remainingTime() == 3) {
				return this.gfx[5][direction][3];
			} else if (this.currentAction.remainingTime() == 2) {
				return this.gfx[5][direction][3];
			} else if (this.currentAction.remainingTime() == 1){
				return this.gfx[5][direction][4];
			}
		}

		// While speaking, it cycles row 3 through frames 0 to 3 using the MCP's count; otherwise
		// it shows row 0, frame 0.
		if (isSayingSth()) {
			return gfx[3][direction][meadow.getMCP().count % 4];
		} else {
			return gfx[0][direction][0];
		}
	}
}
