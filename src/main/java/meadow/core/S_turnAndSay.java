/*
 * Forty counts after its start, turns an entity to direction 6 and has it say one line for 20
 * units, then removes itself from the script; the default line is a greeting.
 */
package meadow.core;

public class S_turnAndSay extends ScriptElement {

    SolidEntity talking;
    String text;

    S_turnAndSay(SolidEntity talking){
        this.talking = talking;
        text = "  Hallo Du!";
    }

    S_turnAndSay(SolidEntity talking, String text){
        this.talking = talking;
        this.text = text;
    }

    public boolean condition(){
        return (mcp.countNetto > startTime + 40);
    }

    public void effect(){
        talking.setDirection(6);
        String[][] text = { {""+this.text}};
        int[] textLength = {20};
        talking.talk(text, textLength);
        script.deleteScriptElement(this);
    }
}
