/*
 * Sends synthetic key events to a MainFrame's owner window and reads the frame's private int
 * fields by reflection, checking that a left press and release leave rotate not equal to 6 and
 * that holding up for one second moves posX or posY off 200.
 */
package meadow.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class MainFrameTest {

    /**
     * Reads a private int field by name; a missing or non-int field throws and fails the test.
     */
    static int field(MainFrame frame, String name) throws Exception {
        Field f = MainFrame.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(frame);
    }

    static void key(Window owner, int id, int code) throws Exception {
        // invokeAndWait returns only after dispatch on the event thread, so the key is handled
        // before the next check.
        EventQueue.invokeAndWait(() -> owner.dispatchEvent(
                new KeyEvent(owner, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    void leftTurnsTheSpriteAndUpHeldWalksIt() throws Exception {
        MainFrame frame = new MainFrame();
        frame.startAnimation();
        Window owner = frame.getOwner();
        try {
            key(owner, KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
            key(owner, KeyEvent.KEY_RELEASED, KeyEvent.VK_LEFT);
            assertTrue(field(frame, "rotate") != 6);
            key(owner, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
            // The key stays pressed for one second while the animation started earlier runs.
            Thread.sleep(1000);
            key(owner, KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
            assertTrue(field(frame, "posX") != 200 || field(frame, "posY") != 200);
        } finally {
            // Both windows are disposed on the event thread even when an assertion fails.
            EventQueue.invokeAndWait(() -> {
                frame.dispose();
                owner.dispose();
            });
        }
    }
}
