/*
 * Save entry for slot 1, labelled from save information index 0. Choosing it ends the dialog, runs
 * writeInformation(0), then starts saving to save1.
 */
package meadow.core;

public class U_Speichere1 extends DialogElements   {

    public U_Speichere1(DialogBox d) { super();
        this.d = d;
        text = "[SAVE SLOT 1] "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0);
    }
public String text() {
    return "[SAVE  : "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(0)+" ]";
}
    public void effect() {
        d.endDialog();

        d.listening.getMeadow().getMCP().getSaveInformation().writeInformation(0);
        d.listening.getMeadow().getMCP().initializeSaveProgress("save1");
    }
}
