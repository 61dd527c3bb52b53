/*
 * Base task with empty hooks. Priority defaults to 1, and fulfillCurrentTask(p) pops a task only
 * when its priority is at most p.
 */
package meadow.core;

import java.io.Serializable;

public class Task implements Serializable {
  public  LifeformEntity executing;
  public String id;
  public int priority;
  
  public Task(LifeformEntity executing) {
    this.executing=executing;
    priority=1;
    this.id="task";
  }
  
  public int priority(){
    return priority;
  }
  
  public String getID(){
    return id;
  }
  
  public  void computeNextAction(){
    if(executing.getNextAction()==null) {}
  }
  
  public  void idleAction(){
    if(executing.getNextAction()==null) {}
  }
  
}
