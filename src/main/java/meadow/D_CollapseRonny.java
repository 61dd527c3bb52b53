/*
 * A Ronny dialog option about the fallen rocks. Around the two speech calls it switches the
 * dialog's current box index, first to 1 and then to 2, so box 2 is the one left selected.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** About the fallen rocks
  * 
  */
public class D_CollapseRonny extends DialogElements {
	
	//-- public construction methods ------------------------------------------------
	
	public D_CollapseRonny(DialogBox mD) {
		d = mD;
		text = "About these fallen rocks...";		
	}

	//-- public methods -------------------------------------------------------------
	
	public void effect() {
		String talktext[][] = {{"May I ask you some- ",
                           	  " thing about these  ",
                           	  "   fallen rocks?    "}};
  	int timing[] = {30};
  	d.talking.talk(talktext, timing); 
  	              	      	
  	// This box switch comes between the player's line and Ronny's reply.
  	d.setCurrentDialogBox(1);
  	
  	String talktext1[][] = {{""},
		                        {"       Sure.      "}};
  	// A 32-tick blank frame covers the player's 30-tick question.
  	int timing1[] = {32, 15};
  	
  	((LifeformEntity)d.listening).talk(talktext1, timing1);
  	
  	d.setCurrentDialogBox(2);
	}

}
