/*
 * Keeps facing the target while within 200 and pushes a T_GoTo once the target is farther away. It
 * never ends on its own.
 */
package meadow.core;

public class T_Follow extends Task {
  
  Entity toFollow;
  public T_Follow(LifeformEntity executing, Entity toFollow) {
    super(executing);
    this.toFollow=toFollow;
    id="follow";
  }
  
  @Override
  public String getID(){
    return id;
  }

  @Override
    public void computeNextAction(){
      if(executing.getNextAction()==null){
        if(MeadowArithmetics.distance(executing,toFollow)> 200){
          executing.getTasks().addTask(new T_GoTo(executing,toFollow));
        } else{
          executing.setDirection(MeadowArithmetics.heading(executing,toFollow));
        }
      }
    }
  
  @Override
   public void idleAction(){
    // While a priority-0 T_GoTo is on top and the target is within 100, this pops those tasks and
    // halts the figure facing the target.
    if(executing!=null && toFollow!=null && MeadowArithmetics.distance(executing,toFollow)< 100){
      executing.getTasks().fulfillCurrentTasks(0);
      executing.setDirection(MeadowArithmetics.heading(executing,toFollow));
      executing.setCurrentAction(null);
      executing.setNextAction(null);
    }
  }
   
}
