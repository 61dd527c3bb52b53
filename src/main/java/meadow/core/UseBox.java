/*
 * Dialog box placed at the listening entity's x minus 70 and y plus 30, less the MCP's x and y. An
 * entity at 200x100 with the MCP at 50x20 gives an offset of 80x110.
 */
package meadow.core;

public class UseBox extends DialogBox {
    public int gfxID = 1;

    public UseBox(SolidEntity listening) {
        super(listening);
    }

    public int gfxID() {
        return gfxID;
    }

    public void setGfxID(int id) {
        gfxID = id;
    }

    public int getOffsetX() {
        return listening.originX - 70 - (listening.getMeadow().getMCP()).x;
    }

    public int getOffsetY() {
        return listening.originY + 30 - (listening.getMeadow().getMCP()).y;
    }
}
