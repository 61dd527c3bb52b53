/*
 * The cafeteria bee: a fast lifeform with its own dialog and a T_Bee task queued at construction.
 * Package-level methods let other code make it do three things: walk up to a lifeform and warn
 * against self-service, queue a coffee fetch for the coffee linked in entity slot 0, or set state
 * 0 to 1 and chase a thief while shouting.
 */
package meadow;

import java.awt.Color;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.T_GoExactlyTo;

public class Bee extends LifeformEntity {
	
	DialogBox dialog;
	

	
	
	public Bee() {
	
		super();
	
	}
	
	
	public Bee(Meadow game, int originx, int originy, String ID) {
	
		
		super(game,originx,originy,ID);
		maxSpeed=6.0;
		inv.setGfxType(1);
		
		talkingColor=new Color(220,160,0);
		
		dialog=new DialogBox(this);
		dialog.add(new D_HiBee(dialog),1);
		dialog.add(new D_Ciao(dialog),1);
		
		
		
		
		getTasks().addTask(new T_Bee(this));
		
	} // konstruktor
	
	
	public void isLookedAt(LifeformEntity origin) {
	
		String[][] text={{"  A busy bee who   ","    keeps this     ","cafeteria working."}};
		 int[] length={30};
		 origin.talk(text,length);
	
	}
	
	
	public String getGFXID() {
		return "bee";
	}
	
	// ----------------- react to user actions ----------------------------------
	

	public boolean useable() {
		return true;
	}
	
	
	public void isUsedBy(LifeformEntity origin) {
		
		
		setDirection(MeadowArithmetics.heading(this,origin));
		origin.setDirection(MeadowArithmetics.heading(origin,this));

		dialog.initializeDialog(origin);
		
	} // isUsedBy
	
	
	void coffeeComment(LifeformEntity origin) {
	
	// The walk is only queued as a task, so the bee's lines below start while it is still on its
	// way.
	getTasks().addTask(new T_GoExactlyTo(this,origin));
	origin.setDirection(MeadowArithmetics.heading(origin,this));
	
	
	// The empty first page, shown for 15, delays the warning, which then runs over two pages
	// lasting 40 and 30.
	String[][] text={{""},{"   Hey! No self    "," service with the  ","  coffee or the    ","     glasses.      "},{"Please tell me when"," you would like to ","     have some.    "}};
	int[] length={15,40,30};
	talk(text,length);
	
	}
	
	
	
	void getCoffee(LifeformEntity origin) {
	
		// Does nothing when no entity has been linked to slot 0; Begin links the coffee there.
		if (getEntity(0)!=null) {
			getTasks().addTask(new T_GetCof(this,origin,getEntity(0)));
		}
	
	} // getCoffee
	
	
	void chase(LifeformEntity thief) {
	
		setState(1,0);
		getTasks().addTask(new T_Chase(this,thief));
		
		String[][] text={{"      STOP!!!!      "}};
		 // The shout is held for 300, far longer than the 15 to 40 used for ordinary lines.
		 int[] length={300};
		 talk(text,length);
	
	}		
	


} // Bee
