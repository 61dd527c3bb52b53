/*
 * A decorative cafeteria sign. It accepts a take attempt without the reaching animation, since
 * playTakeAnimation() returns false, and answers the attempt with a spoken line only.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
 * 
 * Cafeteria sign - just decoration.
 * 
 * 
 */

public class Cafeteria extends SolidEntity {
	

	
	
	public Cafeteria() {
		
		super();
	
	}
	
	
	public Cafeteria(Meadow game, int originx, int originy, String ID) {
	
			
			super(game,originx,originy,ID);
	
	}
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		String[][] text={{"  This sign says   ","   \" CAFTERIA \".    "}};
		 int[] length={20};
		 origin.talk(text,length);
	
	}
	
	
	public boolean takeable() {
		return true;
	}
	
	
	public boolean playTakeAnimation() {
		return false;
	}
	
		
	/**
	 * Only speaks; nothing in this method removes the sign from the level or adds it to the
	 * taker's inventory.
	 */
	public void isTakenBy(LifeformEntity origin) {
	
		String[][] text={{"   Maybe I should   ","consider removing it","when I'm opening my ","   own Cafeteria.   "}};
		 int[] length={40};
		 origin.talk(text,length);
	}
	
	
	public String getGFXID() {
		return "cafeteria";
	}

} // Cafeteria
