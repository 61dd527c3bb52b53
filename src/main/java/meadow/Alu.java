/*
 * A pickable piece of tin foil whose state slot 0 records whether it has been pierced: 0 before, 1
 * after the pin is used on it. The look text, the scene image and the inventory icon all branch on
 * that slot. Once pierced, the foil works as a filter on an unused gelo item and moves that gelo
 * to its own state 1.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
 * 
 * A piece of tin foil. Once pierced with the pin it serves as a filter.
 * 
 */
public class Alu extends SolidEntity {
	
	public Alu() {
		
		super();
	
	}
	
	
	public Alu(Meadow game,int originx,int originy,String ID) {
	
			super(game,originx,originy,ID);
	
	}
	
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		if (getState(0)==0) {
	
		String[][] text={{" A small piece of ","    tin foil.     "}};
		 int[] length={20};
		 origin.talk(text,length);	
	
		} else {
		
		String[][] text={{" A small piece of ","    tin foil.     "},{" There are small  ","holes pierced into","       it.        "}};
		 int[] length={20,30};
		 origin.talk(text,length);		
		}
	
	}
	
	
	public boolean takeable() {
		return true;
	}
	
	
	public void isTakenBy(LifeformEntity origin) {
	
		// Removes the foil from the level's entity list before adding it to the taker's inventory,
		// so it leaves the scene as it enters the inventory.
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	
	}
	
	
		public boolean useableWith() {
			return true;
		}
		
		
		public void isUsedByWith(LifeformEntity origin,Entity item) {
		
			if (item.getGFXID().equals("pin")) { 
							
				if (getState(0)==0) {
					String[][] text={{" I pierced several ","      into it.     "}};
					 int[] length={20};
					 origin.talk(text,length);
					 // Marks the foil as pierced; the gelo check below and the image and icon
					 // branches read getState(0) afterwards.
					 setState(1,0);
				} else {
					String[][] text={{"It has been pierced ","      already.      "}};
					 int[] length={20};
					 origin.talk(text,length);
				}
		
			
			} else {
				
				// The Gelo cast runs only after the id check passes, because && stops at the first
				// false term. The gelo must still be in state 0 and the foil already pierced;
				// otherwise the refusal line is spoken.
				if ((item.getGFXID().equals("gelo"))&&(((Gelo)item).getState(0)==0)&&(getState(0)==1)) {
					String[][] text={{"I use the foil as a "," filter to seperate ","the fine powder from","  the coarse soil.  "}};
					 int[] length={40};
					 origin.talk(text,length);
					 ((Gelo)item).setState(1,0);
				} else {
					String[][] text={{"  This won't work.  "}};
					 int[] length={15};
					 origin.talk(text,length);
				}	
			}
		
		}
		
		
	public String getGFXID() {
		return "alu";
	}
	
	/**
	 * "default" gfx.
	 */
	public Image currentImage() {
		if (getState(0)==0) {
			return gfx[0][0][0];
		} else {
			return gfx[0][0][1];
		}
	}
	
	
	/**
	 * Sets the gfxIcon depending on the state.
	 */
	public Image getGfxIcon() {
		if (getState(0)==0) {
			return gfxIcon;
		} else {
			return gfx[0][0][2];   //pierced
		}
	}
	

} // Alu
