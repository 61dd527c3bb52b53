/*
 * Small-talk option: the speaker's two-line remark runs for 20. The listener's "Danke" waits
 * through an empty entry of the same 20 and then shows for 10.
 */
package meadow.core;

public class D_SehrInteressant extends DialogElements {

    public D_SehrInteressant(DialogBox d) {
        this.d = d;
        text = "Sehr interessant, was du da erz\u00e4hlst";
    }

    public void effect() {
        String[][] text = {{"Sehr interessant, was du ", "    da erz\u00e4hlst"}};
        int[] length = {20};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"    Danke"}};
        int[] length2 = {20, 10};
        ((LifeformEntity) d.listening).talk(text2, length2);
    }
}
