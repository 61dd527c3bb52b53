/*
 * A slow red centipede that opens its dialog when used and accepts a filled glas as its coffee.
 * The drinking outcome is kept in state slots 0 and 1. Plain coffee sets slot 0 to 1, and coffee
 * whose glas has state 2 set sets slot 1 to 1. currentImage turns whichever slot is nonzero into
 * frames, and a T_Centi task is queued at construction.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

public class Centi extends LifeformEntity {
	
	DialogBox dialog;
	

	
	
	public Centi() {
	
		super();
	
	}
	
	
	public Centi(Meadow game, int originx, int originy, String ID) {
	
		
		super(game,originx,originy,ID);
		maxSpeed=3.0;
		inv.setGfxType(1);
		
		talkingColor=new Color(180,40,0);
		
		dialog=new DialogBox(this);
		dialog.add(new D_HiCenti(dialog),1);
		dialog.add(new D_Ciao(dialog),1);
		
		
		
		getTasks().addTask(new T_Centi(this));
		
	} // konstruktor
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		String[][] text={{" A red centipede.  "}};
		 int[] length={15};
		 origin.talk(text,length);
	
	}
	
	
	public String getGFXID() {
		return "centi";
	}
	
	// ----------------- react to user actions ----------------------------------
	

	public boolean useable() {
		return true;
	}
	
	public boolean useableWith() {
		return true;
	}
	
	
	public void isUsedBy(LifeformEntity origin) {
		
		
		setDirection(MeadowArithmetics.heading(this,origin));
		origin.setDirection(MeadowArithmetics.heading(origin,this));
		
		
		dialog.initializeDialog(origin);
		
		
	} // isUsedBy
	
	
	public void isUsedByWith(LifeformEntity origin,Entity item) {
	
		if ((item.getGFXID().equals("glas"))&&(item.getState(1)==1)) {
	
			
			String[][] text2={{"   Here is your    ","      coffee.      "}};
			int[] length2={20};
			origin.talk(text2,length2);
			// Glass state 2 picks the reaction: 0 gives the tasty line and sets state 0 to 1; any
			// other value gives the funny-taste line and sets state 1 to 1. The empty first page
			// of 22 lets the giver's 20-long line finish first.
			if (item.getState(2)==0) {
				String[][] text={{""},{"   Thanks a lot.   "},{""},{"  Mmmhh... Tasty!  "}};
				int[] length={22,15,15,15};
				talk(text,length);
				setState(1,0);
			} else {
				String[][] text={{""},{"   Thanks a lot.   "},{""},{"  Tastes funny?!   "},{"      BAAHHH!      "}};
				int[] length={22,15,15,15,30};
				talk(text,length);
				setState(1,1);
			}
			
			// Clears glas states 1 to 3, so the glas no longer passes the filled check.
			item.setState(0,1);
			item.setState(0,2);
			item.setState(0,3);
			
		} else {
	
			String[][] text={{" Why should I give  ","    this to him?    "}};
			int[] length={20};
			origin.talk(text,length);
	
		}
	
	} // isUsedByWith
	
	
	public Image currentImage() {
		
		int pic=0;
		
		if (getState(0)>0) {
			pic=getState(0);
		}
		// State 1 overrides state 0 when both are above zero.
		if (getState(1)>0) {
			pic=getState(1);
		}
			
		if ((pic>=38)&&(pic<=51)) {
		
			// The frame rises and falls around 45, capped at 4: 38 gives 0, 41 gives 3, 42 to 48
			// give 4, and 51 gives 1.
			pic=7-Math.abs(pic-45);
			
			if (pic>4) pic=4;
			
			return gfx[0][0][pic];
			
			
		} else if ((pic>=77)&&(pic<=108)) {
			
			// Same shape around 93, capped at 10: 77 gives 0, 87 to 99 give 10, and 108 gives 1.
			// The index spills into the second array level, so 10 reads gfx[0][1][2].
			pic=16-Math.abs(pic-93);
								
			if (pic>10) pic=10;
			
			System.out.println("Centi "+pic);
			
			return gfx[0][pic/8][pic%8];
			
		} else if (isSayingSth()&&(currentTalkingIndex%2==1)) {  // talking
		
			// While talking, odd talking indices show frame 1 and even ones fall to frame 0, which
			// alternates the two frames.
			return gfx[0][0][1];
		} else {
			return gfx[0][0][0];    //default gfx[0][0][0]
		}
		
		
	}

} // Centi
