/*
 * Moves whatever solid entity sets it off to a fixed point in a target meadow. For living
 * entities, it then calls fulfillCurrentTasks with 0 on the entity's task list.
 */
package meadow.core;

public class TeleporterEntity extends TriggerEntity {
    public Meadow destiny;
    int destX, destY;

    public TeleporterEntity(Meadow origin, int x, int y, Meadow destiny, int dX, int dY) {
        super(origin, x, y);
        this.destiny = destiny;
        this.destX = dX;
        this.destY = dY;
    }

    public void triggeredAction(SolidEntity trigger) {
        MeadowArithmetics.teleport(trigger, destiny, destX, destY);
        // A non-lifeform makes the cast throw. That exception, and any other exception from these
        // calls, is caught and only printed.
        try {  ((LifeformEntity)trigger).getTasks().fulfillCurrentTasks(0); }
        catch (Exception e) { System.out.println("Teleported non-living object"); }
    }

    public String getGFXID() {
        return "Teleporter";
    }

    public String toString() {
return "++ "+serialNumber+" : "+this.getGFXID()+"  at "+originX+"x"+originY+" to "+destX+"x"+destY;
}
    public boolean isTeleporter() { return true; }
}
