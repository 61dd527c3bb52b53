/*
 * A builder bug with two modes in state slot 0. On duty (0) it opens its dialog when used; on
 * break (1) it only asks to be left alone. Handing it a glas with state 1 at 1 sets state 0 to 1
 * and deletes the glas from the giver's inventory. protectShovel makes it face a lifeform and
 * object to the shovel being taken, with Ronny getting a different exchange.
 */
package meadow;

import java.awt.Color;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;

public class Bug extends LifeformEntity {
	
	DialogBox dialog;
	

	
	
	public Bug() {
		
		super();
	
	}
	
	
	public Bug(Meadow game, int originx, int originy, String ID) {
	
			
			super(game,originx,originy,ID);
		
			maxSpeed=7.0;
			inv.setGfxType(1);
			talkingColor=new Color(80,20,0);
			
			dialog=new DialogBox(this);
			dialog.add(new D_HiBug(dialog),1);
			dialog.add(new D_Ciao(dialog),1);
	
	} // konstruktor
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		String[][] text={{"A builder-bug with "," a yellow hardhat. "}};
		 int[] length={20};
		 origin.talk(text,length);
	
	}
	
	
	public String getGFXID() {
		return "bug";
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
		
		if (getState(0)==0) {
			dialog.initializeDialog(origin);
		} else {
			
			MyMCP.talk(this,"Please let me enjoy my break.",25);
			
		}
		
		
	} // isUsedBy
	
	
	public void isUsedByWith(LifeformEntity origin,Entity item) {
	
	// Only a glas with state 1 at 1 counts, the same filled check Centi uses; anything else gets
	// the generic refusal.
	if ((item.getGFXID().equals("glas"))&&(item.getState(1)==1)) {
	
		// Passes two text and duration pairs, 40 and 30, so the break offer follows the thanks.
		MyMCP.talk(this,"Thanks for the coffee. I will take a break, now.",40,"You can use my equipment, if you like to",30);
		setState(1,0);
		origin.getInventory().deleteItem((SolidEntity)item);
	
	} else {
	
		MyMCP.cantUse(origin);
	
	}
	
	} // isUsedByWith
	
	
	void protectShovel(Shovel shovel,LifeformEntity origin) {
	
		setDirection(MeadowArithmetics.heading(this,origin));
		origin.setDirection(MeadowArithmetics.heading(origin,this));
		
		if (!(origin.getGFXID().equals("ronny"))) {
			
			String[][] saying={{"Hey buddy. I think "," that's my shovel! "}};
			int[] slang={25};
			talk(saying,slang);

			// The reply opens with an empty page of 25, matching the bug's 25-long line, so the
			// other ant answers only after the bug has spoken. The Ronny branch uses 55 for the
			// same reason.
			String[][] reply={{""},{" Oh, sure. I just  "," wanted to have a  "," look at his fine  ","     piece of      ","  craftsmanship.   "}};
			int[] rlang={25,55};
			origin.talk(reply,rlang);
			
		} else {
			
			String[][] saying={{"Hey boss. You know ","the rules. I can't ","   gice away my    ","equipment while I'm","      on duty.     "}};
			int[] slang={55};
			talk(saying,slang);

			String[][] reply={{""},{" Oh, could I have  ","forgot about this?!"}};
			int[] rlang={55,25};
			origin.talk(reply,rlang);
			
		}
	
	} // protectShovel  

} // Bug
