/*
 * The opening greeting to the bee. On its first use it replaces its own row in the dialog box with
 * a coffee request and a goodbye, then points the box back at row 0.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Talking to the bee in the cafeteria.
  * 
  *
  */
public class D_HiBee extends DialogElements{
	
  //-- attributes ----------------------------------------------------------------
    
	boolean first = true;

  //-- public construction methods ------------------------------------------------
  
	public D_HiBee(DialogBox mD) {
		d = mD;
	  text = "Hello. Are you in charge of this cafeteria?";
  }
  
	//-- public methods -------------------------------------------------------------

  public void effect() {
    String talktext[][] = {{" Hello. Are you in  ",
                            "   charge of this   ",
                            "     cafeteria?     "}};
    int timing[] = {30};
    d.talking.talk(talktext, timing);

    String talktext1[][] = {{""},
                            {"       Sure.       "},
                            {"How can I help you?"}};
    // The first 32 ticks are silence while the 30-tick greeting plays.
    int timing1[] = {32, 15, 17};
    ((LifeformEntity)d.listening).talk(talktext1, timing1);
    
    // Changing dialog box
    if (first) {
      // The box moves to the last row and removes it before adding the two new options, then
      // returns to row 0.
      d.setCurrentRowLast();
      d.remove();
    	d.add(new D_CofBee(d), 1);
    	d.add(new D_Ciao(d), 1);
    	d.setCurrentRow(0);
    	first = false;
    }
  }

}
