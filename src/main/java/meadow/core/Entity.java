/*
 * Base type for everything placed in a meadow. It holds a position, the owning Meadow, an optional
 * inventory, its node in an EntityList, and numbered link and state slots. The boolean capability
 * methods give defaults that subclasses override, and the is...By methods are the hooks run when a
 * lifeform looks at, takes, uses, pushes or drops it. By default the play...Animation methods
 * follow the matching capability flags.
 */
package meadow.core;

import java.awt.Image;
import java.io.Serializable;

public abstract class Entity implements Serializable {


	
	/**
	 * Number of drawing layers; getLayer returns 2 unless overridden.
	 */
	public
		static final int LAYERS = 4;
	/**
	 * EntityList keeps its order using originY.
	 */
	public
		int originX,
		 	originY;


	protected
		boolean controlledByPlayer;
	public
		Meadow 	meadow;


	protected
		int height,
			width;
	public
		int upperLeftX,
			upperLeftY;


	/**
	 * The three-argument constructor sets this to -1; the no-argument constructor leaves it at 0.
	 */
	public
		int serialNumber;


	/**
	 * Back-reference to this entity's node in an EntityList. It is null until the entity is
	 * inserted and is set to null again by delete.
	 */
	public
		EntityElement 	element;
	/**
	 * Null means there is no inventory; hasInventory and both owns methods check this first.
	 */
	public
		Inventory			inv;

	/**
	 * Ten numbered slots for linked entities and ten for integer states, LINKED of each.
	 */
	protected
		Entity linkedEntities[] 	= new Entity[LINKED];
	protected
		int[] states 		= new int[LINKED];
	public static final
		int LINKED 			= 10;

	public
		String currentGFXID;






	public Entity() {
	}

	public Entity(Meadow m, int x, int y) {
		meadow = m;
		originX = x;
		originY = y;

		setSerialNumber(-1);
	}





	public void setMeadow(Meadow m) {
		meadow = m;
	}



	public boolean controlledByPlayer() {
		return controlledByPlayer;
	}


	public int getOriginX() {
		return originX;
	}
	public int getOriginY() {
		return originY;
	}

	public int getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(int newNr) {
		serialNumber = newNr;
	}



	public boolean isMoving() {
		return false;
	}

	public Meadow getMeadow() {
		return meadow;
	}

				public EntityElement getElement() {
		return element;
	}

	public void setElement(EntityElement element) {
		this.element = element;
	}

				public void setElement() {
		element = null;
	}




	public void processNextAction() {
	}



	public abstract Image currentImage();

	public abstract Image getGfxIcon();


	public String getGFXID() {
		return "Entity";
	}

	// an explicitly set graphics id overrides the default one
	public String getCurrentGFXID() {
		if (currentGFXID != null)
			return currentGFXID;

		return getGFXID();
	}

	/**
	 * True only if an inventory exists and findPosition finds the item, since -1 means not found.
	 */
	public boolean owns(SolidEntity ent) {
		if(!hasInventory())
			return false;

		if(inv.findPosition(ent) != -1)
			return true;

		return false;
	}

	public boolean owns(String id) {
		if(!hasInventory())
			return false;

		if(inv.findPosition(id) != -1)
			return true;

		return false;
	}


	public Inventory getInventory() {
		return inv;
	}




	public void reloadGFX() {
		return;
	}


	/**
	 * A slot below 0, or at LINKED or above, is rejected with false and nothing changes. getEntity
	 * returns null for such a slot, the same as for an empty one.
	 */
	public boolean setEntity (Entity link, int nr) {
		if (nr < 0 || nr >= linkedEntities.length)
			return false;

		linkedEntities[nr] = link;

		return true;
	}

	public Entity getEntity (int nr) {
		if (nr < 0 || nr >= linkedEntities.length)
			return null;

		return linkedEntities[nr];
	}




	/**
	 * Uses the same bounds as setEntity. getState returns -1 for a bad index, which looks the same
	 * as a stored -1.
	 */
	public boolean setState (int value, int nr) {
		if (nr < 0 || nr >= states.length)
			return false;

		states[nr] = value;

		return true;
	}

	public int getState (int nr) {
		if (nr < 0 || nr >= linkedEntities.length)
			return -1;

		return states[nr];
	}






	public boolean lookable() {
		return true;
	}

	public boolean useable() {
		return false;
	}

	public boolean takeable() {
		return false;
	}

	public boolean useableWith() {
		return false;
	}

	public boolean comandable() {
		return false;
	}

	public boolean solid() {
		return false;
	}

	public boolean polygon() {
		return false;
	}

	public boolean visible() {
		return true;
	}

	public boolean pushable() {
		return false;
	}

	public boolean droppable() {
		return true;
	}

	public boolean attackable() {
		return true;
	}


	public boolean talkable() {
		return false;
	}

	public boolean isTalking() {
		return false;
	}

	public boolean isSayingSth() {
		return false;
	}

	public boolean hasInventory() {
		return inv != null;
	}

	public boolean isAlive() {
		return false;
	}

	public boolean isTeleporter() {
		return false;
	}

	public boolean isDummy() {
		return false;
	}


	/**
	 * Overriding attackable, useable or takeable also changes the matching animation default.
	 */
	public boolean playAttackAnimation() {
		return attackable();
	}

	public boolean playUseAnimation() {
		return useable();
	}

	public boolean playTakeAnimation() {
		return takeable();
	}

	public boolean isWaypoint() {
		return false;
	}

	public boolean isExit() {
		return false;
	}








	public void isLookedAt(LifeformEntity origin) {
	}

	public void isTakenBy(LifeformEntity origin) {
	}

	public void isUsedBy(LifeformEntity origin) {
	}

	public void isPushedBy(LifeformEntity origin) {
	}

	/**
	 * The default drop refuses: the lifeform speaks one line with length 15, and nothing is moved.
	 */
	public void isDropped(LifeformEntity origin) {
		String text[][] = new String[1][1];
		text[0][0] = "I want to keep it!";

		int length[] = new int [1];
		length[0] = 15;
		origin.talk(text, length);
	}

	public void isUsedByWith(LifeformEntity origin, Entity sel) {
	}

	public void electrify() {
	}


    public int getLayer() {
		return 2;
	}
}
