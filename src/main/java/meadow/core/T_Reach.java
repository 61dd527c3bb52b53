package meadow.core;

/**
 * Final approach after walking. It faces the target each tick and ends once inside the radius. It
 * also ends as soon as the figure has no current action or only action 0.
 */
public class T_Reach extends Task {
  
  float distance;
  
  Entity toGoTo;
  public T_Reach(LifeformEntity executing, Entity toGoTo, float distance) {
    super(executing);
    this.toGoTo=toGoTo;
    this.distance=distance;
    id="reach";
    priority=1;
  }
  
  public T_Reach(LifeformEntity executing, Entity toGoTo) {
      this(executing,toGoTo,1);
      float d;
      // Dummy targets need 25 and others 66, and this overwrites the 1 passed above.
      if(toGoTo.isDummy())d=25; else d=66;
      this.distance=d;
  }
  
  @Override
  public String getID(){
    return id;
  }
  
  @Override
    public void computeNextAction(){
        executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
        float dist = (float)MeadowArithmetics.distance(executing,toGoTo);
        if(dist<distance) {
          // Clearing both actions here cuts short any walk still running.
          executing.getTasks().fulfillCurrentTask(1);
          executing.setCurrentAction(null);
          executing.setNextAction(null);
        }else if(executing.getCurrentAction()==null || executing.getCurrentAction().getActionInt()==0) executing.getTasks().fulfillCurrentTask(1);
    }
  
  @Override
   public void idleAction(){}
}
