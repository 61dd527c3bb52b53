package meadow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.SolidEntity;

class InventoryTest {

    @Test
    void iOpensTheInventoryAClickOnACellSelectsTheItemAndAClickOutsideClosesIt() {
        try (Play play = Play.start(BeginTest::main)) {
            LifeformEntity ronny = play.player();
            SolidEntity sketch = ronny.getInventory().getCurrentItem();
            SolidEntity wire = (SolidEntity) play.mcp.getLevels()[1].getEntities().get("wire");
            play.action(wire, 3);
            // Taking the wire makes it the current item, so finding the sketch selected afterwards
            // shows the click changed the selection.
            play.until("Ronny holds the wire", () -> ronny.getInventory().getCurrentItem() == wire);

            play.key(KeyEvent.VK_I);
            assertTrue(play.mcp.getPlayerThread().inventory);
            // Two ticks let the loop handle the open inventory before the click.
            play.ticks(2);
            // the sketch is in the first cell
            play.click(play.mcp.invX + 88 + 24, play.mcp.invY + 116 + 24);
            assertSame(sketch, ronny.getInventory().getCurrentItem());
            assertTrue(play.mcp.getPlayerThread().inventory);

            // (invX + 20, invY + 20) lies outside the cells; the click closes the inventory and
            // keeps the sketch selected.
            play.click(play.mcp.invX + 20, play.mcp.invY + 20);
            assertFalse(play.mcp.getPlayerThread().inventory);
            assertSame(sketch, ronny.getInventory().getCurrentItem());
        }
    }

    @Test
    void browsingBackInAnEmptyInventoryLeavesItClosedAndEmpty() {
        try (Play play = Play.begin()) {
            play.key(KeyEvent.VK_DELETE);
            play.key(KeyEvent.VK_I);
            assertFalse(play.mcp.getPlayerThread().inventory);
            assertSame(null, play.player().getInventory().getCurrentItem());
        }
    }
}
