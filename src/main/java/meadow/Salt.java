/*
 * Salt is an item whose state 0 tells a large pile (0) from a small one (any other value). Taking
 * the large pile never removes it; each take gives a new small pile, and only a small pile moves
 * itself into the inventory.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Salt extends SolidEntity{

	public Salt(){
		}

	public Salt(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
		}
		
	public void isLookedAt(LifeformEntity origin){
		if(states[0]==0){
			String text[][]={{"    A large pile    ","      of salt.      "}};
			int length[]={20};
			origin.talk(text,length);
			}else{
			String text[][]={{"    A small pile    ","      of salt.      "}};
			int length[]={20};
			origin.talk(text,length);
			}
		}
		
	public boolean takeable(){
		return true;
		}
		
	public void isTakenBy(LifeformEntity origin){
		if(states[0]==0){
			String text[][]={{"   I take a pinch.   "}};
			int length[]={15};
			origin.talk(text,length);
			// The large pile stays in place, so every take of it yields another small pile in
			// state 1.
			Salt small=new Salt(getMeadow(),194,642,"salt");
			small.setState(1,0);
			getMeadow().getEntities().delete(small);
			origin.getInventory().insertItem(small);
			}else{
			getMeadow().getEntities().delete(this);
			origin.getInventory().insertItem(this);
			}
		}
		
	public boolean useableWith(){
		return true;
		}
		
	public void isUsedByWith(LifeformEntity origin, Entity item){
		if(item.getGFXID().equals("glas")){
			// The combination is passed on to the glass with this salt as the item, so
			// salt-with-glass and glass-with-salt share one code path.
			item.isUsedByWith(origin,this);
			}else{
			String text[][] = {{"  This won't work.  "}};
			int length[] = {15};
			origin.talk(text,length);
			}
		}

	public Image currentImage(){
		// Frame 0 draws the large pile and frame 1 the small one, the same split as isLookedAt.
		if(states[0]==0) return gfx[0][0][0];
		return gfx[0][0][1];
		}

	public String getGFXID(){
		return "salt";
		}
	}
