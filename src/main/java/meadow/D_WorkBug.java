/*
 * A dialog option challenging the bug about its work. The bug replies that it is only allowed
 * coffee breaks and has no coffee. Nothing else changes.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Detail information about the bugs work
  * 
  *
  */
public class D_WorkBug extends DialogElements {
	
  //-- attributes ----------------------------------------------------------------
	
	boolean first = true;
	
  //-- public construction methods ------------------------------------------------
  
	public D_WorkBug(DialogBox mD) {
		d = mD;
		text = "Well, you don't look like you are working.";
	}
	
	//-- public methods -------------------------------------------------------------
  
  public void effect() {
  	MyMCP.talk(d.talking, "Well, you don't look like you are working.", 30);
  	// The empty 30-tick first entry waits out the player's 30-tick line, then the bug speaks three
  	// frames of 45, 30 and 45 ticks.
  	MyMCP.talk((LifeformEntity)d.listening, "", 30, "I AM working. We just don't have any idea on how to remove these rocks.", 45,
  			                                            "Although I would like to take a break, I cannot.", 30,
  		                                             	  "I am only entitled to coffee breaks, and I don't have any coffee at hand.", 45);
  }

}
