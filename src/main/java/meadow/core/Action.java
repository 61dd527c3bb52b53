package meadow.core;

import java.io.Serializable;

/** Diese Klasse repräsentiert Handlungsintentionen. Privater NPC's, Spielergesteuerte Lebensformen und Skripte können als
    Beteiligte bei einer Handlung auftauchen. Sie hat eine bestimmte Dauer, die bei jeder Dekrementierung um Eins
    abnimmt (vgl. remainingTime()), so wie sie mit jeder Instanz von Action neu initialisiert wird.
*/
public class Action implements Serializable{

	/** Handlungsintention */
	int actionType, length;

	/** erstes Objekt der Handlung (zugleich auch Objekt der Handlung, bei Handlungen der Art a on b) */
	Entity object1;

	/** zweites Objekt der Handlung, wird nur im Falle von Aktionen der Art a on b genutzt */
	Entity object2;

	/* Handlungsintentionen: */
	/** stehend */
	static final int ACTION_IINTEND_STANDING = 0;

	/** sich bewegend */
	static final int ACTION_INTEND_MOVING = 1;

	//Konstruktoren

	public Action() {
		// A default action is a standing intention that lasts 8 processing steps.
		actionType = ACTION_IINTEND_STANDING;
		length = 8;
	}

	/** Konstruktor für Aktionen wie sich bewegen und stehen */
	public Action(int actionType) {
		this.actionType = actionType;
		// Only standing and moving set a length here. Any other type keeps length at 0, so
		// remainingTime() starts at 0.
		if (actionType == ACTION_IINTEND_STANDING) length = 8;
		if (actionType == ACTION_INTEND_MOVING) length = 8;
	}

	/** Konstruktor für Aktionen mit 'globalen' Parametern */
	public Action(int actionType, int length) {
		this.actionType = actionType;
		this.length = length;

	}
	/** Konstruktur für Aktionen der Art (...) on b */
	public Action(int actionType, Entity object1) {
		this.actionType = actionType;
		this.object1 = object1;
		// Actions aimed at objects start with 7 steps, one fewer than standing or moving.
		length = 7;
	}

	/** Konstruktur für Aktionen der Art a on b */
	public Action(int actionType, Entity object1, Entity object2) {
		this.actionType = actionType;
		this.object1 = object1;
		this.object2 = object2;
		length = 7;
	}

	//abfragen

	/** liefert Intention als Integer</p>
		0 stehend<br>
		1 gehend<br>
		2 schauend<br>
		3 nehmen
		<br>
		4 benutzen
		<br>
	    5 benutzen with
	    <br>
	    6 angreifen
	    <br>
	    7 fallen lassen
	*/
	public int getActionInt() {
		return actionType;
	}

	/** liefert die Anzahl der Durchläufe bis zur Ausführung der Aktion */
	public int getRemainingTime() {
		return length;
	}

	/**
	 * Builds a readable label from the type code and the objects' GFX IDs. A null object gives a
	 * generic phrase, and codes outside 0..7 give "undefined".
	 */
	public String getActionString() {
		switch (actionType) {
			case 0: return "standing";
			case 1: return "moving";
			case 2: if (object1 != null) return "looking at "+object1.getGFXID();
			        else return "looking around";
			case 3: if (object1 != null) return "taking the "+object1.getGFXID();
			        else return "taking sth.";
			case 4: if (object1 != null) return "using the "+object1.getGFXID();
					else return "using sth.";
			// Type 5 needs both objects; if either is null, the generic text is used.
			case 5: if (object1 != null && object2 != null) return "using the "+object1.getGFXID()+" with the "+object2.getGFXID();
			        else return "using sth. with sth.";
			case 6: if (object1 != null) return "attacking the "+object1.getGFXID();
					else return "attacking sth.";
			case 7: if (object1 != null) return "dropping the "+object1.getGFXID();
					else return "dropping sth.";
			default: return "undefined";
		}
	}


	//methoden

	/** dekrementiert die verbleibende Zeit bis zur Ausführung der Handlung um Eins */
	public void process() {
		// There is no lower bound, so length keeps falling below zero. Callers can read this as
		// time already spent: starting from 8, after 160 calls it is -152.
		length--;
	}

	/** liefert die verbleibende Zeit bis zur Ausführung der Handlung */
	public int remainingTime() {
		return length;
	}

	public Entity getObject1() {
		return object1;
	}

	public Entity getObject2() {
		return object2;
	}

	/** erstellt vom aktuellen Objekt eine Kopie */
	public Action copy() {
		// Without a first object, type and length are copied as they are. With one, the copy
		// restarts at 7 steps instead of keeping the current length.
		if (object1 == null) return new Action(actionType, length);
		else return new Action(actionType, object1, object2);
	}
}
