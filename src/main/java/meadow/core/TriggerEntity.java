/*
 * Abstract base for map entities that react to a solid entity through triggeredAction. It draws
 * nothing, because both image getters return null.
 */
package meadow.core;

import java.awt.Image;

abstract public class TriggerEntity extends Entity {
    public int distance, direction;

    public TriggerEntity() {
    }

    public TriggerEntity(Meadow meadow, int x, int y) {
        this.meadow = meadow;
        originX = x;
        originY = y;
        distance = 50;
        setSerialNumber(-1);
        // Registration runs before any subclass constructor body. Subclass fields, such as a
        // teleporter's destination, are therefore still unset when addEntity sees this entity.
        meadow.addEntity(this);
    }

    public abstract void triggeredAction(SolidEntity trigger);

    public void setDistance(int d) {
        distance = d;
    }

    public int getDistance() {
        return distance;
    }

    public void setDirection(int d) {
        direction = d;
    }

    public int getDirection() {
        return direction;
    }

    public String getGFXID() {
        return "Trigger";
    }

    public Image getGfxIcon() {
        return null;
    }

    public Image currentImage() {
        return null;
    }

    public String toString() {
        return "-+ " + serialNumber + " : " + this.getGFXID() + "  at " + originX + "x" + originY;
    }
}
