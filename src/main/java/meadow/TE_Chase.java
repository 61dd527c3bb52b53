/*
 * TE_Chase is a trigger with a 100-unit range that briefly stops the entity and makes it speak.
 */
package meadow;

import java.util.Vector;

import meadow.core.Action;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.TriggerEntity;

public class TE_Chase extends TriggerEntity{
	
	public TE_Chase(Meadow origin, int x, int y){
		super(origin,x,y);
		distance=100;
		}

	public void triggeredAction(SolidEntity trigger){
		boolean stop=true;
		// Only reacts while the linked entity's state 0 is 1 and the trigger carries at least one
		// "glas" whose state 0 is 0.
		if(getEntity(0).getState(0)!=1) return;
		Vector v=trigger.getInventory().findItems("glas");
		boolean hasCoffee=false;
		for(int i=0;i<v.size();i++) if(((Glas)v.get(i)).getState(0)==0) hasCoffee=true;
		if(!hasCoffee) return;
		((LifeformEntity)trigger).setCurrentAction(new Action(0,40));
		((LifeformEntity)trigger).setNextAction(new Action(0,8));
		trigger.setDirection(3);
		MyMCP.talk((LifeformEntity)trigger,"Oh no! The bee has been following me.",40);
		}
	
	}
