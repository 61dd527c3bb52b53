/*
 * Checks two uses of a glass: dropped in level 5 it stands there again, and coffee in it, looked
 * at after salt was poured in, draws a salty remark.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

class GlassTest {

    @Test
    void aGlassDroppedInTheCafeteriaIsPutBack() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            Meadow cafeteria = play.mcp.getLevels()[5];
            MeadowArithmetics.teleport(antony, cafeteria, 600, 500);
            // a glass from the pile, as Glasses hands it out
            Glas glas = new Glas(cafeteria, 330, 364, "glas");
            // The glass leaves the level's entity list before entering the inventory, so only the
            // drop can bring it back there.
            cafeteria.getEntities().delete(glas);
            antony.getInventory().insertItem(glas);
            antony.getInventory().setCurrentItem(antony.getInventory().findPosition(glas));
            // The teleport moves Antony at once, and the test waits for the view to be on the
            // cafeteria before dropping.
            play.until("the view is in the cafeteria", () -> play.mcp.getLevel() == cafeteria);

            play.actionOnItem(3);
            play.until("the glass stands in the cafeteria", () -> cafeteria.getEntities().contains(glas));
            assertSame(null, antony.getInventory().findItem("glas"));
        }
    }

    @Test
    void saltInTheCoffeeIsTastedWhenTheGlassIsLookedAt() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            Meadow corridor = play.mcp.getLevels()[1];
            // a glass of coffee and a pinch of salt, as the bee and the salt pile hand them out
            Glas glas = new Glas(corridor, 600, 500, "glas");
            glas.fillWithCoffee();
            Salt salt = new Salt(corridor, 194, 642, "salt");
            salt.setState(1, 0);
            corridor.getEntities().delete(salt);
            antony.getInventory().insertItem(salt);

            // Use with (slot 2) on the glass pours the salt put into the inventory above; looking
            // at the glass afterwards (slot 0) gives the salty taste.
            play.action(glas, 2);
            play.hear(antony, "I pour some salt into the coffee.");
            play.action(glas, 0);
            play.hear(antony, "Bah! It's salty!");
        }
    }
}
