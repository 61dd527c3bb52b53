/*
 * Holds the options of one conversation between a talking LifeformEntity and a listening
 * SolidEntity, in up to three DialogElements blocks, row1 to row3. It tracks which block is shown,
 * which row is selected and which row tops the visible list. initializeDialog registers the box
 * with the MCP. Keys and mouse move the selection, and ENTER runs the selected element's effect.
 * Effects call back into remove, change or endDialog, so the arrays can shrink or change while a
 * dialog runs.
 */
package meadow.core;

import java.io.Serializable;

public class DialogBox implements Serializable {

    /**
     * Starts on block 1 with all three blocks null, so options must be added through add before
     * any row method, since those methods read the block length.
     */
    public DialogBox(SolidEntity listening) {
        this.listening = listening;
        currentDialogBlock = 1;
    }

    /**
     * Only 1 to 3 is accepted. Switching resets selection and scroll to the top, because the old
     * row index may not exist in the new block.
     */
    public void setCurrentDialogBlock(int i) {
        if (i > 0 && i < 4) {
            currentDialogBlock = i;
            currentRow = 0;
            firstRowToShow = 0;
        }
    }

    public int gfxID() {
        return 0;
    }

    /**
     * An out-of-range index is ignored, but the scroll is still recomputed from currentRow,
     * keeping the selection at most five rows below the top. Row 8 gives firstRowToShow 3; rows 0
     * to 5 give 0.
     */
    public void setCurrentRow(int i) {
        if (currentDialogBlock == 1 && row1.length > i && i > -1)
            currentRow = i;
        if (currentDialogBlock == 2 && row2.length > i && i > -1)
            currentRow = i;
        if (currentDialogBlock == 3 && row3.length > i && i > -1)
            currentRow = i;
        if (currentRow > 5)
            firstRowToShow = currentRow - 5;
        else
            firstRowToShow = 0;
    }

    /**
     * Selects the last option and scrolls so it sits five rows below the top; a block of 7 gives
     * row 6 and firstRowToShow 1.
     */
    public void setCurrentRowLast() {
        if (currentDialogBlock == 1)
            currentRow = row1.length - 1;
        if (currentDialogBlock == 2)
            currentRow = row2.length - 1;
        if (currentDialogBlock == 3)
            currentRow = row3.length - 1;
        if (currentRow > 5)
            firstRowToShow = currentRow - 5;
        else
            firstRowToShow = 0;
    }

    /**
     * Moves down with wraparound. In a block of 4, row 3 goes to 0 and the list jumps back to the
     * top; otherwise it scrolls only once the row is more than five below the top.
     */
    public void nextRow() {
        if (currentDialogBlock == 1)
            currentRow = (currentRow + 1) % row1.length;
        if (currentDialogBlock == 2)
            currentRow = (currentRow + 1) % row2.length;
        if (currentDialogBlock == 3)
            currentRow = (currentRow + 1) % row3.length;
        if (currentRow - firstRowToShow > 5)
            firstRowToShow = currentRow - 5;
        if (currentRow == 0)
            firstRowToShow = 0;
    }

    /**
     * Adding the length before subtracting keeps the operand of % non-negative. In a block of 10,
     * row 0 becomes 9 and, with the top at 0, firstRowToShow becomes 4.
     */
    public void prevRow() {
        if (currentDialogBlock == 1)
            currentRow = (currentRow + row1.length - 1) % row1.length;
        if (currentDialogBlock == 2)
            currentRow = (currentRow + row2.length - 1) % row2.length;
        if (currentDialogBlock == 3)
            currentRow = (currentRow + row3.length - 1) % row3.length;
        if (currentRow < firstRowToShow)
            firstRowToShow = currentRow;
        if (currentRow - firstRowToShow > 5)
            firstRowToShow = currentRow - 5;
    }

    /**
     * The speaker is stored even without a listener. With a listener, the listener enters dialog
     * mode, the MCP's dialog field points at this box and the player thread is suppressed.
     */
    public void initializeDialog(LifeformEntity talking) {
        this.talking = talking;
        if (listening != null) {
            listening.startDialog();
            listening.getMeadow().getMCP().dialog = this;
            listening.getMeadow().getMCP().getPlayerThread().surpress();
        }
    }

