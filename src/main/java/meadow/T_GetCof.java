/*
 * Runs a coffee request in two phases switched by the init flag. The first call pauses the
 * lifeform and queues a walk to giveCof, a 30-long wait and a T_Action on the coffee entity. Later
 * calls wait until the lifeform has no next action, then act on the meadow's id. In the meadow
 * with id 05cafeteria, a Glas goes into giveCof's inventory with a reminder to return it. Anywhere
 * else a refusal is spoken, and either way the task completes.
 */
package meadow;

import meadow.core.Action;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.SolidEntity;
import meadow.core.T_Action;
import meadow.core.T_GoExactlyTo;
import meadow.core.T_Wait;
import meadow.core.Task;

public class T_GetCof extends Task {
    Entity coffee;
    SolidEntity giveCof;
    Glas cof = null;
    boolean init = false;

    public T_GetCof( LifeformEntity executing,
                     SolidEntity giveCof,
                     Entity coffee ){
        super( executing );
        this.coffee = coffee;
        this.giveCof = giveCof;
        id = "getCof";
    }

    public void computeNextAction(){

        if( ! init ){
            executing.setCurrentAction(new Action(0, 40));
            executing.getTasks().addTask(new T_GoExactlyTo(executing, giveCof));
            executing.getTasks().addTask(new T_Wait(executing, 30));
            executing.getTasks().addTask(new T_Action(executing, coffee,
                                              4));
            // Init only goes from false to true here, so the queued subtasks are set up exactly
            // once.
            init = ! init;
            return;
        }

        // A null next action is taken as the sign that the queued subtasks have run out.
        if( executing.getNextAction() == null ){
            if( executing.getMeadow().getId().equals("05cafeteria") ){
                cof = new Glas( giveCof.getMeadow(), 333, 370, "glas" );
                cof.setState( 1, 1 );
                // Deleting the cup from the meadow's entities leaves it held only in giveCof's
                // inventory.
                giveCof.getMeadow().getEntities().delete( cof );
                giveCof.getInventory().insertItem( cof );

                String text[][] =
                   { { " Here's your coffee.",
                       "    Please serve    ",
                       " yourself with the  ",
                       "       sugar.       "
                    }, { "   Oh! And please   ",
                         "return the cup to me",
                         "before you leave the",
                         "     cafeteria!     "
                    }
                };
                int length[] = { 30, 40 };

                executing.talk(text, length);
            } else {

                String text[][] =
                    { { "I am sorry. We only",
                        "serve coffee inside",
                        "   the cafeteria.  "
                    }
                };
                int length[] = { 30 };

                executing.talk( text, length );
            }

            executing.getTasks().fulfillCurrentTask(
                               1 );
        }
    }

    public void idleAction(){

    }

}
