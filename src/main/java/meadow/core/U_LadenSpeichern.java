/*
 * Load/save entry; choosing it switches the owning dialog box to block 2.
 */
package meadow.core;

public class U_LadenSpeichern extends DialogElements   {

    public U_LadenSpeichern(DialogBox d) { super();
        this.d = d;
        text = "[LOAD / SAVE] ";
    }
    public void effect() {
        d.setCurrentDialogBlock(2);
    }
}
