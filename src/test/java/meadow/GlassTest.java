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
            cafeteria.getEntities().delete(glas);
            antony.getInventory().insertItem(glas);
            antony.getInventory().setCurrentItem(antony.getInventory().findPosition(glas));
            play.until("the view is in the cafeteria", () -> play.mcp.getLevel() == cafeteria);

            play.actionOnItem(3);
            play.until("the glass stands in the cafeteria", () -> cafeteria.getEntities().contains(glas));
            assertSame(null, antony.getInventory().findItem("glas"));
        }
    }
}
