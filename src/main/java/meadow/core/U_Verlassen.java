/*
 * Continue entry; choosing it just ends the owning dialog box.
 */
package meadow.core;

public class U_Verlassen extends DialogElements  {

    public U_Verlassen(DialogBox d) { super();
        this.d = d;
        text = "[CONTINUE] ";
    }
    public void effect() {
        d.endDialog();
    }
}
