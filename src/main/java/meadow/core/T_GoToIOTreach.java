package meadow.core;

/**
 * Walks to an intermediate target only while the real goal is blocked and the intermediate one is
 * in sight. That walk stops at 50 for a lifeless target or 200 for any target. In every other
 * case, fillWithWaypointsTo routes to the intermediate target.
 */
public class T_GoToIOTreach extends Task {
  
  Entity toGoTo;
  Entity toReach;
  public T_GoToIOTreach(LifeformEntity executing, Entity toGoTo, Entity toReach) {
    super(executing);
    this.toGoTo=toGoTo;
    this.toReach=toReach;
    id="gotoiotreach";
    priority=0;
  }
  
  @Override
    public void computeNextAction(){
      if(executing.getNextAction()==null){
        if(MeadowArithmetics.isBlocked(executing,toReach)){
          if(!MeadowArithmetics.isBlocked(executing,toGoTo)){
            if((!toGoTo.isAlive() && MeadowArithmetics.distance(executing,toGoTo)> 50)||
               (MeadowArithmetics.distance(executing,toGoTo)> 200)){
              executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
              executing.setNextAction(new Action(1));
            } else{
              executing.getTasks().fulfillCurrentTask();
            }
          }else{
            MeadowArithmetics.fillWithWaypointsTo(executing,toGoTo);
          }
        } else{
          MeadowArithmetics.fillWithWaypointsTo(executing,toGoTo);
        }
      }
    }
   
}