    /**
     * Also resets to block 1, row 0, so the next dialog opens at the top; the option arrays keep
     * any changes that effects made.
     */
    public void endDialog() {
        listening.stopDialog();
        listening.getMeadow().getMCP().endDialog();
        currentDialogBlock = 1;
        currentRow = 0;
        firstRowToShow = 0;
    }

    public LifeformEntity getTalking() {
        return talking;
    }

    public SolidEntity getListening() {
        return listening;
    }

    public void createDialog() {
        if (row1 == null)
            row1[currentRow] = null;
    }

    /**
     * Same range check as setCurrentDialogBlock, but firstRowToShow keeps its value.
     */
    public void setCurrentDialogBox(int i) {
        if (i > 0 && i < 4) {
            currentDialogBlock = i;
            currentRow = 0;
        }
    }

    public void remove() {
        // Drops the option at currentRow by nulling it and copying the rest past the gap: [A,B,C]
        // with currentRow 1 becomes [A,C]. Removing the only option sets the block to null.
        // Removing the last option moves currentRow up to the new last one.
        if (currentDialogBlock == 1 && row1 != null) {
            if (row1.length == 1)
                row1 = null;
            else {
                DialogElements[] bak = new DialogElements[row1.length - 1];
                row1[currentRow] = null;
                int b = 0;
                for (int a = 0; a < bak.length; a++) {
                    // Steps over the nulled slot once: for [A,B,C] with currentRow 1, A is copied,
                    // then b reaches the null at 1, skips to 2 and C is copied. This relies on
                    // that slot being the only null in the block.
                    if (row1[b] == null)
                        b++;
                    bak[a] = row1[b];
                    b++;
                }
                row1 = bak;
                if (currentRow == bak.length)
                    currentRow--;
            }
        }
        // Blocks 2 and 3 repeat the same steps; a removal never changes firstRowToShow.
        if (currentDialogBlock == 2 && row2 != null) {
            if (row2.length == 1)
                row2 = null;
            else {
                DialogElements[] bak = new DialogElements[row2.length - 1];
                row2[currentRow] = null;
                int b = 0;
                for (int a = 0; a < bak.length; a++) {
                    if (row2[b] == null)
                        b++;
                    bak[a] = row2[b];
                    b++;
                }
                row2 = bak;
                if (currentRow == bak.length)
                    currentRow--;
            }
        }
        if (currentDialogBlock == 3 && row3 != null) {
            if (row3.length == 1)
                row3 = null;
            else {
                DialogElements[] bak = new DialogElements[row3.length - 1];
                row3[currentRow] = null;
                int b = 0;
                for (int a = 0; a < bak.length; a++) {
                    if (row3[b] == null)
                        b++;
                    bak[a] = row3[b];
                    b++;
                }
                row3 = bak;
                if (currentRow == bak.length)
                    currentRow--;
            }
        }

    }

    /**
     * Replaces the option at currentRow in place and keeps the array length; D_SavedFromSpider
     * uses this to swap itself for a D_Hello.
     */
    public void change(DialogElements row) {
        if (currentDialogBlock == 1) {
            row1[currentRow] = row;
        }
        if (currentDialogBlock == 2)
            row2[currentRow] = row;
        if (currentDialogBlock == 3)
            row3[currentRow] = row;
    }

    /**
     * Appends by copying into an array one longer, or creates a one-element array for a null
     * block. An i outside 1 to 3 adds nothing, and selection and scroll stay unchanged.
     */
    public void add(DialogElements row, int i) {
        if (i == 1) {
            if (row1 != null) {
                DialogElements[] bak = new DialogElements[row1.length + 1];
                for (int a = 0; a < row1.length; a++)
                    bak[a] = row1[a];
                bak[bak.length - 1] = row;
                row1 = bak;
            }
            else {
                row1 = new DialogElements[1];
                row1[0] = row;
            }
        }
        if (i == 2) {
            if (row2 != null) {
                DialogElements[] bak = new DialogElements[row2.length + 1];
                for (int a = 0; a < row2.length; a++)
                    bak[a] = row2[a];
                bak[bak.length - 1] = row;
                row2 = bak;
            }
            else {
                row2 = new DialogElements[1];
                row2[0] = row;
            }
        }
        if (i == 3) {
            if (row3 != null) {
                DialogElements[] bak = new DialogElements[row3.length + 1];
                for (int a = 0; a < row3.length; a++)
                    bak[a] = row3[a];
                bak[bak.length - 1] = row;
                row3 = bak;
            }
            else {
                row3 = new DialogElements[1];
                row3[0] = row;
            }
        }
    }

