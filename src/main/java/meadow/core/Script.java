package meadow.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * An ordered queue of ScriptElements. MCP.run calls compute() every tick; the element at the head
 * runs its effect() once its condition() holds, and deletes itself there so the next one follows.
 */
public class Script implements Serializable {

    public MCP mcp;
    int startTime;
    Vector elements = new Vector();

    /**
     * Appends the element and hands it this script, the script's MCP and its start time.
     */
    public void insertScriptElement(ScriptElement element) {
        // These values are copied when the element is inserted. Later changes reach queued
        // elements only through setStartTime and setMCP.
        element.script = this;
        element.mcp = mcp;
        element.startTime = startTime;
        elements.add(element);
    }

    public void deleteScriptElement(ScriptElement element) {
        elements.remove(element);
    }

    public void compute() {
        // Only the head is tested, so elements behind it wait even when their conditions already
        // hold.
        if (!elements.isEmpty()) {
            ScriptElement head = (ScriptElement) elements.get(0);
            // An effect that does not delete its element runs again on every tick its condition
            // holds.
            if (head.condition()) {
                head.effect();
            }
        }
    }

    /**
     * Start time and MCP are passed on to the elements already queued.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
        for (int i = 0; i < elements.size(); i++) {
            ((ScriptElement) elements.get(i)).startTime = startTime;
        }
    }

    public void setMCP(MCP mcp) {
        this.mcp = mcp;
        for (int i = 0; i < elements.size(); i++) {
            ((ScriptElement) elements.get(i)).mcp = mcp;
        }
    }

    public MCP getMCP() {
        return mcp;
    }

    public void initialize() {
    }

    public void end() {
    }
}
