/*
 * Queues action 0 for the given time. Limit 0 then pops this priority-0 task at once, and the
 * queued action carries the wait.
 */
package meadow.core;

public class T_Wait extends Task {
    int time=0;
  public T_Wait(LifeformEntity executing,int time) {
    super(executing);
    id="wait";
    priority=0;
    this.time=time;
  }
  
  @Override
    public void computeNextAction(){
      if(executing.getNextAction()==null){
        executing.setNextAction(new Action(0,time));
        executing.getTasks().fulfillCurrentTask(0);
      }
    }
  
}
