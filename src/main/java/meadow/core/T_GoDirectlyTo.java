package meadow.core;

/**
 * Steps straight toward the target, ignoring walls. A lifeless target must be within 50 and a
 * living one within 200, so an alive target at 150 ends the task.
 */
public class T_GoDirectlyTo extends Task {
  
  Entity toGoTo;
  public T_GoDirectlyTo(LifeformEntity executing, Entity toGoTo) {
    super(executing);
    this.toGoTo=toGoTo;
    id="goto";
  }
  
  @Override
    public void computeNextAction(){
      if(executing.getNextAction()==null){
        if((!toGoTo.isAlive() && MeadowArithmetics.distance(executing,toGoTo)> 50)||
           (MeadowArithmetics.distance(executing,toGoTo)> 200)){
          executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
          executing.setNextAction(new Action(1));
        } else{
          executing.getTasks().fulfillCurrentTask();
        }
      }
    }
  
  
}
