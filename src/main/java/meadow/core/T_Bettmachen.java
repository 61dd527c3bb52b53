/*
 * Makes an unmade bed. The figure takes single movement steps toward the bed until it is within
 * 100. It then starts action 4 on the bed directly as its current action.
 */
package meadow.core;

public class T_Bettmachen extends Task {
  
  Bed toBettmachen;
  
  public T_Bettmachen(LifeformEntity executing,Bed toBettmachen) {
    super(executing);
    this.toBettmachen=toBettmachen;
    id="bettmachen";
  }
  
  public T_Bettmachen(LifeformEntity executing,String id) {
    super(executing);
    // The bed is the nearest entity of the given kind. A null result leads to the branch at 316.
    toBettmachen=(Bed)MeadowArithmetics.nextOfKindTo(executing, id);
    this.id="bettmachen";
  }
  
  @Override
  public void computeNextAction(){
    if(executing.getNextAction()==null){
      if(toBettmachen!=null){
        if(MeadowArithmetics.distance(executing,toBettmachen)> 100){
          executing.setDirection(MeadowArithmetics.heading(executing,toBettmachen));
          executing.setNextAction(new Action(1));
        } else{
          try{
            // A bed that is already made gets no action, and the task still asks to be fulfilled.
            if(!toBettmachen.gemacht) {
            	executing.setDirection(MeadowArithmetics.heading(executing,toBettmachen));
                executing.setCurrentAction(new Action(4,toBettmachen));
            }
            executing.getTasks().fulfillCurrentTask();
          } catch(NullPointerException e){
            // A null target while acting ends in this remark instead of an exception.
            String[][] text = {{"Ist nicht mehr hier!"}};
            int t[]={18};
            executing.talk(text,t);
            executing.getTasks().fulfillCurrentTask();
          }
        }
      }else{
        executing.getTasks().fulfillCurrentTask();
      }
    }
  }
  
}
