/*
 * One-time greeting that thanks the speaker for destroying the spider web; the listener's
 * four-line bubble gets length 40.
 */
package meadow.core;

public class D_SavedFromSpider extends DialogElements {

    public D_SavedFromSpider(DialogBox d) {
        this.d = d;
        text = "Hallo ";
    }

    public void effect() {
        String[][] text = {{"       Hallo!"}};
        int[] length = {15};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"       Hallo!       ", "   Danke  f\u00fcr die   ",
                "   Zerst\u00f6rung des   ", "   Spinnennetzes    "}};
        int[] length2 = {17, 40};
        ((LifeformEntity) d.listening).talk(text2, length2);

        // Puts a new D_Hello into this same row, so later selections of the row show a plain
        // "Hello".
        d.change(new D_Hello(d));
    }
}
