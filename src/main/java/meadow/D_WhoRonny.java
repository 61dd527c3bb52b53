/*
 * A Ronny dialog option asking who will fix the blockage. Ronny introduces himself and his
 * co-worker, and no dialog rows or game state change.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Asking who is going to fix the problem
  * 
  */
public class D_WhoRonny extends DialogElements {
	
	//-- public construction methods ------------------------------------------------
	
	public D_WhoRonny(DialogBox mD) {
		d = mD;
    text = "So, YOU are going to take care of this problem?";
	}

	//-- public methods -------------------------------------------------------------
	
	public void effect() {
		String talktext[][] = {{"So, YOU are going to",
                            " take care of this  ",
                            "      problem?      "}};
  	// A single 30-tick frame holds the player's three-line question.
  	int timing[] = {30};
  	d.talking.talk(talktext, timing); 
  	
  	String talktext1[][] = {{""},
                            {"Yes, the two of us."},
                            {"    I am Ronny,    ",
                             "   construction    ",
                             "     engineer.     "},
                            {"  And this is my   ",
                             " fellow co-worker: ",
                             "Barny, the builder."}}; 
    // Ronny's frames run 32 ticks blank, covering the question, then 40, 30 and 30 for his three
    // answer frames.
    int timing1[] = {32, 40, 30, 30};
    
    ((LifeformEntity)d.listening).talk(talktext1, timing1);
  	
	}

}
