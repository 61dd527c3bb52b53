/*
 * Uses Ronny's sketch in the game started through BeginTest.main: the dialog opens with graphic 3,
 * row 1 turns to graphic 4 and row 3 closes it.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class SketchTest {

    @Test
    void ronnysSketchbookOpensTurnsToPageOneAndCloses() {
        try (Play play = Play.start(BeginTest::main)) {
            assertEquals("sketch", play.player().getInventory().getCurrentItem().getGFXID());
            play.actionOnItem(1);
            play.hear(play.player(), "Let's have a look.");
            // dialogShown clicks away any speech before the graphic is read.
            play.dialogShown();
            assertEquals(3, play.mcp.dialog.gfxID());

            play.clickRow(1);
            assertEquals(4, play.mcp.dialog.gfxID());
            play.clickRow(3);
            assertSame(null, play.mcp.dialog);
        }
    }
}
