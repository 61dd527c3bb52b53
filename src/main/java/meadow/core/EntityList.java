/*
 * A doubly linked list of entities that insert keeps in ascending originY order. Each entity
 * points back at its own node, so delete needs no search. sort and sortImproved reorder the list
 * after positions change, the current cursor drives getNextEntity, and the lookups match on
 * getGFXID.
 */
package meadow.core;

import java.io.Serializable;
import java.util.Vector;

public class EntityList implements Serializable {


	
	protected
		EntityElement head,
				last,
				current;
	protected
		int length = 0;



	
	public EntityList() {
		super();
		head = null;
		last = null;
		current = null;
	}



	public boolean isEmpty() {
		return (head == null);
	}


	public int getLength() {
		return length;
	}

	public Entity getHead() {
		if (head != null)
			return head.getEntity();
		else
			return null;
	}
	public Entity getLast() {
		if (last != null)
			return last.getEntity();
		else
			return null;
	}
	/**
	 * Walks from head to the first node whose originY is not smaller than the new entity's, then
	 * links the new node before it. For example, with Ys 10, 20, 30, inserting 20 stops at the
	 * existing 20 and goes before it, while inserting 40 runs off the end and is appended.
	 */
	public void insert(Entity tmp) {
		length++;
		EntityElement n,
					 k;

		n = new EntityElement(tmp);

		if (head == null) {
			head = n;
			last = n;
			return;
		}
		if (n.getEntity().getOriginY() < head.getEntity().getOriginY()) {
			head.setPrev(n);
			n.setNext(head);
			head = n;
			return;
		}
		k = head;
		while (k != null && n.getEntity().getOriginY() > k.getEntity().getOriginY())
			k = k.getNext();

		if (k == null) {
			last.setNext(n);
			n.setPrev(last);
			last = n;
			return;
		}
		if (head == k) {
			head = n;
		} else {
			k.getPrev().setNext(n);
			n.setPrev(k.getPrev());
		}
		n.setNext(k);
		k.setPrev(n);
	}




	/**
	 * The entity must already be in this list, because its element field is used as its node
	 * without checking. length goes down before the unlinking, and every branch clears the
	 * entity's element.
	 */
	public void delete(Entity los) {
		EntityElement k = los.getElement();
		length--;

		if (k == head && k == last) {
			empty();
			los.setElement();
			return;
		};
		if (k == head) {
			head = k.getNext();
			head.setPrev();
			los.setElement();
			k.setNext();
			return;
		};
		if (k == last) {
			last = k.getPrev();
			last.setNext();
			los.setElement();
			k.setPrev();
			return;
		};

		k.getPrev().setNext(k.getNext());
		k.getNext().setPrev(k.getPrev());
		k.setPrev();
		k.setNext();
		los.setElement();
	}

	public void empty() {
		head = null;
		last = null;
		length = 0;
	}


	/**
	 * Returns each entity one call late. For A, B the calls give null, A, B, then null again as
	 * current goes back to head, so null marks the start of each pass. An empty list always gives
	 * null.
	 */
	public Entity getNextEntity() {
		if(current == null) {
			current = head;
			return null;
		} else {
			current = current.getNext();
			if(current != null)
				return current.getPrev().getEntity();
			else
				return last.getEntity();
		}
	}



    /**
     * Makes one bubble pass, swapping entities between neighbouring nodes instead of relinking the
     * nodes, and updates both back-references. For example, Ys 30, 10, 20 become 10, 20, 30 in one
     * call, but 20, 30, 10 become 20, 10, 30.
     */
    public void sort() {
		Entity tmp;
		EntityElement k = head;
		while(k != last) {
			if(k.getEntity().getOriginY() > k.getNext().getEntity().getOriginY()) {
				tmp = k.getEntity();
				k.setEntity(k.getNext().getEntity());
				k.getEntity().setElement(k);
				k.getNext().setEntity(tmp);
				tmp.setElement(k.getNext());
			}
				k = k.getNext();
		};
	}


    /**
     * Each node n that is out of place is moved back past every earlier node with a larger
     * originY, or to the head if there is none. Scanning then continues from just after where n
     * was placed.
     */
    public void sortImproved() {
		EntityElement n,
					  k = head;
		while(k != last) {
            if(k.getEntity().getOriginY() > k.getNext().getEntity().getOriginY()) {
				n = k.getNext();

                do {
                    k = k.getPrev();
                } while(k != null && k.getEntity().getOriginY() > n.getEntity().getOriginY());

					if(n == last) {
						last = n.getPrev();
						n.getPrev().setNext();
					} else {
						n.getPrev().setNext(n.getNext());
						n.getNext().setPrev(n.getPrev());
					}

					if(k == null) {
						head.setPrev(n);
						n.setNext(head);
						n.setPrev();
						head = n;
						k    = head;
					} else {
						if(k == last) {
							last = n;
						} else {
							k.getNext().setPrev(n);
							n.setNext(k.getNext());
						}
						k.setNext(n);
						n.setPrev(k);
					}
            }
            k = k.getNext();
        };
    }

    /**
     * A null argument counts as contained.
     */
    public boolean contains(Entity ent) {
		if(ent == null)
			return true;
		for(EntityElement e = head; e != null; e = e.getNext())
			if(e.getEntity() == ent)
				return true;
		return false;
    }

    public Entity get(String ent) {
		if( ent == null) {
			return null;
		}
		for(EntityElement e= head; e != null; e = e.getNext()) {
			if( e.getEntity().getGFXID().equals(ent))
				return e.getEntity();
		}
		return null;
	}

	/**
	 * Returns null for a null id, but an empty Vector when nothing matches.
	 */
	public Vector getMultiple(String ent) {
		Vector v = new Vector();

		if( ent == null)
			return null;
		for(EntityElement e= head; e != null; e = e.getNext()) {
			if( e.getEntity().getGFXID().equals(ent))
				v.add(e.getEntity());
		}
		return v;
	}



    public Vector getLifeforms() {
		Vector v = new Vector();

		for(EntityElement e= head; e != null; e = e.getNext()) {
			if(e.getEntity().isAlive()) {
				v.add(e.getEntity());
			}
		}

		return v;
	}
}
