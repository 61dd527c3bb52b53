/*
 * Save entry for slot 2, labelled from save information index 1. Choosing it ends the dialog, runs
 * writeInformation(1), then starts saving to save2.
 */
package meadow.core;

public class U_Speichere2 extends DialogElements   {

    public U_Speichere2(DialogBox d) { super();
        this.d = d;
        text = "[SAVE SLOT 2] "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1);

    }

    public String text() {
        return "[SAVE : "+d.listening.getMeadow().getMCP().getSaveInformation().getInformation(1)+" ]";
    }

    public void effect() {
        d.endDialog();
        d.listening.getMeadow().getMCP().getSaveInformation().writeInformation(1);
        d.listening.getMeadow().getMCP().initializeSaveProgress("save2");
    }
}
