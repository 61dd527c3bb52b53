/*
 * A script step that, once countNetto exceeds startTime by more than wait (250 by default), hides
 * and disposes the MCP and ends the JVM.
 */
package meadow.core;

public class S_EndGame extends ScriptElement{

    int wait;

    public S_EndGame(){
        wait = 250;
    }

    public S_EndGame(int wait){
        this.wait = wait;
    }

    public boolean condition(){
        return (mcp.countNetto > startTime + wait);
    }

    public void effect(){
        script.getMCP().setVisible(false);
        script.getMCP().dispose();
        System.exit(0);
    }
}
