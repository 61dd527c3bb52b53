package meadow;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.MCP;

/**
 * Starts a program of the game as a player does and drives it through the listeners of its own
 * windows: keys go to the shown frame, the mouse to the game window.
 */
class Play implements AutoCloseable {

    final MCP mcp;
    final Frame frame;

    private Play(MCP mcp) {
        this.mcp = mcp;
        this.frame = mcp.parentFrame;
    }

    static Play start(Consumer<String[]> main, String... args) {
        // Windows open before the start are skipped, so an MCP left by an earlier test is never
        // picked.
        List<Window> before = Arrays.asList(Window.getWindows());
        Thread game = new Thread(() -> main.accept(args));
        // Daemon, so a main that never returns does not keep the JVM alive.
        game.setDaemon(true);
        game.start();
        MCP[] found = new MCP[1];
        // Up to 90 seconds. The loop counts as running once th is set and count passes 5.
        until("the game loop runs", 90, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof MCP && !before.contains(w) && ((MCP) w).th != null) {
                    found[0] = (MCP) w;
                }
            }
            return found[0] != null && found[0].count > 5;
        });
        return new Play(found[0]);
    }

    static Play begin() {
        return start(Begin::main);
    }

    LifeformEntity player() {
        return mcp.getPlayerThread().getPlayer();
    }

    static void until(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            // Polls every 20 ms. fail throws, which ends the loop.
            pause(20);
        }
    }

    void until(String what, BooleanSupplier condition) {
        until(what, 60, condition);
    }

    void ticks(int n) {
        // count is read against a target, so ticks(2) waits for two more loop ticks from now.
        int end = mcp.count + n;
        until(n + " ticks", () -> mcp.count >= end);
    }

    static void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void dispatch(Component target, AWTEvent event) {
        try {
            // invokeAndWait returns only after the listeners have run on the event thread. Checks
            // on listener state can follow at once.
            EventQueue.invokeAndWait(() -> target.dispatchEvent(event));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void key(int code) {
        key(code, KeyEvent.CHAR_UNDEFINED);
    }

    void key(int code, char c) {
        long now = System.currentTimeMillis();
        dispatch(frame, new KeyEvent(frame, KeyEvent.KEY_PRESSED, now, 0, code, c));
        dispatch(frame, new KeyEvent(frame, KeyEvent.KEY_RELEASED, now, 0, code, c));
    }

    void keyDown(int code) {
        dispatch(frame, new KeyEvent(frame, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                KeyEvent.CHAR_UNDEFINED));
    }

    void keyUp(int code) {
        dispatch(frame, new KeyEvent(frame, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code,
                KeyEvent.CHAR_UNDEFINED));
    }

    /** Moves the mouse to a window point and lets the loop see it. */
    void move(int x, int y) {
        mouse(MouseEvent.MOUSE_MOVED, x, y, MouseEvent.NOBUTTON);
        // The game loop reads the position on its own tick, so a press must not follow before it
        // has seen it.
        ticks(2);
    }

    void click(int x, int y) {
        move(x, y);
        mouse(MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_CLICKED, x, y, MouseEvent.BUTTON1);
    }

    /** Window point of a level point in the current view. */
    void clickLevel(int x, int y) {
        click(x - mcp.x, y - mcp.y);
    }

    void pointAt(Entity e) {
        // Aims 10 pixels above the origin, the same point action uses.
        move(e.originX - mcp.x, e.originY - 10 - mcp.y);
    }

    /** Right press on the entity, release on slot 0 look, 1 use, 2 use with, 3 take or drop. */
    void action(Entity on, int slot) {
        actionAt(on.originX - mcp.x, on.originY - 10 - mcp.y, slot);
    }

    /** The action bar on a window point, such as the current item's icon. */
    void actionAt(int x, int y, int slot) {
        move(x, y);
        mouse(MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON3);
        // Slots are 48 pixels apart and the pointer aims at the centre. For example, slot 2 is
        // actionBarY + 120.
        mouse(MouseEvent.MOUSE_MOVED, mcp.actionBarX + 24, mcp.actionBarY + slot * 48 + 24, MouseEvent.NOBUTTON);
        mouse(MouseEvent.MOUSE_RELEASED, mcp.actionBarX + 24, mcp.actionBarY + slot * 48 + 24, MouseEvent.BUTTON3);
    }

    /** The current item's icon, top right. */
    void actionOnItem(int slot) {
        // The icon sits 40 pixels in from the right edge and 40 down.
        actionAt(mcp.screenX - 40, 40, slot);
    }

    /** Waits until the open dialog shows its rows, clicking to cut any speech short. */
    void dialogShown() {
        until("the dialog shows its rows", () -> {
            // A click at the left edge, half-way down, cuts the speech short so the rows appear.
            if (mcp.dialog != null && (mcp.dialog.getTalking().isTalking() || mcp.dialog.getListening().isTalking())) {
                click(5, mcp.screenY / 2);
            }
            return mcp.dialog != null && !mcp.dialog.getTalking().isTalking()
                    && !mcp.dialog.getListening().isTalking();
        });
        ticks(2);
    }

    /** Window point of row r of the open dialog, counted from the top of its window. */
    int rowY(int r) {
        // Rows are 15 pixels high from 10 below the top. Row 2 is aimed at dialogY + 47.
        return mcp.dialogY + 10 + r * 15 + 7;
    }

    void clickRow(int r) {
        click(mcp.dialogX + 40, rowY(r));
    }

    private void mouse(int id, int x, int y, int button) {
        // The modifier mask must match the button.
        int mods = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK
                : button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : 0;
        dispatch(mcp, new MouseEvent(mcp, id, System.currentTimeMillis(), mods, x, y, 1, false, button));
    }

    /** The speech of an entity on screen now, its lines joined, or "" when it says nothing. */
    static String says(Entity e) {
        LifeformEntity l = (LifeformEntity) e;
        if (!l.isTalking()) {
            return "";
        }
        // The current speech is an array of lines. They are joined and runs of spaces collapsed,
        // so texts can be matched across line breaks.
        return String.join(" ", l.getTalkingText()[l.getCurrentTalkingIndex()]).replaceAll(" +", " ").trim();
    }

    /** Waits until the entity says something containing the text. */
    void hear(Entity e, String text) {
        until(e + " says " + text, () -> says(e).contains(text));
    }

    @Override
    public void close() {
        // The loop is stopped before the windows are disposed on the event thread.
        mcp.stop();
        try {
            EventQueue.invokeAndWait(() -> {
                mcp.dispose();
                frame.dispose();
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
