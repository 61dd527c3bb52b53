/*
 * Farewell option: both sides say "Bye!", the listener after an empty entry of 17. Then endDialog
 * closes the box and resets it to block 1.
 */
package meadow.core;

public class D_Ciao extends DialogElements {

    public D_Ciao(DialogBox d) {
        this.d = d;
        text = "Bye! ";
    }

    public void effect() {
        String[][] text = {{"     Bye!"}};
        int[] length = {15};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"    Bye!"}};
        int[] length2 = {17, 15};
        d.listening.talk(text2, length2);
        d.endDialog();
    }
}
