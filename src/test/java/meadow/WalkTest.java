/*
 * Checks walking in level 1: a click sends Antony to a level point and a click near the top edge
 * takes him to level 4, a wall added across his path holds him, and go-to tasks queued while the
 * game is stopped are walked once it runs.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.T_GoTo;

class WalkTest {

    @Test
    void aClickWalksAntonyThereAndAClickOnTheNorthExitTakesHimToTheRiver() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            play.clickLevel(400, 600);
            play.until("Antony walks to the point", () -> antony.originX < 500 && antony.originY > 500);

            Meadow river = play.mcp.getLevels()[4];
            play.click(550, 30);
            play.until("Antony is at the river", () -> antony.getMeadow() == river);
            play.until("the view follows", () -> play.mcp.getLevel() == river);
            assertSame(antony, play.player());
        }
    }

    @Test
    void aWallRunningStraightAcrossStopsAntony() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            // The wall runs from (800, 430) to (600, 430), a horizontal line at y 430.
            play.mcp.getLevels()[1].getWalls().insertWallElementxyxy(800, 430, 600, 430);
            // Left is pressed up to eight times until Antony faces direction 2, then Up is held
            // for 20 ticks; he must stay below the wall, at a y above 430.
            for (int i = 0; i < 8 && antony.getDirection() != 2; i++) {
                play.key(KeyEvent.VK_LEFT);
            }
            play.keyDown(KeyEvent.VK_UP);
            play.ticks(20);
            play.keyUp(KeyEvent.VK_UP);
            assertTrue(antony.originY > 430, "Antony stands at y " + antony.originY);
        }
    }

    @Test
    void reachingOneGoalLeavesTheNextGoalToWalkTo() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            Meadow corridor = play.mcp.getLevels()[1];
            // Space stops the loop so the next action and tasks are set between two steps, and a
            // second Space lets them run.
            play.key(KeyEvent.VK_SPACE);
            // between two steps, with the first goal already at hand
            antony.setNextAction(null);
            antony.getTasks().addTask(new T_GoTo(antony, new EntityDummy(450, 620, corridor)));
            antony.getTasks().addTask(new T_GoTo(antony, new EntityDummy(690, 460, corridor)));
            play.key(KeyEvent.VK_SPACE);
            play.until("Antony walks on to the second goal", () -> antony.originX < 500 && antony.originY > 560);
        }
    }
}
