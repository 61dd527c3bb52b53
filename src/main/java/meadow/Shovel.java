/*
 * Shovel is a takeable item that can be guarded by a Bug linked as its entity 0.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Shovel extends SolidEntity{

	public Shovel(){
		}

	public Shovel(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
		}

	public void isLookedAt(LifeformEntity origin){
		String text[][]={{"  A sturdy shovel.  "}};
		int length[]={15};
		origin.talk(text,length);
		}

	public boolean takeable(){
		return true;
		}

	public void isTakenBy(LifeformEntity origin){
		// Taking is blocked only when a Bug is linked, its state 0 is 0, and the taker is not a
		// bug itself; the bug then reacts instead.
		if(getEntity(0)!=null&&((Bug)getEntity(0)).getState(0)==0&&!origin.getGFXID().equals("bug")){
			((Bug)getEntity(0)).protectShovel(this,origin);
			}else{
			getMeadow().getEntities().delete(this);
			origin.getInventory().insertItem(this);
			}
		}
		
		public String getGFXID(){
			return "shovel";
			}

	}
