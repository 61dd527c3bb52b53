/*
 * Uses a target. It pushes T_GoTo when farther than 100, otherwise it queues action 4 on the
 * target. Unlike T_Take, it does not promote the queued action to current.
 */
package meadow.core;

public class T_Use extends Task {
  
  Entity toUse;
  
  public T_Use(LifeformEntity executing, Entity toUse) {
    super(executing);
    this.toUse=toUse;
    id="use";
  }
  
  public T_Use(LifeformEntity executing,String id) {
    super(executing);
    // This is the nearest entity of the given kind. When none exists, the branch at 684 makes the
    // figure say it finds no more.
    toUse=MeadowArithmetics.nextOfKindTo(executing, id);
    this.id="use";
  }
  
  @Override
  public void computeNextAction(){
    if(executing.getNextAction()==null){
      if(toUse!=null){
        if(MeadowArithmetics.distance(executing,toUse)> 100){
          executing.getTasks().addTask(new T_GoTo(executing,toUse));
        } else{
          try{
            executing.setDirection(MeadowArithmetics.heading(executing,toUse));
            executing.setNextAction(new Action(4,toUse));
            executing.getTasks().fulfillCurrentTask();
          } catch(NullPointerException e){
            String[][] text = {{"Ist nicht mehr hier!"}};
            int t[]={18};
            executing.talk(text,t);
            executing.getTasks().fulfillCurrentTask();
          }
        }
      } else{
        executing.getTasks().fulfillCurrentTask();
        String[][] text = {{"Ich finde keine","    mehr"}};
        int t[]={15};
        executing.talk(text,t);
      }
    }
  }
  
}
