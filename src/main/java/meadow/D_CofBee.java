/*
 * A dialog option asking the bee for coffee. Only when the listener's meadow id is "05cafeteria"
 * does the bee agree, end the dialog and fetch coffee for the speaker. Anywhere else it refuses
 * and the dialog stays open.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Asking the bee about the coffee...
  * 
  *
  */
public class D_CofBee extends DialogElements {
	
	//-- public construction methods ------------------------------------------------
  
  public D_CofBee(DialogBox mD) {
  	d = mD;
  	text = "May I get a coffee? ";
  }
  
	//-- public methods -------------------------------------------------------------

  public void effect() {
  	
  	String talktext[][] = {{"May I get a coffee? "}};
  	int timing[] = {30};
  	d.talking.talk(talktext, timing); 
  	
    if (d.listening.getMeadow().getId().equals("05cafeteria")) {
      String talktext1[][] = {{""},
      		                    {"     Of course!    "},
      		                    {"Just wait a second ",
      		                    	 "while I get one for",
      		                    	 "        you!       "}};
      // The blank 32-tick first frame covers the speaker's 30-tick question before the bee
      // answers.
      int timing1[] = {32, 15, 30};
      ((LifeformEntity)d.listening).talk(talktext1, timing1);
      // The dialog is closed before getCoffee runs. The listener is cast to Bee, so this option
      // only works with a Bee as listener.
      d.endDialog();
      ((Bee)d.listening).getCoffee(d.talking);
    }
  	else {   
      String talktext1[][] = {{""},
      		                    {"I am sorry. We only",
      		                     "serve coffee inside",
      		                     "   the cafeteria.  "}};
      int timing1[] = {32, 30};
      ((LifeformEntity)d.listening).talk(talktext1, timing1);
  	}
  }
  

}
