/*
 * When a non-player figure other than the red ant comes within 200 of the trigger, it complains
 * once and pushes a task to make the linked bed.
 */
package meadow.core;

/**
 * L\u00e4sst eine nicht vom Spieler gesteuerte Figur in der N\u00e4he das ungemachte Bett machen
 *
 */

public class TE_Bettmachen extends TriggerEntity {

	Bed bed;
	
	public TE_Bettmachen(Meadow meadow, int originX, int originY) {
		super(meadow, originX, originY);
		distance= 200;
	}
	
	public void setBed(Bed bed) { this.bed = bed; }

	@Override
	public void triggeredAction(SolidEntity entity) {
		if(bed == null || bed.gemacht) return;
		else if(entity.getGFXID() != "redant") {
			if(!entity.controlledByPlayer){
				// A figure already on its bed-making task is skipped, so repeated triggers do not
				// stack copies of the task.
				if(((LifeformEntity)entity).getTasks().getCurrentTask().getID() != "bettmachen") {
					String[][] t = {{"    Ich hasse es,   "," wenn das Bett nicht","     gemacht ist    "}};
					int[] tt = {20};
					entity.talk(t, tt);
					
					((LifeformEntity)entity).getTasks().addTask(new T_Bettmachen(((LifeformEntity)entity), bed));
				}
			}
		}
	}
}
