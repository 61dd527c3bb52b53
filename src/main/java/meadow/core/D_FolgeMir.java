/*
 * Asks the listener to follow. After its "Sure." reply, the listener gets a T_Follow task built
 * from the listener and the speaker; D_BleibHierStehen fulfills that task again.
 */
package meadow.core;

public class D_FolgeMir extends DialogElements {

    public D_FolgeMir(DialogBox d) {
        this.d = d;
        text = "Follow me.";
    }

    public void effect() {
        String[][] text = {{"    Follow me.    "}};
        int[] length = {15};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"      Sure."}};
        int[] length2 = {15, 15};
        ((LifeformEntity) d.listening).talk(text2, length2);
        ((LifeformEntity) d.listening).getTasks().addTask(new T_Follow((LifeformEntity) d.listening, d.talking));
    }
}
