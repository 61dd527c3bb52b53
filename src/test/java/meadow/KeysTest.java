/*
 * Presses keys on the game frame: Space toggles mcp.stopped and holds back a walk, F9 steps the
 * talking speed and says its name, and F10 pressed nine times is followed by long pauses the loop
 * must outlast.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;

class KeysTest {

    @Test
    void spacePausesAndResumesTheGame() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            play.key(KeyEvent.VK_SPACE);
            assertTrue(play.mcp.stopped);
            play.clickLevel(400, 600);
            Play.pause(1000);
            // Antony starts at x 700 and has not moved one second after the click while stopped;
            // after Space again he walks left of x 600.
            assertEquals(700, antony.originX);
            play.key(KeyEvent.VK_SPACE);
            play.until("Antony walks", () -> antony.originX < 600);
        }
    }

    @Test
    void f9StepsTheTalkingSpeedRoundAndSaysEachStep() {
        try (Play play = Play.begin()) {
            for (String speed : new String[] {"Slow", "Slowest", "Fastest", "Fast", "Normal", "Slow"}) {
                play.key(KeyEvent.VK_F9);
                // The sixth press says Slow again, so the speeds go round in five steps.
                assertEquals(speed, Play.says(play.player()));
            }
        }
    }

    @Test
    void theSlowestFrameRateOutlastsLongPauses() {
        try (Play play = Play.begin()) {
            for (int i = 0; i < 9; i++) {
                play.key(KeyEvent.VK_F10);
            }
            for (int i = 0; i < 8; i++) {
                Play.pause(1500);
                play.key(KeyEvent.VK_SPACE);
                Play.pause(4000);
                play.key(KeyEvent.VK_SPACE);
            }
            play.ticks(3);
        }
    }
}
