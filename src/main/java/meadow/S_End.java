/*
 * S_End is a script element that ends the program once the player is on the MCP's current level
 * past x=1100.
 */
package meadow;

import meadow.core.Action;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;

public class S_End extends ScriptElement{
	
	public boolean condition(){
		if(script().mcp.getPlayerThread().getPlayer().getMeadow()==script().mcp.getLevel()&&
		   script().mcp.getPlayerThread().getPlayer().originX>1100) return true;
		return false;
		}

	public void effect(){
		LifeformEntity p=script().mcp.getPlayerThread().getPlayer();
		// The player is held for 100 ticks, then the script removes this element, hides and
		// disposes the MCP, and exits the JVM with status 0.
		p.setCurrentAction(new Action(0,100));
		script().deleteScriptElement(this);
		script().getMCP().setVisible(false);
  	script().getMCP().dispose();
		System.exit(0);
		}

	}
