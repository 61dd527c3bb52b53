/*
 * A decorative notice board. takeable() returns true so a take can be chosen, but
 * playTakeAnimation() returns false, so Antony's reaching frames are not drawn. isTakenBy only
 * speaks a refusal and leaves the board where it is.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
 * 
 * Board with announcements on it. Just decoration...
 * 
 * 
 */
public class Board extends SolidEntity {
	

	
	
	public Board() {
		
		super();
	
	}
	
	
	public Board(Meadow game, int originx, int originy, String ID) {
	
			
			super(game,originx,originy,ID);
	
	}
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		String[][] text={{" A blackboard for ","  announcements.  "}};
		 int[] length={20};
		 origin.talk(text,length);
	
	}
	
	
	public boolean takeable() {
	
		return true;
	
	}
	
	public boolean playTakeAnimation() {
		
		return false;
	}
	
		
	public void isTakenBy(LifeformEntity origin) {
	
		String[][] text={{" Hey! Other insects "," would like to read ","       it too!      "}};
		 int[] length={30};
		 origin.talk(text,length);
	}
	
	
	public String getGFXID() {
		return "board";
	}

} // Board
