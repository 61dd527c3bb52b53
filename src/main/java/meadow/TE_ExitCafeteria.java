/*
 * TE_ExitCafeteria runs the normal exit logic and then starts the linked Bee chasing the entity if
 * it carries a "glas" in state 0.
 */
package meadow;

import java.util.Vector;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class TE_ExitCafeteria extends TE_Exit{
	
	public TE_ExitCafeteria(Meadow origin, int x, int y, int direction){
		super(origin,x,y,direction);
		}

	public void triggeredAction(SolidEntity trigger){
		super.triggeredAction(trigger);
		Vector v=trigger.getInventory().findItems("glas");
		boolean hasCoffee=false;
		for(int i=0;i<v.size();i++) if(((Glas)v.get(i)).getState(0)==0) hasCoffee=true;
		// This check runs after the base exit call whether or not that call redirected the entity.
		if(hasCoffee&&getEntity(0)!=null){
			((Bee)getEntity(0)).chase(((LifeformEntity)trigger));
			}
		}
	
	}
