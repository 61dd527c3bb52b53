/*
 * Closes the rock discussion with Ronny: the player speaks and the dialog's current box is set
 * back to 1, with no reply.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;

/** End of the conversation with Ronny
  * 
  */
public class D_EnoughRonny extends DialogElements {
	
	//-- public construction methods ------------------------------------------------
	
	public D_EnoughRonny(DialogBox mD) {
		d = mD;
		text = "I thing we should'nt discuss this problem any further.";
	}
	
	//-- public methods -------------------------------------------------------------

	public void effect() {
		String talktext[][] = {{"I thing we should'nt",
                            "discuss this problem",
                            "    any further.    "}};
  	int timing[] = {30};
  	d.talking.talk(talktext, timing); 
  	// Pairs with D_CollapseRonny, which leaves box 2 selected; this returns to box 1.
  	d.setCurrentDialogBox(1);
	}

}
