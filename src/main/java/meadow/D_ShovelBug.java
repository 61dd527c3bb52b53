/*
 * A dialog option asking the bug for its shovel. It only plays the bug's refusal and leaves the
 * dialog rows and game state as they were.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Asking the bug for the shovel. 
  * 
  *
  */
public class D_ShovelBug extends DialogElements {
	
  //-- attributes ----------------------------------------------------------------
	
	boolean first = true;
	
  //-- public construction methods ------------------------------------------------
  
	public D_ShovelBug(DialogBox mD) {
		d = mD;
		text = "May I borrow your shovel?";
	}
	
	//-- public methods -------------------------------------------------------------
  
  public void effect() {
  	MyMCP.talk(d.talking, "May I borrow your shovel?", 20);
  	// The empty 20-tick opening matches the player's 20-tick request, so the long refusal follows
  	// it.
  	MyMCP.talk((LifeformEntity)d.listening, "", 20, "I am really sorry, but I can't give away my equipment while I'm on duty.", 45);
  }

}
