/*
 * Brings Antony into level 2 to talk with Ronny, picks dialog answers by their text until Ronny
 * joins the party as its second member, then switches the player by key 2 and back by a click on
 * the window.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import meadow.core.DialogBox;
import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;

class TalkTest {

    /**
     * Returns the first row whose text starts with the given words, so the test does not rest on
     * row order; a missing row fails with AssertionError.
     */
    static int row(DialogBox dialog, String start) {
        for (int i = 0; i < dialog.row1.length; i++) {
            if (dialog.row1[i].text().startsWith(start)) {
                return i;
            }
        }
        throw new AssertionError("no row " + start);
    }

    @Test
    void ronnyJoinsThePartyInHisDialogAndTheKeysAndIconsSwitchToHim() {
        try (Play play = Play.begin()) {
            LifeformEntity antony = play.player();
            LifeformEntity ronny = (LifeformEntity) play.mcp.getLevels()[2].getEntities().get("ronny");
            MeadowArithmetics.teleport(antony, play.mcp.getLevels()[2], 500, 500);
            play.action(ronny, 1);
            play.dialogShown();
            DialogBox dialog = play.mcp.dialog;
            assertEquals(2, dialog.row1.length);

            play.clickRow(row(dialog, "Hello."));
            play.hear(ronny, "It seems that a structural collapse");
            // Each answer is followed by speech, so dialogShown waits for the rows again before
            // the next click.
            play.dialogShown();
            play.clickRow(row(dialog, "It would make sense"));
            play.hear(ronny, "I'll help you!");
            assertSame(ronny, play.mcp.party[1]);
            play.dialogShown();
            play.clickRow(row(dialog, "Bye"));
            play.until("the dialog ends", () -> play.mcp.dialog == null);

            play.key(KeyEvent.VK_2);
            assertSame(ronny, play.player());
            play.click(16 + 24, 40);
            assertSame(antony, play.player());
        }
    }
}
