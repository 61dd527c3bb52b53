/*
 * Back entry; choosing it switches the owning dialog box to block 1.
 */
package meadow.core;

public class  U_Back extends DialogElements   {

    public U_Back(DialogBox d) { super();
        this.d = d;
        text = "<- BACK ";
    }
    public void effect() {
        d.setCurrentDialogBlock(1);
    }
}
