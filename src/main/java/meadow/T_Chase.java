/*
 * Makes the executing lifeform pursue another one. When both share a meadow and are within 100
 * units, the thief is frozen and turned toward the chaser, and every item found under "glas" is
 * removed. The chaser then speaks and the task completes. Otherwise a walk-to subtask toward the
 * thief is queued on each call.
 */
package meadow;

import java.util.Vector;

import meadow.core.Action;
import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;
import meadow.core.T_GoExactlyTo;
import meadow.core.Task;

public class T_Chase extends Task{
    LifeformEntity thief;

    public T_Chase(LifeformEntity executing, LifeformEntity thief){
        super(executing);
        this.thief=thief;

        id="chase";
    }


    public void computeNextAction(){
        // take me to him if i can see him
        if (executing.getMeadow()==thief.getMeadow() && MeadowArithmetics.distance(executing, thief)<=100){
            // freeze him
            thief.setCurrentAction(new Action(0, 30));
            // Replacing the current action and clearing the next one stops whatever the thief had
            // planned.
            thief.setNextAction(null);

            // make him look at me
            thief.setDirection(MeadowArithmetics.heading(thief, executing));

            // take the cups away from him
            Vector v=thief.getInventory().findItems("glas");
            for(int i=0; i < v.size(); i++)
                thief.getInventory().deleteItem((SolidEntity)v.get(i));

            executing.setState(0,0);

            String text[][] =
                { { "You can't just take ",
                    "  take these cups   ",
                    "    outside the     ",
                    "     cafeteria.     "
                }, { "Give them back to me",
                    "    immediatly.     "
                }
            };
            // Durations match the text blocks by index: 40 for the four-line block and 20 for the
            // two-line one.
            int length[] = { 40, 20 };

            executing.talk(text, length);
            executing.getTasks().fulfillCurrentTask(1);

            // Returning here keeps a walk subtask from being queued after the task is already
            // fulfilled.
            return;
        }

        // otherwise: walk there.
        executing.getTasks().addTask(new T_GoExactlyTo(executing, thief));
    }

    public void idleAction(){

    }

}
