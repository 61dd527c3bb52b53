/*
 * S_RunAway is a one-shot script element whose condition is always true. On the first evaluation
 * it sends every lifeform on level 2 to one point, (700,500), whose dummy is attached to level 1.
 */
package meadow;

import java.util.Vector;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;
import meadow.core.T_GoExactlyTo;

public class S_RunAway extends ScriptElement{
	
	public boolean condition(){
		return true;
		}

	public void effect(){
		Vector v=script().mcp.getLevels()[2].getEntities().getLifeforms();
		Entity dummy=new EntityDummy(700,500,script().mcp.getLevels()[1]);
		for(int i=0;i<v.size();i++){
			LifeformEntity run=(LifeformEntity)v.get(i);
			// Ends each lifeform's current tasks with result 1 so that the new go-to task is the
			// one they follow.
			run.getTasks().fulfillCurrentTasks(1);
			run.getTasks().addTask(new T_GoExactlyTo(run,dummy));
			}
		script().deleteScriptElement(this);
		}

	}
