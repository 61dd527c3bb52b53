/*
 * Load entry for slot 1. text() rebuilds the label from save information index 0 on each call, and
 * choosing the entry ends the dialog, then loads save1.
 */
package meadow.core;

public class U_Lade1 extends DialogElements   {

    public U_Lade1(DialogBox d) { super();
        this.d = d;
        text = "[LOAD      SLOT 1] "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0);
    }
public String text() {
    return "[LOAD : "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0)+" ]";
}
    public void effect() {
        d.endDialog();
        d.listening.getMeadow().getMCP().initializeLoadProgress("save1");
    }
}
