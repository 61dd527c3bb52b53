/*
 * Base for solid objects on the meadow: it loads graphics by id, keeps a footprint around its
 * origin for hit tests, tracks one of eight directions, and runs timed speech. talk stores the
 * text and scaled timers, processNextAction counts them down once per call and advances to the
 * next segment, and isSayingSth reports whether the current segment has text.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;

/** basic entity for all solid objects
 */
public class SolidEntity extends Entity {

    /**
     * Transient, so after deserialization both stay null until reloadGFX runs.
     */
    protected transient Image[][][] gfx;
    protected transient Image gfxIcon;
    public int[] remainingTalkingTime;
    protected int currentTalkingIndex;
    protected String[][] talkingText;
    protected Color talkingColor;
    boolean havingDialog;
    static final int ACTIONS = 2;
    Panel loadPanel = new Panel();
    /**
     * Directions run 0 to 7 and are stepped by turnLeft and turnRight; new entities face 6.
     */
    protected int direction;

    public SolidEntity() {
        super();
    }

    public SolidEntity(Meadow meadow, int x, int y, String id) {
        this.meadow = meadow;
        this.originX = x;
        this.originY = y;
        this.direction = 6;
        talkingColor = Color.black;
        this.setSerialNumber(-1);
        currentGFXID = id;
        reloadGFX();
        // The first image sets the size; the footprint half-width is width/2 and the anchor sits
        // width/4 above the bottom, e.g. 64x80 gives upperLeftX 32 and upperLeftY 64. When width/2
        // is 0, the values 30 and 45 are used.
        height = gfx[0][0][0].getHeight(meadow.getMCP());
        width = gfx[0][0][0].getWidth(meadow.getMCP());
        upperLeftX = width / 2;
        upperLeftY = height - width / 4;
        if (upperLeftX == 0) {
            upperLeftX = 30;
            upperLeftY = 45;
        }
        // Registering with the meadow comes last, once the graphics and footprint are set.
        meadow.addEntity(this);
    }

    public boolean havingDialog() {
        return this.havingDialog;
    }

    public boolean isSayingSth() {
        if (this.isTalking()) {
            if (this.talkingText[this.getCurrentTalkingIndex()][0] != "") {
                return true;
            }
        }
        return false;
    }

    public void processNextAction() {
        // Once the index passes the last timer nothing changes, which keeps the index inside the
        // array; e.g. a timer of 2 reaches -1 on the third call and the index moves on.
        if (this.remainingTalkingTime != null && this.currentTalkingIndex < this.remainingTalkingTime.length) {
            this.remainingTalkingTime[this.currentTalkingIndex]--;
            if (this.remainingTalkingTime[this.currentTalkingIndex] < 0) {
                this.currentTalkingIndex++;
            }
        }
    }

    public void talk(String[][] talkingText, int[] remainingTalkingTime) {
        this.talkingText = talkingText;
        // The timers are copied into a new array, scaled by MCP.talkingSpeed and cast to int, so
        // the caller's array is left unchanged.
        this.remainingTalkingTime = new int[remainingTalkingTime.length];
        for (int i = 0; i < remainingTalkingTime.length; i++) {
            this.remainingTalkingTime[i] = (int) (remainingTalkingTime[i] * MCP.talkingSpeed);
        }
        this.currentTalkingIndex = 0;
    }

    public String[][] getTalkingText() {
        return this.talkingText;
    }

    public int getCurrentTalkingIndex() {
        return this.currentTalkingIndex;
    }

    public int upperLeftX() {
        return this.originX - this.upperLeftX;
    }

    public int upperLeftY() {
        return this.originY - this.upperLeftY;
    }

    public Image currentImage() {
        return this.gfx[0][0][0];
    }

    public Image actionImage(int action, int status) {
        return this.gfx[7][action][status];
    }

    public String getGFXID() {
        return "solid";
    }

    public Image getGfxIcon() {
        return this.gfxIcon;
    }

    public boolean withinEntity(int x, int y) {
        // A point counts as inside when it lies in both the horizontal range and the vertical band.
        if ((x <= originX + upperLeftX && x >= originX - upperLeftX)
                && (y <= originY + upperLeftX / 2 && y >= originY - upperLeftX / 2)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isOwnedBy(SolidEntity ent) {
        // An entity without an inventory owns nothing.
        if (!ent.hasInventory()) {
            return false;
        }
        if (ent.inv.findPosition(this) != -1) {
            return true;
        } else {
            return false;
        }
    }

    public void startDialog() {
        this.havingDialog = true;
    }

    public void stopDialog() {
        this.havingDialog = false;
    }

    public boolean isHavingDialog() {
        return this.havingDialog;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void turnRight() {
        // Adding 7 mod 8 steps one down with wraparound, e.g. 0 becomes 7; turnLeft wraps 7 to 0.
        direction = (direction + 7) % 8;
    }

    public void turnLeft() {
        direction = (direction + 1) % 8;
    }

    public String toString() {
        return "-- " + serialNumber + " : " + this.getGFXID() + "  at " + this.originX + "x" + this.originY;
    }

    public void reloadGFX() {
        // The MCP is stopped while the graphics load, and is resumed afterwards only if its toLoad
        // flag is false.
        this.meadow.getMCP().stop();
        this.gfx = this.meadow.getMCP().getLoadedGraphics().getGfx(getCurrentGFXID(),ACTIONS);
        this.gfxIcon = this.meadow.getMCP().getGfxIcons().getGfx(getCurrentGFXID());
        if (!this.meadow.getMCP().toLoad) {
            this.meadow.getMCP().resume();
        }
    }
}
