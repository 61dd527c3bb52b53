/*
 * Option that hands control to the listener. After the exchange the dialog is closed first, and
 * only then does the MCP make the listener its player thread.
 */
package meadow.core;

public class D_DuBistDran extends DialogElements {

    public D_DuBistDran(DialogBox d) {
        this.d = d;
        text = "Please take the lead. ";
    }

    public void effect() {
        String[][] text = {{"    Please take    ", "     the lead.     "}};
        int[] length = {20};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"    Okay."}};
        int[] length2 = {20, 15};
        ((LifeformEntity) d.listening).talk(text2, length2);
        d.endDialog();
        d.listening.getMeadow().getMCP().setPlayerThread((LifeformEntity) d.listening);
    }
}
