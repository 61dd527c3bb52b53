/*
 * Picks up a target. It pushes T_GoTo when farther than 100, otherwise it queues action 3 on the
 * target and asks to be fulfilled.
 */
package meadow.core;

public class T_Take extends Task {
  
  Entity toTake;
  
  public T_Take(LifeformEntity executing,Entity toTake) {
    super(executing);
    this.toTake=toTake;
    id="take";
  }
  
  public T_Take(LifeformEntity executing,String id) {
    super(executing);
    // This is the nearest entity of the given kind, possibly null.
    toTake=MeadowArithmetics.nextOfKindTo(executing, id);
    this.id="take";
  }
  
  @Override
  public void computeNextAction(){
    if(executing.getNextAction()==null){
      if(toTake!=null){
        if(MeadowArithmetics.distance(executing,toTake)> 100){
          executing.getTasks().addTask(new T_GoTo(executing,toTake));
          // The pushed T_GoTo is computed in the same tick, so movement starts at once.
          executing.getTasks().computeCurrentTask();
        } else{
          try{
            executing.setDirection(MeadowArithmetics.heading(executing,toTake));
            executing.setNextAction(new Action(3,toTake));
            executing.getTasks().fulfillCurrentTask();
          }catch(NullPointerException e){
            // A null target while acting ends in this remark instead of an exception.
            String[][] text = {{"Ist nicht mehr hier!"}};
            int t[]={18};
            executing.talk(text,t);
            executing.getTasks().fulfillCurrentTask();
          }
        }
      } else{
        executing.getTasks().fulfillCurrentTask();
      }
      // An idle figure starts the queued take action at once.
      if(executing.getCurrentAction()== null){
        executing.setCurrentAction(executing.getNextAction());
        executing.setNextAction(null);
      }
    }
  }
  
}
