/*
 * Load entry for slot 2. text() rebuilds the label from save information index 1 on each call, and
 * choosing the entry ends the dialog, then loads save2.
 */
package meadow.core;

public class U_Lade2 extends DialogElements   {
public U_Lade2(DialogBox d) { super();
        this.d = d;
text = "[LOAD      SLOT 2] "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1);
    }
public String text() {
    return "[LOAD : "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1)+" ]";
}
    public void effect() {
        d.endDialog();
        d.listening.getMeadow().getMCP().initializeLoadProgress("save2");
    }
}
