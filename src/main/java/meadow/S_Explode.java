/*
 * S_Explode is a one-shot script element that waits until level 2 has no lifeforms and then 40
 * more ticks of countNetto. It then sets off the level's explosion, moves the player to a fixed
 * spot and hands over to S_Speech.
 */
package meadow;

import java.util.Vector;

import meadow.core.Action;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;
import meadow.core.T_GoExactlyTo;

public class S_Explode extends ScriptElement{
	/**
	 * Sentinel -1 means no deadline yet; otherwise it holds the countNetto tick after which the
	 * condition fires.
	 */
	int empty=-1;
	
	public boolean condition(){
		if(empty==-1){
			Vector v=script().mcp.getLevels()[2].getEntities().getLifeforms();
			// For example, if the level empties at countNetto 500, empty becomes 540 and condition
			// returns true from tick 541.
			if(v.isEmpty()) empty=script().mcp.countNetto+40;
			}else if(empty<script().mcp.countNetto) return true;
		return false;
		}

	public void effect(){
		LifeformEntity p=script().mcp.getPlayerThread().getPlayer();
		((M_Baustelle)script().mcp.getLevels()[2]).explosion();
		p.setCurrentAction(new Action(0,30));
		p.getTasks().addTask(new T_GoExactlyTo(p,new EntityDummy(610,630,script().mcp.getLevels()[2])));
		script().insertScriptElement(new S_Speech());
		// Removing itself keeps the explosion from running again on later script passes.
		script().deleteScriptElement(this);
		}

	}
