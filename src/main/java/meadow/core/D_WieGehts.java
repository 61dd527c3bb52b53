/*
 * How-are-you option: the speaker asks and the listener replies "Super!" after an empty entry of
 * 15. No dialog or entity state changes.
 */
package meadow.core;

public class D_WieGehts extends DialogElements {

    public D_WieGehts(DialogBox d) {
        this.d = d;
        text = "Wie gehts? ";
    }

    public void effect() {
        String[][] text = {{"   Wie gehts? "}};
        int[] length = {15};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"   Super!"}};
        int[] length2 = {15, 15};
        ((LifeformEntity) d.listening).talk(text2, length2);
    }
}
