/*
 * S_Speech is a script element that fires when the player is on level 2 beyond x=550. It holds the
 * player, sends them walking to (1200,630), plays a three-line farewell and then replaces itself
 * with S_End, which waits for x>1100.
 */
package meadow;

import meadow.core.Action;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;
import meadow.core.T_GoExactlyTo;

public class S_Speech extends ScriptElement{
	
	public boolean condition(){
		if(script().mcp.getPlayerThread().getPlayer().getMeadow()==script().mcp.getLevels()[2]&&
		   script().mcp.getPlayerThread().getPlayer().originX>550) return true;
		return false;
		}

	public void effect(){
		LifeformEntity p=script().mcp.getPlayerThread().getPlayer();
		p.getTasks().fulfillCurrentTasks(1);
		p.setCurrentAction(new Action(0,100));
		p.getTasks().addTask(new T_GoExactlyTo(p,new EntityDummy(1200,630,script().mcp.getLevels()[2])));
		MyMCP.talk(p,"Wow! You made it!",15,"I hope you enjoyed the BETA version.",30,
											"See you soon on demo-site.example !",40);
		script().deleteScriptElement(this);
		// S_End is inserted only after this element is deleted, so the two never both run their
		// effect in the same step.
		script().insertScriptElement(new S_End());
		p.setDirection(6);
		}

	}
