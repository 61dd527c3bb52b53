/*
 * The first greeting to the centipede in the cafeteria. After the exchange, its first use replaces
 * the last row of the dialog box with a coffee offer and a goodbye. Because it clears its own
 * flag, later greetings only replay the speech.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** First conversation with the centipede in the cafeteria.
  * 
  *
  */
public class D_HiCenti extends DialogElements {

  //-- attributes ----------------------------------------------------------------
  
	boolean first = true;

  //-- public construction methods ------------------------------------------------
  
	public D_HiCenti(DialogBox mD) {
		d = mD;
		text = "Hello. What's up?";
	}
	
	//-- public methods -------------------------------------------------------------

  public void effect() {
  	
    String talktext[][] = {{" Hello. What's up?  "}};
    int timing[] = {15};
    d.talking.talk(talktext, timing); 
    
    String talktext1[][] = {{""},
                            {"Not much. I'm just ",
                             " killing some time ",
                             " by sitting in the ",
                             "   cafeteria and   ",
                             "   ordering free   ",
                             "     coffee.      "}};
    // Two durations cover two frames: 17 ticks of silence, then 60 for the long reply.
    int timing1[] = {17, 60};
    ((LifeformEntity)d.listening).talk(talktext1, timing1);
                            
    // Changing dialog box
    if (first) {
		  // Moving to the last row first makes the following remove drop that row, before the
		  // options are added and row 0 is selected.
		  d.setCurrentRowLast();
			d.remove();
		  d.add(new D_CofCenti(d), 1);
		  d.add(new D_Ciao(d), 1);
			d.setCurrentRow(0);	
			first = false;
		}
  }
  
}