    /**
     * screenX/2 - 320 equals (screenX - 640)/2, the left edge that centers a 640-wide area;
     * screenX 1024 gives 192.
     */
    public int getOffsetX() {
        return listening.getMeadow().getMCP().screenX /2 - 320;

    }

    /**
     * Places the top 167 pixels above the bottom edge; screenY 768 gives 601.
     */
    public int getOffsetY() {
        return listening.getMeadow().getMCP().screenY - 167;
    }

    // GUI

    public void mouseOnRow(int index) {
        // index counts from the top of the visible list, so firstRowToShow is added: top 3 and
        // index 2 select row 5. Positions past the block's end are ignored.
        if (currentDialogBlock == 1)
            if (firstRowToShow + index < row1.length)
                currentRow = firstRowToShow + index;
        if (currentDialogBlock == 2)
            if (firstRowToShow + index < row2.length)
                currentRow = firstRowToShow + index;
        if (currentDialogBlock == 3)
            if (firstRowToShow + index < row3.length)
                currentRow = firstRowToShow + index;
    }

    /** Simuliert einen Klick auf die Zeile, auf der sich die Maus befinet */
    public void mouseClickRow() {
        // Runs whichever row is selected, so mouseOnRow must have moved the selection first for
        // the click to hit the row under the mouse.
        press("ENTER");
    }

    public void mouseOnArrow(boolean up) {
    }

    public void mouseClickArrow(boolean up) {
        // Up scrolls one row at a time and stops at 0, without moving currentRow.
        if (up) {
            if (firstRowToShow > 0)
                firstRowToShow--;
        }
        else {
            if (currentDialogBlock == 1 && firstRowToShow + currentRow < row1.length)
                firstRowToShow++;
            if (currentDialogBlock == 2 && firstRowToShow + currentRow < row2.length)
                firstRowToShow++;
            if (currentDialogBlock == 3 && firstRowToShow + currentRow < row3.length)
                firstRowToShow++;
        }
    }

    public void press(String keyName) {
        if (keyName == "UP")
            prevRow();
        if (keyName == "DOWN")
            nextRow();
        // Any block value other than 1 or 2 runs from row3. The effect may end the dialog or call
        // remove or change on this box.
        if (keyName == "ENTER") {
            if (currentDialogBlock == 1) {
                row1[currentRow].effect();
            }
            else if (currentDialogBlock ==2) {
                row2[currentRow].effect();
            }
            else {
                row3[currentRow].effect();
            }
        }
    }

    public int getTextOffsetX() {
        return textOffsetX;
    }
    public int getTextOffsetY() {
        return textOffsetY;
    }

    public void setTextOffset(int x, int y) {
        textOffsetX = x;
        textOffsetY = y;
    }


    /** Dialogzeilen des ersten Blocks */
    public DialogElements[] row1;

    /** Dialogzeilen des zweiten Blocks */
    public DialogElements[] row2;

    /** Dialogzeilen des dritten Blocks */
    public DialogElements[] row3;

    /** definiert, welches Fenster (1,2,3) angezeigt wird*/
    public int currentDialogBlock;

    /** Zeilennummer, die Bei den Effekten überprüft wird*/
    public int currentRow;

    /** Zeile, die als erstes in der Liste erscheint */
    public int firstRowToShow;

    /** beteiligte SolidEntity */
    public SolidEntity listening;

    /** beteiligte LifeformEntity*/
    public LifeformEntity talking;

    int textOffsetX;
    int textOffsetY;
}
