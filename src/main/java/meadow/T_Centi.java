/*
 * Advances two counters kept in the executing lifeform's state slots 0 and 1, one step per call
 * while no dialog is open; a counter only runs after something else sets it above zero.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Task;

public class T_Centi extends Task {

    public T_Centi(LifeformEntity executing){
        super(executing);

        id = "centi";
        priority = 2;
    }

    /**
     * Computes the next action.
     */
    public void computeNextAction(){

        if(executing.havingDialog()) return;

        int curState;

        if(executing.getState(0)> 0){
            curState = executing.getState(0)+ 1;
            executing.setState(curState, 0);
            // Reaching 54 zeroes the counter, so a run started at 1 takes 53 calls.
            if(curState > 53)
                executing.setState(0, 0);
        }

        if(executing.getState(1)> 0){
            curState = executing.getState(1)+ 1;
            executing.setState(curState, 1);
            // The juice is spawned once per run, 7 units below the lifeform's origin, before slot
            // 1 resets past 109.
            if(curState ==  86){
                new Juice(executing.getMeadow(), executing.originX, executing.originY + 7, "juice");
            }
            if(curState > 109)
                executing.setState(0, 1);
        }
    }
}
