/*
 * TE_Exit is a trigger with a 50-unit range that steers the player out through a fixed direction
 * when the MCP reports this trigger as the active exit.
 */
package meadow;

import meadow.core.Action;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.TriggerEntity;

public class TE_Exit extends TriggerEntity{
	/**
	 * Extra ticks added to the walking action so the player carries on past the trigger.
	 */
	int steps=8;
	
	public TE_Exit(Meadow origin, int x, int y, int direction){
		super(origin,x,y);
		distance=50;
		this.direction=direction;
		}

	public void triggeredAction(SolidEntity trigger){
		// Requires a player-controlled entity that is moving, whose current action has fewer than
		// 9 ticks left, and that this trigger is the MCP's exit.
		if(trigger.controlledByPlayer()&&
			 trigger.isMoving()&&
			 ((LifeformEntity)trigger).getCurrentAction().getRemainingTime()<9&&
			 getMeadow().getMCP().exit()==this){
			trigger.setDirection(direction);
			((LifeformEntity)trigger).setCurrentAction(
			new Action(1,((LifeformEntity)trigger).getCurrentAction().getRemainingTime()+steps));
			}
		}
		
	public boolean isExit(){
		return true;
		}

	}
