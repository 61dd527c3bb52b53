/*
 * T_Bee is a priority-2 task that keeps a bee near (750,420) on level 5. On each step, unless the
 * bee is in a dialog or talking, it idles for 15 ticks and then either faces direction 6 in the
 * cafeteria within 100 units of the point, or queues a T_GoTo to it.
 */
package meadow;

import meadow.core.Action;
import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;
import meadow.core.T_GoTo;
import meadow.core.Task;

public class T_Bee extends Task{

	public T_Bee(LifeformEntity executing){
		super(executing);
		id="bee";
		priority=2;
		}

	public void computeNextAction(){
		if(executing.havingDialog()||executing.isTalking()) return;
		executing.setCurrentAction(new Action(0,15));
		Entity dummy=new EntityDummy(750,420,executing.getMeadow().getMCP().getLevels()[5]);
		double dist=MeadowArithmetics.distance(executing,dummy);
		// The distance is taken even when the bee is on another meadow; the cafeteria id check
		// decides whether it counts.
		if(executing.getMeadow().getId().equals("05cafeteria")&&!(dist>100)){
			if(!executing.havingDialog()&&!executing.isTalking()) executing.setDirection(6);
			}else executing.getTasks().addTask(new T_GoTo(executing,dummy));
		}
	
	}
