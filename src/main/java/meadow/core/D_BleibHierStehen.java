/*
 * Dialog option "Stop following me.": the listener answers "Okay." after an empty entry. If its
 * current task has the ID "follow", such as the T_Follow added by D_FolgeMir, that task is
 * fulfilled; otherwise the option only produces the exchange.
 */
package meadow.core;

public class D_BleibHierStehen extends DialogElements {

    public D_BleibHierStehen(DialogBox d) {
        this.d = d;
        text = "Stop following me.";
    }

    public void effect() {
        String[][] text = {{" Stop following me. "}};
        int[] length = {15};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"     Okay."}};
        int[] length2 = {15, 15};
        ((LifeformEntity) d.listening).talk(text2, length2);
        if (((LifeformEntity) d.listening).getTasks().getCurrentTask() != null
                && ((LifeformEntity) d.listening).getTasks().getCurrentTask().getID() == "follow")
            ((LifeformEntity) d.listening).getTasks().fulfillCurrentTask();
    }
}
