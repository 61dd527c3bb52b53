/*
 * Checks that the visible river in level 4 shows changing images while it runs and keeps a single
 * image once Antony has used salt with it.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Image;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

class RiverTest {

    @Test
    void theRiverFlowsUntilTheSaltIsPouredInto() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            Meadow shaft = play.mcp.getLevels()[4];
            River river = null;
            // Several entities are named river; only the visible one is watched.
            for (Object e : shaft.getEntities().getMultiple("river")) {
                if (((River) e).visible()) {
                    river = (River) e;
                }
            }
            Set<Image> frames = new HashSet<>();
            // Six images taken one tick apart must include at least two different ones for the
            // river to count as flowing.
            for (int i = 0; i < 6; i++) {
                frames.add(river.currentImage());
                play.ticks(1);
            }
            assertTrue(frames.size() > 1, "the river does not flow");

            MeadowArithmetics.teleport(antony, shaft, 630, 610);
            // a pinch of salt, as the salt pile hands it out
            Salt salt = new Salt(shaft, 194, 642, "salt");
            salt.setState(1, 0);
            shaft.getEntities().delete(salt);
            antony.getInventory().insertItem(salt);
            play.until("the view is at the river", () -> play.mcp.getLevel() == shaft);
            play.action(river, 2);
            play.hear(antony, "I pour all the salt into the river.");
            // The image right after the salt speech must still be the one shown four ticks later.
            Image salty = river.currentImage();
            play.ticks(4);
            assertSame(salty, river.currentImage());
        }
    }
}
