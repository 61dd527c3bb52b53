/*
 * Plans movement toward a target one step at a time and pops itself on arrival. Open line of sight
 * in the same meadow leads to direct steps. A waypoint in another meadow leads toward the nearest
 * teleporter. Any other case is handed to fillWithWaypointsTo. Its priority of 0 lets priority-1
 * tasks below it use idleAction to take over once close.
 */
package meadow.core;

public class T_GoTo extends Task {
  
  Entity toGoTo;
  public T_GoTo(LifeformEntity executing, Entity toGoTo) {
    super(executing);
    this.toGoTo=toGoTo;
    id="goto";
    priority=0;
  }
  
  @Override
  public String getID(){
    return id;
  }
  
  @Override
    public void computeNextAction(){
	// Within 50 the task is popped at once and plans nothing more.
	if(MeadowArithmetics.distance(executing,toGoTo)<50){
		executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
		executing.getTasks().fulfillCurrentTask();
		return;
	}
      if(executing.getNextAction()==null){
        if(!MeadowArithmetics.isBlocked(executing,toGoTo) && executing.getMeadow()==toGoTo.getMeadow()){
          // Non-waypoint targets count as reached at 100. A waypoint uses its own distance field
          // as the radius.
          if((!toGoTo.isAlive() && !toGoTo.isWaypoint() && MeadowArithmetics.distance(executing,toGoTo)> 100)||
             (!toGoTo.isWaypoint() && MeadowArithmetics.distance(executing,toGoTo)> 100)||
             (toGoTo.isWaypoint() && MeadowArithmetics.distance(executing,toGoTo)> ((Waypoint)toGoTo).distance)){
            executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
            executing.setNextAction(new Action(1));
          } else{
            executing.getTasks().fulfillCurrentTask();
            // If the next task is another T_GoTo whose target is blocked, four extra steps
            // continue past this target first.
            if(executing.getTasks().getCurrentTask()!=null && executing.getTasks().getCurrentTask() instanceof T_GoTo && MeadowArithmetics.isBlocked(executing,((T_GoTo)executing.getTasks().getCurrentTask()).toGoTo)){
              executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
              executing.setNextAction(new Action(1,4));
            }
          }
        }else if(toGoTo.isWaypoint() && toGoTo.getMeadow()!= executing.getMeadow()){
          // Only waypoints get teleporter routing. Other targets in a different meadow fall to the
          // else branch.
          executing.setDirection(MeadowArithmetics.heading(executing,MeadowArithmetics.nextTeleporterTo(executing,toGoTo.getMeadow())));
          executing.setNextAction(new Action(1,4));
        }else{
          MeadowArithmetics.fillWithWaypointsTo(executing,toGoTo);
        }
        // Without this promotion, the planned action would wait one tick before starting.
        if(executing.getCurrentAction()== null){
          executing.setCurrentAction(executing.getNextAction());
          executing.setNextAction(null);
        }
      }
    }
  
  @Override
   public void idleAction(){
    // At 33 or closer with a clear path, the head is popped, provided its priority is at most 0.
    if(!MeadowArithmetics.isBlocked(executing,toGoTo) && executing.getMeadow()==toGoTo.getMeadow() && MeadowArithmetics.distance(executing,toGoTo)< 33){
      executing.getTasks().fulfillCurrentTask(0);
    }
  }
   
}
