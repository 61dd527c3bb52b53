/*
 * Sugar works like Salt: state 0 tells a large pile (0) from a small one. Taking the large pile
 * gives a fresh small pile without removing the original. Using the sugar with a "cup" is passed
 * on to the cup; any other pairing gets the standard can't-use reply.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Sugar extends SolidEntity{

	public Sugar(){
		}

	public Sugar(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
		}
		
	public void isLookedAt(LifeformEntity origin){
		if(states[0]==0){
			String text[][]={{"    A large pile    ","      of sugar.     "}};
			int length[]={20};
			origin.talk(text,length);
			}else{
			String text[][]={{"    A small pile    ","      of sugar.     "}};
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
			// Each pinch creates a new small pile in state 1 at fixed coordinates and puts it in
			// the taker's inventory, while the large pile stays.
			Sugar small=new Sugar(getMeadow(),194,642,"sugar");
			small.setState(1,0);
			getMeadow().getEntities().delete(small);
			origin.getInventory().insertItem(small);
			}else{
			getMeadow().getEntities().delete(this);
			origin.getInventory().insertItem(this);
			}
		}
		
	public Image currentImage(){
		if(states[0]==0) return gfx[0][0][0];
		return gfx[0][0][1];
		}

	public String getGFXID(){
		return "sugar";
		}
		
	public boolean useableWith(){
		return true;
		}
		
	public void isUsedByWith(LifeformEntity origin, Entity item){
		if(item.getGFXID().equals("cup")){
			// Passing the sugar to the cup's handler keeps one code path for both orders of
			// combining.
			item.isUsedByWith(origin,this);
			}else MyMCP.cantUse(origin);
		}
	}
