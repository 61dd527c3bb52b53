/*
 * Base for moving, talking characters: it holds the speed, the running action with one queued
 * follow-up, a task stack and the inventory. Each tick, processNextAction advances or replaces the
 * action and counts down speech. currentImage picks a frame and, while walking, calls step so the
 * meadow moves the figure. A dialog freezes both action progress and walking frames.
 */
package meadow.core;

import java.awt.Image;

public class LifeformEntity extends SolidEntity {
  protected double maxSpeed; // maximum running speed of entity in peas/timebase
  // of Meadow
  protected Action currentAction;
  protected Action nextAction;
  /**
   * Passed to the graphics loader as the number of action sets, and used for the action set up
   * when no current action exists.
   */
  static final int ACTIONS = 8;
  public TaskStack tasks = null;
  
  public LifeformEntity (){
    inv = new Inventory();
  }
  /**
   * Graphics come as [action][direction][frame]; size and foot anchor are read from the first
   * standing frame.
   */
  public LifeformEntity(Meadow meadow, int x, int y, String id){
    this.meadow = meadow;
    linkedEntities = new Entity[LINKED];
    states = new int[LINKED];
    gfx = meadow.getMCP().getLoadedGraphics().getGfx(id,ACTIONS);
    gfxIcon = meadow.getMCP().getGfxIcons().getGfx(id);
    currentGFXID = id;
    originX=x;
    originY=y;
    direction=6;
    setSerialNumber(-1);
    controlledByPlayer = false;
    currentAction = new Action();
    maxSpeed = 5.3;
    inv = new Inventory();
    tasks = new TaskStack ();
    height = gfx[0][0][0].getHeight(meadow.getMCP());
    width = gfx[0][0][0].getWidth(meadow.getMCP());
    upperLeftX = width/2;
    upperLeftY = height - width/4;
    // A width of 0 means the image size is not known yet, so a fixed anchor is used instead.
    if (upperLeftX==0){
      upperLeftX=30;    // default
      upperLeftY=45;    // Wert
    }
    // The entity registers itself, so building it is enough to put it on the meadow.
    meadow.addEntity(this);
  }
  public void setMaxSpeed(double speed){
    maxSpeed=speed;
  }
  public void  step(){    // CONNECTED TO MEADOW
    if (meadow!=null) meadow.step(this);
  }
  public double getMaxSpeed(){
    return maxSpeed;
  }
/*
 ********************************************************************************
 * Those following are the Accessor Methods
 ********************************************************************************
 ********************************************************************************
 */
public void setPlayerControl(boolean playerControl){
  if (playerControl) controlledByPlayer = true;
  else controlledByPlayer = false;
}
public void setNextAction(Action nextAction){
  this.nextAction = nextAction;
}
public Action getNextAction(){
  return nextAction ;
}
public void setCurrentAction(Action currentAction){
  this.currentAction = currentAction;
}
public Action getCurrentAction(){
  return currentAction ;
}
public TaskStack getTasks (){
	  return tasks;
  }
public boolean isMoving(){
  if (currentAction.getActionInt() == 1 && !havingDialog) return true;
  return false;
}
/**
 * When the current action's time runs out, a copy of the queued action takes over and the queue is
 * cleared, or else an idle Action(0,1) starts. Speech is a sequence of blocks: each call lowers
 * the time of the current block, and once it drops below 0 the next block begins.
 */
public void processNextAction (){
	if (currentAction != null){
		if (!havingDialog) currentAction.process ();
		if (currentAction.remainingTime()<=0){
		  if (nextAction != null){
			  currentAction = nextAction.copy();
			  nextAction=null;
		  }
		  else currentAction =new Action (0, 1);
		}
                if (remainingTalkingTime!=null)
                    if (currentTalkingIndex<remainingTalkingTime.length){
                        remainingTalkingTime[currentTalkingIndex]--;
                        if (remainingTalkingTime[currentTalkingIndex]<0) currentTalkingIndex++;
                    }
	}
	else currentAction= new Action (0, ACTIONS);
}
public boolean isAlive(){
  return true;
}
public boolean isTalking(){
    return ((remainingTalkingTime!=null)&&(currentTalkingIndex<remainingTalkingTime.length));
}
  public void isLookedAt(LifeformEntity origin){
    String[][] text = {{ "Eine Person" }};  
    int[] length={15};
    origin.talk(text,length);
  }
  /**
   * Action 1 walks: frame i=7-remaining%8 counts down through 7..0, so remaining 10 gives frame 5.
   * Frames 3 and 7 each call step, giving two steps per eight ticks. Any other action, or a
   * dialog, shows the first frame of set 0.
   */
  public Image currentImage(){
     if (currentAction.getActionInt()==1 && !havingDialog){
      int i=7-currentAction.remainingTime()%8;
      if (i==3||i==7) step();      
      return gfx[1][direction][i];
    }
    else return gfx[0][direction][0];
  }
    public String getGFXID(){
    return "lifeform";
  }
    
    /**
     * Adds the task count and current task ID only when tasks exist.
     */
    public String toString(){
    String t = "";
    if (getTasks().getLength () > 0)
	t = t + getTasks().getLength () + " " + getTasks().getCurrentTask().getID();
    if (isTalking())
	return "== "+serialNumber+" : "+getGFXID()+" is "+currentAction.getActionString()+" "+
	    currentAction.remainingTime()+" at "+originX+"x"+originY+" and talking   "
	    // Task Stuff
	    + t;
    else
      return "== "+serialNumber+" : "+getGFXID()+" is "+currentAction.getActionString()+" "+
	  currentAction.remainingTime()+" at "+originX+"x"+originY+"  "
	    // Task Stuff
	  + t;
  }
    public void reloadGFX(){
      gfx = meadow.getMCP().getLoadedGraphics().getGfx(getCurrentGFXID(),ACTIONS);
      gfxIcon = meadow.getMCP().getGfxIcons().getGfx(getCurrentGFXID());
    }
    public boolean talkable(){
        return true;
    }
    
}
