/*
 * A 9V battery. It reports itself as takeable so a take action reaches it, but isTakenBy only
 * speaks a refusal and leaves it in place. Combining it with the wire calls the wire's
 * isUsedByWith with the battery as the item, so the wire class holds the logic for that pairing.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
 * 
 * Battery - too heavy to take, can be used with the wire.
 * 
 */

public class Battery extends SolidEntity {
	

	
	
	public Battery() {
		
		super();
	
	}
	
	
	public Battery(Meadow game, int originx, int originy, String ID) {
	
			
			super(game,originx,originy,ID);
	
	} // konstruktor
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		String[][] text={{"This is a public 9V ","  Battery. Just in  "," case someone needs ","    some energy!    "}};
		 int[] length={40};
		 origin.talk(text,length);
	
	}
	
	
	public boolean takeable() {
	
		return true;
	
	}
	
	
	public void isTakenBy(LifeformEntity origin) {
		
		String[][] text={{"   That's far too   "," heavy! Even for an ","        ant!        "}};
		 int[] length={25};
		 origin.talk(text,length);
	}
	
	
	public String getGFXID() {
		return "battery";
	}
		
	
	public boolean useableWith() {
		return true;
	}
	
	
	public void isUsedByWith(LifeformEntity origin,Entity item) {
	
		if (item.getGFXID().equals("wire")) {
			item.isUsedByWith(origin,this);   // switched over to the wire - class
		} else {
			// Any item other than the wire gets the generic cannot-use response.
			MyMCP.cantUse(origin);
		}
	}

} // Battery
