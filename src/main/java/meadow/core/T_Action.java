/*
 * Runs one numbered action, optionally with a tool, on a target. It first pushes T_GoExactlyTo
 * until the figure is within 100. It then queues the action and pops itself.
 */
package meadow.core;

public class T_Action extends Task {
	Entity aim;
	
	Entity tool;
	
  public T_Action(LifeformEntity executing,Entity aim,int actionInt) {
    super(executing);
    this.aim=aim;
    this.actionInt=actionInt;
    // The id encodes the action, for example "action_3" for action 3.
    id=new StringBuffer().append("action_").append(actionInt).toString();
    priority=1;
  }
  public T_Action(LifeformEntity executing,Entity aim,Entity tool,int actionInt) {
	    this(executing, aim, actionInt);
	    this.tool=tool;
  }
  
  int actionInt;
  
  @Override
  public void computeNextAction(){
    if(executing.getNextAction()==null){
      if(aim!=null){
        if(MeadowArithmetics.distance(executing,aim)> 100){
          // The approach task sits above this one and runs first. This task resumes once that task
          // has been popped.
          executing.getTasks().addTask(new T_GoExactlyTo(executing,aim));
        } else{
          try{
        	    executing.setDirection(MeadowArithmetics.heading(executing,aim));
            executing.setNextAction(new Action(actionInt,aim,tool));
          	// Limit 1 pops this task, since its priority is 1.
          	executing.getTasks().fulfillCurrentTask(1);
          }catch(NullPointerException e){
          }
        }
      }else executing.getTasks().fulfillCurrentTask(1);
      // An idle figure starts the queued action at once instead of waiting a tick.
      if(executing.getCurrentAction()== null){
        executing.setCurrentAction(executing.getNextAction());
        executing.setNextAction(null);
      }
    }
  }
  
   @Override
   public void idleAction(){
    // This runs when a lower-priority task, such as a T_GoTo, is on top. Once within 100 it pops
    // those priority-0 tasks and stops the figure.
    if(executing!=null && aim!=null && MeadowArithmetics.distance(executing,aim)< 100){
      executing.getTasks().fulfillCurrentTasks(0);
      executing.setDirection(MeadowArithmetics.heading(executing,aim));
      executing.setCurrentAction(null);
      executing.setNextAction(null);
    }
  }
   
}
