/*
 * A doubly linked node that holds one Entity; EntityList uses it.
 */
package meadow.core;

import java.io.Serializable;

public class EntityElement implements Serializable {

	private EntityElement prev;
	private EntityElement next;

	private Entity ent;



	public EntityElement(Entity tmp) {
		super();
		ent = tmp;
		tmp.setElement(this);
	}
	/**
	 * When nr is 0, the entity's element back-reference is left unchanged, so this node is not
	 * registered as the entity's node. Any other nr registers it, like the one-argument
	 * constructor does.
	 */
	public EntityElement(Entity tmp, int nr) {
		super();
		ent = tmp;
		if (nr != 0) {
			tmp.setElement(this);
		}
	}
	public Entity getEntity() {
		return ent;
	}
	public void setEntity(Entity p) {
		ent = p;
	}
	public EntityElement getNext() {
		return next;
	}
	public EntityElement getPrev() {
		return prev;
	}
	public void setNext(EntityElement p) {
		next = p;
	}
	public void setNext() {
		next = null;
	}
	public void setPrev(EntityElement p) {
		prev = p;
	}
	public void setPrev() {
		prev = null;
	}
}
