/*
 * Checks saving and loading: F5 writes quick.sav and F6 puts Antony back at the saved point, F6
 * without that file leaves the game running, and the disc's menu saves slot 1 under a date label
 * and loads it again. Tests that load first walk Antony away, so the load visibly moves him back.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import meadow.core.DialogBox;
import meadow.core.SaveInformation;
import meadow.core.SolidEntity;

class SaveTest {

    static final File QUICK = new File("save\\quick.sav"), SLOT1 = new File("save\\save1.sav");

    /**
     * Both files are deleted before and after every test, so each starts with no quick save and
     * slot 1 unsaved; deleting a missing file just returns false.
     */
    @BeforeEach
    @AfterEach
    void removeSaves() {
        QUICK.delete();
        SLOT1.delete();
    }

    /** Antony takes the disc and uses it: its menu opens on block 1. */
    static DialogBox openDisc(Play play) {
        // The disc is taken only when the inventory lacks it, so a second opening goes straight to
        // use on the item icon.
        if (play.player().getInventory().findItem("disc") == null) {
            SolidEntity disc = (SolidEntity) play.mcp.getLevels()[1].getEntities().get("disc");
            play.action(disc, 3);
            play.until("Antony holds the disc", () -> play.player().owns(disc));
        }
        play.actionOnItem(1);
        play.dialogShown();
        return play.mcp.dialog;
    }

    void walkAway(Play play) {
        int x = play.player().originX, y = play.player().originY;
        play.clickLevel(300, 600);
        // The sum of the x and y distances must pass 150 before the walk counts as moved away.
        play.until("Antony walks away", () -> Math.abs(play.player().originX - x) + Math.abs(play.player().originY - y) > 150);
    }

    @Test
    void f5SavesTheGameAndF6LoadsItBack() {
        try (Play play = Play.begin()) {
            play.ticks(5);
            int x = play.player().originX, y = play.player().originY;
            play.key(KeyEvent.VK_F5);
            play.until("the quick save is written", QUICK::exists);
            walkAway(play);

            play.key(KeyEvent.VK_F6);
            play.until("Antony is back where he was saved",
                    () -> play.player().originX == x && play.player().originY == y);
            // Besides the position, the wait also requires mcp.stopped to be false after the load.
            play.until("the game runs on", () -> !play.mcp.stopped);
        }
    }

    @Test
    void f6WithoutAQuickSaveLeavesTheGameRunning() {
        try (Play play = Play.begin()) {
            play.key(KeyEvent.VK_F6);
            play.ticks(10);
            assertFalse(play.mcp.stopped);
            walkAway(play);
        }
    }

    @Test
    void theDiscSavesSlotOneUnderItsDateAndLoadsItBack() {
        try (Play play = Play.begin()) {
            DialogBox menu = openDisc(play);
            play.clickRow(0);
            assertEquals(2, menu.currentDialogBlock);
            // With no save file and none written in this game, SaveInformation labels the slot
            // empty.
            assertEquals("[SAVE  : empty ]", menu.row2[0].text());
            int x = play.player().originX, y = play.player().originY;
            play.clickRow(0);
            play.until("slot 1 is written", SLOT1::exists);
            walkAway(play);

            openDisc(play);
            play.clickRow(0);
            String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
            // A label from writeInformation reads dd.MM.yyyy HH:mm, so today's date in that format
            // is part of it; rows 0 and 2 both carry slot 1's label, while row 1 keeps the empty
            // one.
            assertTrue(menu.row2[0].text().contains(today), menu.row2[0].text());
            assertEquals("[SAVE : empty ]", menu.row2[1].text());
            assertTrue(menu.row2[2].text().contains(today), menu.row2[2].text());
            // a game started later reads the label from the slot's file
            assertTrue(new SaveInformation().getInformation(0).contains(today));
            play.clickRow(2);
            play.until("Antony is back where slot 1 was saved",
                    () -> play.player().originX == x && play.player().originY == y);
        }
    }

    @Test
    void theRowBelowTheLastOneIsNoChoice() {
        try (Play play = Play.begin()) {
            DialogBox menu = openDisc(play);
            assertEquals(3, menu.row1.length);
            // rowY(3) is dialogY + 10 + 3 * 15 + 7 = dialogY + 62, one row below the third and
            // last.
            play.click(play.mcp.dialogX + 40, play.rowY(3));
            assertTrue(menu.currentRow < 3);
        }
    }

    @Test
    void downAndUpMoveTheMenusRow() {
        try (Play play = Play.begin()) {
            DialogBox menu = openDisc(play);
            // The mouse is parked away from the menu so only the keys move the row; two DOWN
            // presses from row 0 reach 2 and UP goes back to 1.
            play.move(play.mcp.screenX - 100, play.mcp.screenY - 100);
            play.key(KeyEvent.VK_DOWN);
            play.key(KeyEvent.VK_DOWN);
            assertEquals(2, menu.currentRow);
            play.key(KeyEvent.VK_UP);
            assertEquals(1, menu.currentRow);
        }
    }
}
