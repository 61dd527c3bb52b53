/*
 * On each call, queues a go-to subtask toward the fixed point (-50, 900) on the controller's level
 * at index 1.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.T_GoTo;
import meadow.core.Task;

public class T_Flee extends Task{
    private Gibox box;

    public T_Flee(LifeformEntity executing){
        super(executing);
        id="flee";
        priority=1;
    }


    public void computeNextAction(){
        Entity dummy = new EntityDummy (-50, 900, executing.getMeadow().getMCP().getLevels()[1]);
        executing.getTasks().addTask(new T_GoTo(executing, dummy));
    }
}
