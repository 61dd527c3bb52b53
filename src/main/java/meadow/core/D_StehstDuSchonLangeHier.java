/*
 * Question whose answer depends on how long the listener has stayed in its current action, read
 * through that action's remaining time.
 */
package meadow.core;

public class D_StehstDuSchonLangeHier extends DialogElements {

    public D_StehstDuSchonLangeHier(DialogBox d) {
        this.d = d;
        text = "Stehst du schon lange hier rum ? ";
    }

    public void effect() {
        // Action.process lowers the remaining time by one per call without stopping at zero. A
        // fresh standing action starts at 8 and gets "a few seconds"; after 158 calls it is -150
        // and the second answer is given.
        if (((LifeformEntity) d.listening).getCurrentAction().remainingTime() > -150) {
            String[][] text = {{"Stehst du schon", "lange hier rum?"}};
            int[] length = {15};
            d.talking.talk(text, length);

            String[][] text2 = {{""}, {"  Erst ein paar", "    Sekunden"}};
            int[] length2 = {15, 15};
            ((LifeformEntity) d.listening).talk(text2, length2);
        } else {
            String[][] text = {{"Stehst du schon", "lange hier rum?"}};
            int[] length = {15};
            d.talking.talk(text, length);

            String[][] text2 = {{""}, {"Ja, schon ziemlich", "    lange"}};
            int[] length2 = {15, 15};
            ((LifeformEntity) d.listening).talk(text2, length2);
        }
    }
}
