/*
 * A red ant that can be looked at, opens a dialog when used, and is drawn with animations picked
 * from its current action. The constructor sets its speed, colour and dialog entries; isUsedBy
 * starts that dialog; currentImage maps the action code and remaining time to a frame of the gfx
 * table.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Image;

public class RedAnt extends LifeformEntity {

    DialogBox dialog;

    public RedAnt() {
        super();
    }

    public RedAnt(Meadow meadow, int x, int y, String id) {
        // Sets maximum speed 5, an orange talking colour and a six-entry dialog, with each entry
        // added with 1.
        super(meadow, x, y, id);
        maxSpeed = 5;
        inv.setGfxType(1);
        talkingColor = new Color(255, 100, 0);
        dialog = new DialogBox(this);
        dialog.add(new D_Hello(dialog), 1);
        dialog.add(new D_FolgeMir(dialog), 1);
        dialog.add(new D_BleibHierStehen(dialog), 1);
        dialog.add(new D_DuBistDran(dialog), 1);
        dialog.add(new D_KommInMeineParty(dialog), 1);
        dialog.add(new D_Ciao(dialog), 1);
    }

    public void isLookedAt(LifeformEntity origin) {
        String text[][] = new String[1][1];
        int timer[] = new int[1];
        int length = 15;
        text[0][0] = "Eine rote Ameise";
        timer[0] = length;
        // The looker, not the ant, speaks the one-line description for 15 units, which talk scales
        // by MCP.talkingSpeed.
        origin.talk(text, timer);
    }

    public String getGFXID() {
        return "redant";
    }

    public boolean useable() {
        return true;
    }

    public boolean useableWith() {
        return true;
    }

    public void isUsedBy(LifeformEntity origin) {
        // Turns the ant toward whoever used it before opening the dialog with that entity.
        this.setDirection(MeadowArithmetics.heading(this, origin));
        dialog.initializeDialog(origin);
    }

    public Image currentImage() {
        // gfx is indexed as [row][direction][frame]; walking (code 1) or an open dialog uses row
        // 1.
        if (currentAction.getActionInt() == 1 || havingDialog) {
            // The frame counts down through 7..0 as remaining time falls, e.g. remaining 12 gives
            // 12 % 8 = 4 and frame 3; frames 3 and 7 also call step.
            int h = 7 - (currentAction.remainingTime() % 8);
            if (h == 3 || h == 7) {
                this.step();
            }
            return gfx[1][direction][h];
        } else {
            // Use (4) and use-with (5) play row 2 only for a non-living target that asks for the
            // use animation.
            if ((currentAction.getActionInt() == 4 || currentAction.getActionInt() == 5)
                    && currentAction.getObject1() != null && currentAction.getObject1().playUseAnimation() && !currentAction.getObject1().isAlive()) {
                return gfx[2][direction][7 - (currentAction.remainingTime() % 8)];
            } else {
                if ((currentAction.getActionInt() == 3 || currentAction.getActionInt() == 7)
                        && currentAction.getObject1() != null && currentAction.getObject1().playTakeAnimation() && !currentAction.getObject1().isAlive()) {
                    // Take (3) and drop (7) play a symmetric row-4 sequence over remaining times 7
                    // to 1: frames 0, 1, 2, 2, 2, 1, 0; any other time falls through to the
                    // talking or idle image.
                    if (currentAction.remainingTime() == 7 || currentAction.remainingTime() == 1) {
                        return gfx[4][direction][0];
                    }
                    if (currentAction.remainingTime() == 6 || currentAction.remainingTime() == 2) {
                        return gfx[4][direction][1];
                    }
                    if (currentAction.remainingTime() == 5 || currentAction.remainingTime() == 4 || currentAction.remainingTime() == 3) {
                        return gfx[4][direction][2];
                    }
                } else {
                    if (currentAction.getActionInt() == 6) {
                        // Attack (6) shows row 5 frames 0, 1, 2, 3, 3, 4 for remaining times 6
                        // down to 1; any other time falls through.
                        if (currentAction.remainingTime() == 6) {
                            return gfx[5][direction][0];
                        }
                        if (currentAction.remainingTime() == 5) {
                            return gfx[5][direction][1];
                        }
                        if (currentAction.remainingTime() == 4) {
                            return gfx[5][direction][2];
                        }
                        if (currentAction.remainingTime() == 3) {
                            return gfx[5][direction][3];
                        }
                        if (currentAction.remainingTime() == 2) {
                            return gfx[5][direction][3];
                        }
                        if (currentAction.remainingTime() == 1) {
                            return gfx[5][direction][4];
                        }
                    }
                }
                // Talking cycles row 3 through four frames using the MCP's count; otherwise frame
                // 0 of row 0 is shown.
                if (this.isSayingSth()) {
                    return gfx[3][direction][meadow.getMCP().count % 4];
                }
                return gfx[0][direction][0];
            }
        }
    }
}
