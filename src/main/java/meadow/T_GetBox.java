/*
 * Walks the executing lifeform to a given box. Within 100 units it speaks two lines, pauses,
 * completes this task and heads to a fixed point on level 4.
 */
package meadow;

import meadow.core.Action;
import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;
import meadow.core.T_GoTo;
import meadow.core.Task;

public class T_GetBox extends Task{
    private Gibox box;

    public T_GetBox(LifeformEntity executing, Gibox box){
        super(executing);
        this.box=box;
        id="getBox";
        priority=1;
    }


    public void computeNextAction(){
        // While farther than 100 units, only a go-to is queued and this task stays current, so the
        // check repeats on later calls.
        if (MeadowArithmetics.distance(executing, box)>100){
            executing.getTasks().addTask(new T_GoTo(executing, box));
        }else{
                MyMCP.talk(executing, "Hey! The box is empty.", 20, "", 15, "Don't try to fool me again!",30);
                Entity dummy = new EntityDummy (780, 400, executing.getMeadow().getMCP().getLevels()[4]);
                executing.setCurrentAction(new Action(0, 50));
                executing.getTasks().fulfillCurrentTask(1);
                executing.getTasks().addTask(new T_GoTo(executing, dummy));
        }
    }
}
