/*
 * A first-in, first-out queue of perceived entities built as a doubly linked list. insert appends
 * at the tail and popHead removes from the head, while length tracks the element count.
 */
package meadow.core;

public class PerceptionList{
	
	public class PerceptionElement{
		
		private PerceptionElement prev;
		private PerceptionElement next;
		private Entity perception;
		
		public PerceptionElement(Entity perception){
			this.perception=perception;
		}
		public Entity getPerception(){
			return perception;
		}
		public PerceptionElement getNext(){
			return next;
		}
		public PerceptionElement getPrev(){
			return prev;
		}
		public void setNext(PerceptionElement next){
			this.next=next;
		}
		public void setNext(){
			this.next=null;
		}
		public void setPrev(PerceptionElement prev){
			this.prev=prev;
		}
		public void setPrev(){
			this.prev=null;
		}
		
	}
	
	private PerceptionElement head;
	private PerceptionElement last;
	private int length=0;
	
	public PerceptionList(){
		head=null;
		last=null;
	}
	public int getLength(){
		return length;
	}
	/**
	 * Returns null on an empty list, which looks the same as popping a null perception.
	 */
	public Entity popHead(){
		if (head==null)
			return null;
		PerceptionElement element=head;
		// A single element empties the list so that last is cleared as well as head.
		if (head==last){
			this.empty();
		}else{
			head=element.getNext();
			head.setPrev();
			length--;
		}
		return element.getPerception();
	}
	
	public void empty(){
		head=null;
		last=null;
		length=0;
	}

	/**
	 * Null perceptions are accepted and counted like any other entity.
	 */
	public void insert(Entity perception){
		PerceptionElement element=new PerceptionElement(perception);
		length++;
		if (head==null){
			head=element;
			last=element;
		}else{
			last.setNext(element);
			element.setPrev(last);
			last=element;
		}
	}
	
	
}
