/*
 * The first greeting to the bug. On its first use it swaps the last dialog row for three options:
 * work, shovel and goodbye. It then resets the current row to 0.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** First contact with the first bug
  * 
  *
  */
public class D_HiBug extends DialogElements {
	
  //-- attributes ----------------------------------------------------------------
  
	boolean first = true;

  //-- public construction methods ------------------------------------------------
  
	public D_HiBug(DialogBox mD) {
	  d = mD;
		text = "Hello. What are you doing here?";
	}

	//-- public methods -------------------------------------------------------------
  
  public void effect() {
  	MyMCP.talk(d.talking, "Hello. What are you doing here?", 20);
  	// The leading empty line with 20 ticks lets the player's 20-tick greeting finish first.
  	MyMCP.talk((LifeformEntity)d.listening, "", 20, "I am working.", 15,
  			                                            "It's our job to remove these rocks.", 30);
   
    // Changing dialog box
    if (first) {
      // The last row is removed and the new options added; the first flag keeps this from
      // repeating.
      d.setCurrentRowLast();
      d.remove();
    	d.add(new D_WorkBug(d), 1);
    	d.add(new D_ShovelBug(d), 1);
    	d.add(new D_Ciao(d), 1);
    	d.setCurrentRow(0);
    	first = false;
    }
  }

}
