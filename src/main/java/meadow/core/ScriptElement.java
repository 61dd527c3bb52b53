/*
 * Base of the script steps: condition returns false and effect is empty, so subclasses override
 * both, reading mcp, script and startTime.
 */
package meadow.core;

import java.io.Serializable;

/**
 * a single instruction for the script queue
 */
public class ScriptElement implements Serializable {

    int startTime;
    MCP mcp;
    Script script;

    public boolean condition(){
        return false;
    }

    public void effect(){
    }

    public int time(){
        return startTime;
    }

    public Script script(){
        return script;
    }
}
