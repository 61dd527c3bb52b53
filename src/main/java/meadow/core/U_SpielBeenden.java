/*
 * Quit entry: it ends the dialog and tries a save through the parent frame, ignoring any failure.
 * It then hides and disposes the MCP and exits the JVM.
 */
package meadow.core;

public class U_SpielBeenden extends DialogElements   {

    public U_SpielBeenden(DialogBox d) { super();
        this.d = d;
        text = "[QUIT GAME] ";
    }
    public void effect() {
        d.endDialog();
        try {
            ((ParentFrame)d.listening.getMeadow().getMCP().parentFrame).save();
        }
        catch (Exception e) {  }
        d.listening.getMeadow().getMCP().setVisible(false);
        d.listening.getMeadow().getMCP().dispose();
        System.exit(0);
    }
}
