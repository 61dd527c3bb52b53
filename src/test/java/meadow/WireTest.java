/*
 * Checks the wire Ronny lays in the game started through BeginTest.main: taken and used with the
 * battery it starts a first piece, walking lays more pieces in level 1, and a teleport carries it
 * on into level 2.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

class WireTest {

    /**
     * Follows the level's entity chain from its head through each element's next link, counting
     * entities with graphic id wire, until a link is null.
     */
    static int wiresIn(Meadow level) {
        int n = 0;
        for (Entity e = level.getEntities().getHead(); e != null;
                e = e.getElement().getNext() == null ? null : e.getElement().getNext().getEntity()) {
            if (e.getGFXID().equals("wire")) {
                n++;
            }
        }
        return n;
    }

    /** Ronny takes the wire and uses it with the battery, which starts it. */
    static void joinTheWireToTheBattery(Play play, Meadow corridor) {
        Entity wire = corridor.getEntities().get("wire");
        play.action(wire, 3);
        play.until("Ronny holds the wire", () -> play.player().getInventory().getCurrentItem() == wire);
        // Once taken, the wire is no longer among the level's entities, so no piece remains before
        // the join.
        assertTrue(wiresIn(corridor) == 0);
        play.action(corridor.getEntities().get("battery"), 2);
        play.until("the wire starts at the battery", () -> wiresIn(corridor) > 0);
    }

    @Test
    void theWireJoinedToTheBatteryIsLaidBehindRonnyAsHeWalks() {
        try (Play play = Play.start(BeginTest::main)) {
            LifeformEntity ronny = play.player();
            Meadow corridor = play.mcp.getLevels()[1];
            joinTheWireToTheBattery(play, corridor);
            play.clickLevel(700, 650);
            play.until("Ronny arrives", () -> ronny.originX > 600 && ronny.originY > 550);
            // Walking from the battery to (700, 650) must leave more than five pieces.
            assertTrue(wiresIn(corridor) > 5, "pieces laid: " + wiresIn(corridor));
        }
    }

    @Test
    void aWireJustJoinedToTheBatteryGoesOnInTheLevelRonnyMovesTo() {
        try (Play play = Play.start(BeginTest::main)) {
            LifeformEntity ronny = play.player();
            Meadow corridor = play.mcp.getLevels()[1];
            joinTheWireToTheBattery(play, corridor);
            // Right after the join exactly one piece lies in level 1.
            assertTrue(wiresIn(corridor) == 1);

            Meadow site = play.mcp.getLevels()[2];
            MeadowArithmetics.teleport(ronny, site, 600, 600);
            play.until("the wire goes on at Ronny", () -> wiresIn(site) > 0);
        }
    }
}
