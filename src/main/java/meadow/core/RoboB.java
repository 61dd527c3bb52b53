/*
 * A blue-talking lifeform with speed 3 and a three-entry dialog that starts out carrying a helmet
 * and always draws a single frame per direction.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Image;

public class RoboB extends LifeformEntity {

    DialogBox dialog;

    public RoboB() {
    }

    public RoboB(Meadow meadow, int x, int y, String id) {
        super(meadow, x, y, id);
        maxSpeed = 3;
        inv.setGfxType(1);
        talkingColor = Color.blue;

        // The helmet is made at the robot's origin, then taken off the meadow's entity list and
        // put into the inventory.
        Helmet helmet = new Helmet(meadow, this.originX, this.originY, "helmet");
        dialog = new DialogBox(this);
        dialog.add(new D_Hello(dialog),1);
        dialog.add(new D_DuBistDran(dialog),1);
        dialog.add(new D_Ciao(dialog),1);

        meadow.getEntities().delete(helmet);
        inv.insertItem(helmet);
    }

    public String getGFXID() {
        return "RoboB";
    }

    public Image currentImage() {
        return gfx[0][direction][0];
    }
}
