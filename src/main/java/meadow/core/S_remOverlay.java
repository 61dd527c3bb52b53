/*
 * Sixty counts after its start, removes the overlay at 200,200 from level 0, drops itself from its
 * script and unregisters that script from the MCP.
 */
package meadow.core;

public class S_remOverlay extends ScriptElement{

    public S_remOverlay(){
    }

    public boolean condition(){
        return (mcp.countNetto > startTime + 60);
    }

    public void effect(){
        System.out.println("end of script");
        mcp.levels[0].removeOverlay(200,200);
        script.deleteScriptElement(this);
        mcp.removeScript(script);
        System.out.println("end of script");
    }
}
