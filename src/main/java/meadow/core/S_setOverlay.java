/*
 * Five counts after its start, adds an overlay to level 0, plays background sound 1 and removes
 * itself.
 */
package meadow.core;

public class S_setOverlay extends ScriptElement{

    public boolean condition(){
        return (mcp.countNetto > startTime + 5);
    }

    public void effect(){
        mcp.levels[0].addOverlay(0,4,200,200,false);
        mcp.playBackgroundSound(1);
        script.deleteScriptElement(this);
    }
}
