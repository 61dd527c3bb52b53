/*
 * The first player ant: a lifeform with speed 5, an orange talking colour and a three-entry dialog
 * that opens when another lifeform uses it. currentImage reads the current action's type and
 * remaining time on each call and picks walking, pushing, taking, using, talking or standing
 * frames from gfx[action][direction][phase]. While drawing walking frames it also advances
 * movement through step(). electrify makes it cry out, complete its current tasks and start
 * walking away.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Action;
import meadow.core.D_Ciao;
import meadow.core.D_DuBistDran;
import meadow.core.D_Hello;
import meadow.core.DialogBox;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

/**
 * Antony - the first main character...
 * 
 * 
 *
 */
public class Antony extends LifeformEntity {
	
	DialogBox dialog;
	
	
	public Antony() {
		super();
	}


	public Antony(Meadow game, int originx, int originy, String ID) {
	
		
		super(game,originx,originy,ID);
		
		maxSpeed=5.0;
		inv.setGfxType(1);
		talkingColor=new Color(230,100,0);
		
		dialog=new DialogBox(this);
		dialog.add(new D_Hello(dialog),1);
		dialog.add(new D_DuBistDran(dialog),1);
		dialog.add(new D_Ciao(dialog),1);
		
		getInventory().setGfxType(0);
	
	} // konstruktor
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		String[][] text={{"A red ant."}};
		 int[] length={15};
		
		 origin.talk(text,length);
	
	}
	
	public String getGFXID() {
		return "redant";
	}
	
	// ----------------- react to user actions ----------------------------------
	

	public boolean useable() {
		return true;
	}
	
	
	public boolean useableWith() {
		return true;
	}
	
	
	public void isUsedBy(LifeformEntity origin) {
		
		
		// Turns to face the user before the dialog opens.
		setDirection(MeadowArithmetics.heading(this,origin));
		dialog.initializeDialog(origin);
		
	} // isUsedBy
	
	// turns away, cries out and walks off
	public void electrify() {
	
		// Y 530 splits the choice: above it the ant turns to direction 2, at or below it to
		// direction 6. It then starts an action of type 1, which currentImage draws as walking.
		if (originY<530) {
			setDirection(2);
		} else {
			setDirection(6);
		}
		MyMCP.talk(this,"Ouch!", 15);
		getTasks().fulfillCurrentTasks(1);
		setCurrentAction(new Action(1,8));
	}
	
	
	// -------------------------------------------------------------------------
	
	/**
	 * gfx[action][direction][aniphase]
	 * action: 0 standing, 1 walking, 2 pushing/pulling, 3 talking, 4 taking/touching, 5 using
	 */
	public Image currentImage() {
		
		if ((currentAction.getActionInt()==1)||(havingDialog())) {
			
			// The phase counts up as remaining time runs down. For example, remainingTime 12 gives
			// 12%8=4, so phase 3, which triggers step(). step() therefore runs on phases 3 and 7,
			// twice per eight-frame cycle. Dialogs reuse the walking frames, so they also call
			// step().
			int actionphase = 7- (currentAction.remainingTime() % 8);
			if ((actionphase==3)||(actionphase==7)) {
				step();
			}
		
			return gfx[1][direction][actionphase];
	
		} else if (((currentAction.getActionInt()==4)||(currentAction.getActionInt()==5))&&(currentAction.getObject1()!=null)&&((currentAction.getObject1().playUseAnimation())&&(!currentAction.getObject1().isAlive())))  {  // pushing/pulling
			return gfx[2][direction][7- (currentAction.remainingTime() % 8)];
		
		} else if (((currentAction.getActionInt()==3)||(currentAction.getActionInt()==7))&&(currentAction.getObject1()!=null)&&((currentAction.getObject1().playTakeAnimation())&&(!currentAction.getObject1().isAlive())))  {
			// taking/touching -Animation
			if ((currentAction.remainingTime()==7)||(currentAction.remainingTime()==1)) {
				return gfx[4][direction][0];
			} else if ((currentAction.remainingTime()==6)||(currentAction.remainingTime()==2)) {
				return gfx[4][direction][1];
			} else if ((currentAction.remainingTime()==5)||(currentAction.remainingTime()==4)||(currentAction.remainingTime()==3)) {
				return gfx[4][direction][2];
			}
		
		}
		
		if (currentAction.getActionInt()==6) {
		
			// Remaining times 6 down to 1 map to use frames 0,1,2,3,3,4; other times fall through.
			if (currentAction.remainingTime()==6) {
				return gfx[5][direction][0];
			} else if (currentAction.remainingTime()==5) {
				return gfx[5][direction][1];
			} else if (currentAction.remainingTime()==4) {
				return gfx[5][direction][2];
			}  else if (currentAction.remainingTime()==3) {
				return gfx[5][direction][3];
			}  else if (currentAction.remainingTime()==2) {
				return gfx[5][direction][3];
			}  else if (currentAction.remainingTime()==1) {
				return gfx[5][direction][4];
			}	
		
		}
		
		if (isSayingSth()) {
		
			// Cycles the four talking frames off the shared counter.
			return gfx[3][direction][meadow.getMCP().count % 4];  // talking animation
		
		}
		
		return gfx[0][direction][0];
	}  // currentImage
	

} // Antony
