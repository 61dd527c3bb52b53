/*
 * Sets the puzzle state just before the last step by hand, then plays that step: the firecracker
 * and then a lit match are used with the gap in level 2, and the test waits for every lifeform to
 * leave that level, for the gap to vanish and for the closing speech.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

class EndScriptTest {

    @Test
    void aLitMatchOnTheFirecrackerInTheGapClearsTheSiteBlowsTheWallOpenAndEndsInTheClosingSpeech() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            Meadow site = play.mcp.getLevels()[2];
            Entity gap = site.getEntities().get("gap");
            // the puzzle chain so far: the popcorn has widened the gap, Antony holds the firecracker
            // and has lit a match
            MeadowArithmetics.teleport(antony, site, 800, 560);
            gap.setState(3, 0);
            Firec firec = (Firec) play.mcp.getLevels()[4].getEntities().get("firec");
            firec.getEntity(0).setState(1, 0);
            firec.setState(1, 0);
            firec.isTakenBy(antony);
            Matchbox box = (Matchbox) play.mcp.getLevels()[3].getEntities().get("matchbox");
            box.isUsedBy(antony);
            Match match = (Match) antony.getInventory().findItem("match");
            box.isUsedByWith(antony, match);
            // A status of 1 is what the test takes as the match being lit after the box is used
            // with it.
            assertEquals(1, match.status());

            // Use with applies the current item, so the firecracker and later the match are each
            // selected before their turn.
            antony.getInventory().setCurrentItem(antony.getInventory().findPosition(firec));
            play.action(gap, 2);
            play.hear(antony, "The firecracker fits into the gap.");
            antony.getInventory().setCurrentItem(antony.getInventory().findPosition(match));
            play.action(gap, 2);
            play.hear(antony, "Let's get out of here!");

            Meadow corridor = play.mcp.getLevels()[1];
            play.until("everyone has run to the corridor", () -> site.getEntities().getLifeforms().isEmpty());
            play.until("the wall is blown open", () -> site.getEntities().get("gap") == null);
            play.hear(antony, "Wow! You made it!");
            // Once the level was emptied and the wall blown, Antony is expected back in level 2
            // and a bug in level 1.
            assertSame(site, antony.getMeadow());
            assertNotNull(corridor.getEntities().get("bug"));
        }
    }
}
