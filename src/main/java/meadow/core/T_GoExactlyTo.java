/*
 * Brings the figure to within a precise number of steps of a target. When farther than 100 it
 * pushes T_GoTo. Once inside 100, it replaces itself with a fixed-length walk and a T_Reach,
 * unless the target is an exit. Both hooks do this, and idleAction also does it when T_GoTo is
 * still on top.
 */
package meadow.core;

public class T_GoExactlyTo extends Task {
  
  Entity toGoTo;
  public T_GoExactlyTo(LifeformEntity executing, Entity toGoTo) {
    super(executing);
    this.toGoTo=toGoTo;
    id="goexactlyto";
    priority = 1;
  }
  
  @Override
  public String getID(){
    return id;
  }

  @Override
    public void computeNextAction(){
      System.out.println("+ "+ (int)MeadowArithmetics.distance(executing,toGoTo) +" / "+ 25);
      float dist = (float)MeadowArithmetics.distance(executing,toGoTo);
      if(dist < 100){
        executing.getTasks().fulfillCurrentTasks(0);
        // Example: a distance of 90 at maximum speed 10 gives 9 steps, so the walk action gets 8.
        int steps = (int)(dist/(float)executing.getMaxSpeed());
        executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
        executing.setCurrentAction(new Action(1,steps-1));
        executing.setNextAction(null);
        // Limit 1 pops this task itself, because it has priority 1, and the T_Reach goes on top.
        executing.getTasks().fulfillCurrentTask(1);
        if(!toGoTo.isExit())executing.getTasks().addTask(new T_Reach(executing,toGoTo));
        return;
      }
      else executing.getTasks().addTask(new T_GoTo(executing,toGoTo));
    }
  
  @Override
   public void idleAction(){
    // When this runs under a priority-0 T_GoTo, fulfillCurrentTasks(0) pops those tasks, so limit
    // 1 then pops this task.
    if(executing!=null && toGoTo!=null && MeadowArithmetics.distance(executing,toGoTo)< 100 && !MeadowArithmetics.isBlocked(executing,toGoTo)){
      float dist = (float)MeadowArithmetics.distance(executing,toGoTo);
      int steps = (int)(dist/(float)executing.getMaxSpeed());
      executing.getTasks().fulfillCurrentTasks(0);
      executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
      executing.setCurrentAction(new Action(1,steps-1));
      executing.setNextAction(null);
      executing.getTasks().fulfillCurrentTask(1);
      if(!toGoTo.isExit())executing.getTasks().addTask(new T_Reach(executing,toGoTo));
      return;
    }
    // If a wall blocks a close target in the same meadow, the figure stops instead of walking.
    // T_Reach then still checks the distance.
    if(MeadowArithmetics.isBlocked(executing,toGoTo) && executing.getMeadow()==toGoTo.getMeadow() && MeadowArithmetics.distance(executing,toGoTo)< 100){
      executing.getTasks().fulfillCurrentTasks(0);
      executing.setDirection(MeadowArithmetics.heading(executing,toGoTo));
      executing.setCurrentAction(null);
      executing.setNextAction(null);
      executing.getTasks().fulfillCurrentTask(1);
      if(!toGoTo.isExit())executing.getTasks().addTask(new T_Reach(executing,toGoTo));
    }
  }
   
}
