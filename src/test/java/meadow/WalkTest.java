package meadow;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;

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
}
