/*
 * Talking-speed entry; it calls the MCP's changeTalkingSpeed and leaves the dialog open.
 */
package meadow.core;

public class U_Sprachgeschwindigkeit extends DialogElements    {

    public U_Sprachgeschwindigkeit(DialogBox d) { super();
        this.d = d;
        text = "[TALKING SPEED] ";
    }
    public void effect() {
        d.listening.getMeadow().getMCP().changeTalkingSpeed();
    }
}
