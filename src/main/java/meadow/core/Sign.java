/*
 * A warning sign that can be looked at and picked up.
 */
package meadow.core;

public class Sign extends SolidEntity {

    public Sign(){
        super();
    }

    public Sign(Meadow meadow, int x, int y, String id) {
        super(meadow, x, y, id);
    }

    public void isLookedAt(LifeformEntity origin) {
        String text[][] = {
            {"  Ein Warnschild:"},
            {"   Es warnt vor  ", "   Explosionen!  "}
        };
        // Two talk segments: a one-line block for 15 units, then a two-line block for 25, each
        // scaled in talk.
        int length1 = 15;
        int length2 = 25;
        int timer[] = {length1, length2};
        origin.talk(text, timer);
    }

    public boolean takeable() {
        return true;
    }

    public void isTakenBy(LifeformEntity origin) {
        String text[][] = {
            {"Super, das wollte", 
             "ich immer schonmal",
             "      haben!"}
        };
        int length = 30;
        int timer1[] = {length};
        origin.talk(text, timer1);
        // After the taker speaks its line, the sign leaves the meadow's entity list and goes into
        // the taker's inventory.
        this.getMeadow().getEntities().delete(this);
        origin.getInventory().insertItem(this);
    }

    public String getGFXID() {
        return "sign";
    }
}
