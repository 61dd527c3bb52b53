package meadow.core;

import java.awt.Image;

/**
 * Ein Spinnennetz, das den Weg versperrt, bis es abgebrannt ist
 *
 */

public class Spiderweb extends SolidEntity {

    public boolean burning; // Spinnennetz brennt
    public int burningTime; // Wie lang brennt das Spinnennetz schon

    public Spiderweb() {
    }

    public Spiderweb(Meadow meadow, int x, int y, String gfxID) {
        super(meadow, x, y, gfxID);
        // The wall spans x from originX to originX+60 and y from originY-20 to originY+165; it is
        // keyed by (originX+60, originY-20), which currentImage uses to remove it.
        meadow.getWalls().insertWallElement(originX + 60, originX, originY - 20, originY + 165); // Spinnennetz versperrt den Weg
    }

    public void isLookedAt(LifeformEntity origin) {
        String text[][] = {{"   Ein klebrgiges   ", "    Spinnennetz     "}};
        int t[] = {20};
        origin.talk(text, t);
    }

    public boolean useable() {
        return true;
    }

    public void isUsedBy(LifeformEntity origin) {
        String text[][] = {{" Ich kann  es nicht ", "     zerrei\u00dfen      "}}; // Spinnennetz l\u00e4sst sich nicht ohne Hilfsmittel zerst\u00f6ren
        int t[] = {20};
        origin.talk(text, t);
    }

    public void processNextAction() {
        // The web leaves the entity list only once burningTime exceeds 2, and burningTime grows
        // only while currentImage draws a burning web.
        if (burningTime > 2) getMeadow().getEntities().delete(this); // Entferne das Spinnennetz
    }

    public String getGFXID() {
        return "spiderweb";
    }

    public boolean useableWith() {
        return true;
    }

    public void isUsedByWith(LifeformEntity origin, Entity item) {
        // Compares by reference, so only an item whose GFXID is the same String instance as this
        // literal counts as a match.
        if (item.getGFXID() == "streichholz") {
            // Status 1 means lit; an unlit (0) or burnt-out (2) match only draws a hint.
            if (((Streichholz) item).status() != 1) {
                String text[][] = {{"   Wenn es brennt,  ", "  k\u00f6nnte es klappen "}};
                int t[] = {20};
                origin.talk(text, t);
            } else {
                String text[][] = {{"    Jetzt ist es    ", "     abgebrannt     "}}; // Spinnennetz l\u00e4sst sich nur mit brennendem Streichholz zerst\u00f6ren
                int t[] = {20};
                origin.talk(text, t);
                ignite();
            }
        } else {
            String text[][] = {{" Damit kann  ich es ", "     auch nicht     ", "    kleinkriegen    "}}; // Spinnennetz l\u00e4sst sich nicht ohne Hilfsmittel zerst\u00f6ren
            int t[] = {25};
            origin.talk(text, t);
        }
    }

    public void ignite() {
        burning = true; // Spinnennetz f\u00e4ngt Feuer
        burningTime = 0; // Starte am Brennen
    }

    /**
     * Each call while burning advances burningTime, so the burn animation runs at drawing speed:
     * frames 1 and 2, then frame 2 stays while the wall is removed.
     */
    public Image currentImage() {
        if (!burning) return gfx[0][0][0];
        else {
            int burn = meadow.getMCP().countNetto - burningTime;
            if (burningTime > 1) {
                // From the third burning frame on, the path is opened; the same wall key is
                // deleted on every later call.
                meadow.getWalls().deleteWallElement(originX + 60, originY - 20); // Entferne Spinnennetz aus den W\u00e4nden
                burningTime++;
                return gfx[1][0][2];
            } else {
                burningTime++;
                return gfx[1][0][burningTime];
            }
        }
    }
}
