/*
 * Drives Antony through the right-button action bar in level 1, releasing on slot 0 to look, 1 to
 * use, 2 to use with and 3 to take or drop, and checks each answer he speaks and what his
 * inventory then holds.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

class ActionBarTest {

    @Test
    void antonyLooksAtTheBatteryTakesTheDiscAndDropsItAgain() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            Meadow corridor = play.mcp.getLevels()[1];
            // Slot 0 looks, and the description is awaited through hear, which fails after 60 s
            // without it.
            play.action(corridor.getEntities().get("battery"), 0);
            play.hear(antony, "This is a public 9V Battery.");

            SolidEntity disc = (SolidEntity) corridor.getEntities().get("disc");
            play.action(disc, 3);
            play.until("the disc is in the inventory", () -> antony.owns(disc));
            play.hear(antony, "Now I can store and load again.");
            assertSame(disc, antony.getInventory().getCurrentItem());

            // Slot 3 on the item icon drops the current item, so the disc must come back among
            // level 1's entities and leave the inventory.
            play.actionOnItem(3);
            play.until("the disc lies in the corridor again", () -> corridor.getEntities().contains(disc));
            assertSame(null, antony.getInventory().findItem("disc"));
        }
    }

    @Test
    void whatCannotBeUsedTakenOrCombinedIsRefusedAloud() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            Meadow corridor = play.mcp.getLevels()[1];
            Entity battery = corridor.getEntities().get("battery");
            play.action(battery, 1);
            play.hear(antony, "I cannot use this.");
            play.action(battery, 3);
            play.hear(antony, "That's far too heavy!");

            SolidEntity disc = (SolidEntity) corridor.getEntities().get("disc");
            play.action(disc, 3);
            play.until("the disc is in the inventory", () -> antony.owns(disc));
            // With the disc as current item, use with on the battery is refused and the disc stays
            // selected.
            play.action(battery, 2);
            play.hear(antony, "This won't work!");
            assertSame(disc, antony.getInventory().getCurrentItem());
        }
    }
}
