package meadow.core;

import java.io.Serializable;

/**
 * Doubly linked, and only the head is ever removed; last is not updated after removals.
 */
public class TaskStack implements Serializable { // Stapel der anstehenden Aufgaben; head ist die aktuelle Aufgabe
  
  public TaskElement head; // Oberstes Element des Stapels
  private TaskElement last;
  private int length=0;
  
  public class TaskElement implements Serializable {
    private TaskElement prev, next;
    private Task task;
    
    public TaskElement(Task task) {
      this.task = task;
    }
    
    public Task getTask(){
      return task;
    } // R\u00fcckgabe der Aufgabe dieses Listenelements
    
    public TaskElement getNext(){
      return next;
    } // R\u00fcckgabe des folgenden Listenelements
    
    public TaskElement getPrev(){
      return prev;
    } // R\u00fcckgabe des vorhergehenden Listenelements
    
    public void setNext(TaskElement next){
      this.next = next;
    }  // Setze das n\u00e4chste Listenelement
    
    public void setNext(){
      this.next=null;
    }
    
    public void setPrev(TaskElement prev){
      this.prev = prev;
    } // Setze das vorhergehende Listenelement
    
    public void setPrev(){
      this.prev=null;
    }
  }
  
  public TaskStack() {
    head = null;
    last = null;
  } // Ein neuer Stapel ist leer
  
  public int getLength(){
    return length;
  }
  
  public Task getCurrentTask(){
    if(head!=null)return head.getTask();
    return null;
  } // Erhalte die Task, die gerade ansteht
  
  public void empty(){
    this.head=null;
    this.last=null;
    length=0;
  } // Leert den Stapel
  
  public void addTask(Task task){
    TaskElement k = new TaskElement(task);
    length++;
    if(head==null){
      this.head = k;
      this.last = k;
    }else{
        head.setPrev(k);
      k.setNext(head);
      head=k;
    }
  }// Lege die neue Task oben auf den Stapel
  
  public void computeCurrentTask(){
    if(this.head!= null) {
      // die erste tiefer liegende Task mit h\u00f6herer Priorit\u00e4t als die aktuelle darf ihre idleAction ausf\u00fchren
      int p = head.getTask().priority();
      TaskElement current = head;
      // Skips the head, then finds the first lower task with a strictly higher priority.
      do current = current.getNext();
      while(current != null && current.getTask().priority()<= p);
      if(current != null)current.getTask().idleAction();
      // Rechecks head, since idleAction may have emptied the stack.
      if(this.head!=null)head.getTask().computeNextAction();
    }
  } // Bearbeite die aktuelle Task
  
  public void fulfillCurrentTask(){
    this.fulfillCurrentTask(0);
  }
  
  public boolean fulfillCurrentTask(int highestPriority){
    if(this.length == 0) return false;
    else if(this.head.getTask().priority()<= highestPriority){
      if(this.length == 1) this.empty();
      if(this.length > 1){
        this.head = this.head.getNext();
        this.head.setPrev();
        this.length--;
      }
      return true;
    }else return false; // Entfernt die aktuelle Task, wenn ihre Priorit\u00e4t h\u00f6chstens highestPriority ist
  }
  
  /**
   * Pops tasks until the head exceeds the limit or the stack is empty.
   */
  public void fulfillCurrentTasks(int highestPriority){
    while(fulfillCurrentTask(highestPriority));
  }
  
}
