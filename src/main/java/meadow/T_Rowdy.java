/*
 * Watches the current meadow for an entity keyed "gibox" and, the first time one appears, queues a
 * T_GetBox toward it. The hasSeenBox flag blocks repeats until the box is gone again.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Task;

public class T_Rowdy extends Task{
    private boolean hasSeenBox = false;

    public T_Rowdy(LifeformEntity executing){
        super(executing);
        id="rowdy";
        priority=2;
    }


    public void computeNextAction(){
        // Nothing is checked while a dialog or speech is running.
        if (executing.havingDialog() || executing.isTalking()) return;

        Gibox box = (Gibox) executing.getMeadow().getEntities().get("gibox");
        if (box == null){
            hasSeenBox = false;
            return;
        }

        if (hasSeenBox) return;
        hasSeenBox = true;

        // go to the box!!
            executing.getTasks().addTask(new T_GetBox(executing, box));
    }
}
