/*
 * Checks the state right after Begin starts: six levels, Antony as player in level 1, the game
 * window shown, the loop not stopped, and a welcome speech that ends while the loop ticks.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void beginOpensTheSixLevelsWithAntonyInTheCorridorAndRunsTheLoop() {
        try (Play play = Play.begin()) {
            // Play.start has already waited for more than five ticks, so the loop is running here.
            assertEquals(6, play.mcp.getLevels().length);
            assertTrue(play.player() instanceof Antony);
            assertSame(play.mcp.getLevels()[1], play.player().getMeadow());
            assertTrue(play.mcp.isVisible());
            assertFalse(play.mcp.stopped);
            // the welcome is spoken and ends as the loop ticks
            play.hear(play.player(), "Welcome to MEADOW");
            play.until("the welcome ends", () -> !play.player().isTalking());
        }
    }
}
