/*
 * A cupboard that describes itself differently to the red ant than to others, and hands out a
 * match when used. Whether a non-ant may take one depends on the nearest red ant. A user already
 * holding a match either has that match's lastused reset or is told it already has one.
 */
package meadow.core;

public class Schrank extends SolidEntity {

    public Schrank(){
        super();
    }

    public Schrank(Meadow meadow, int x, int y, String id) {
        super(meadow, x, y, id);
    }

    public void isLookedAt(LifeformEntity origin) {
        // The red ant (gfx id redant) gets a one-line text for 15 units; every other looker gets a
        // two-line text for 20.
        if (origin.getGFXID() == "redant") {
            String text[][] = {
                {"    Mein Schrank    "}
            };
            int length = 15;
            int timer[] = {length};
            origin.talk(text, timer);
        } else {
            String text[][] = {
                {"    Der  Schrank    ",
                 "  der roten Ameise  "}
            };
            int length = 20;
            int timer[] = {length};
            origin.talk(text, timer);
        }
    }

    public boolean useable() {
        return true;
    }

    public void isUsedBy(LifeformEntity origin) {
        int pos = origin.getInventory().findPosition("streichholz");
        // findPosition returns -1 when there is no streichholz in the inventory, and that is the
        // branch that hands out a new one.
        if (pos == -1) {
            if (origin.getGFXID() == "redant") {
                // The match is built at -50,-50 and then deleted from the meadow's entities before
                // it is put into the inventory.
                Streichholz match = new Streichholz(meadow, -50, -50, "streichholz");
                this.getMeadow().getEntities().delete(match);
                origin.getInventory().insertItem(match);
                String text[][] = {
                    {" Ich nehme  mir ein ",
                     " Streichholz heraus "}
                };
                int length = 20;
                int timer[] = {length};
                origin.talk(text, timer);
            } else {
                RedAnt ant = (RedAnt) MeadowArithmetics.nextOfKindTo(origin, "redant");
                // A non-ant gets a match only when no red ant is found or isBlocked reports the
                // nearest one as blocked; otherwise it says a three-line refusal for 30 units.
                if (ant != null && !MeadowArithmetics.isBlocked(origin, ant)) {
                    String text[][] = {
                        {"  Ich warte lieber  ",
                         "bis die  rote Ameise",
                         "au\u00dfer Sichtweite ist"}
                    };
                    int length = 30;
                    int timer[] = {length};
                    origin.talk(text, timer);
                } else {
                    Streichholz match = new Streichholz(meadow, -50, -50, "streichholz");
                    this.getMeadow().getEntities().delete(match);
                    origin.getInventory().insertItem(match);
                    String text[][] = {
                        {"Die rote Ameise wird",
                         "es sicherlich  nicht",
                         " merken,  wenn eins ",
                         "       fehlt        "}
                    };
                    int length = 40;
                    int timer[] = {length};
                    origin.talk(text, timer);
                }
            }
        } else {
            Streichholz match = (Streichholz) origin.getInventory().findItem("streichholz");
            // A held match with status above 0 gets lastused set to -1; with status 0 or less, or
            // no match found, the user only says it already took one.
            if (match != null && match.status() > 0) {
                match.lastused = -1;
                String text[][] = {
                    {" Ich nehme mir ein  ",
                     " unbenutztes heraus ",
                     "  und tue das alte  ",
                     "       zur\u00fcck       "}
                };
                int length = 40;
                int timer[] = {length};
                origin.talk(text, timer);
            } else {

                String text[][] = {
                    {" Ich habe mir schon ",
                     "   ein Streichholz  ",
                     "      genommen      "}
                };
                int length = 20;
                int timer[] = {length};
                origin.talk(text, timer);
            }
        }
    }

    public String getGFXID() {
        return "schrank";
    }
}
