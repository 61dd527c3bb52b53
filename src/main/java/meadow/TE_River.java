/*
 * TE_River is a trigger that electrifies entities inside a 200-unit range and within 50 units
 * vertically, but only while the river counts as electrified.
 */
package meadow;

import java.util.Vector;

import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.TriggerEntity;

public class TE_River extends TriggerEntity{
	int vertdistance=50;
	
	public TE_River(Meadow origin, int x, int y){
		super(origin,x,y);
		distance=200;
		}

	public void triggeredAction(SolidEntity trigger){
		if(getEntity(0)!=null&&Math.abs(trigger.originY-originY)<vertdistance&&isElectrified()) trigger.electrify();
		}
	
	private boolean isElectrified(){
		// Both of the linked entity's states 0 and 1 must be nonzero before any wire is checked.
		if(getEntity(0).getState(0)==0||getEntity(0).getState(1)==0) return false;
		Vector wires=getMeadow().getEntities().getMultiple("wire");
		if(wires.size()==0) return false;
		Wire wire=null;
		for(int i=0;i<wires.size();i++){
			wire=(Wire)wires.get(i);
			// Takes the first wire with state 0; if none has it, the loop leaves the last wire,
			// which then fails the state-1 check below.
			if(wire.getState(0)==0) break;
			}
		if(wire==null||wire.getState(0)==1||wire.getEntity(0)==null) return false;
		// The chosen wire must also lie within the same 50-unit vertical band as the river.
		if(Math.abs(wire.originY-originY)>vertdistance) return false;
		return true;
		}
	}
