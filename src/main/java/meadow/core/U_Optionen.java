/*
 * Options entry; choosing it switches the owning dialog box to block 3.
 */
package meadow.core;

public class U_Optionen extends DialogElements   {

    public U_Optionen(DialogBox d) { super();
        this.d = d;
        text = "[OPTIONS] ";
    }
    public void effect() {
        d.setCurrentDialogBlock(3);
    }
}
