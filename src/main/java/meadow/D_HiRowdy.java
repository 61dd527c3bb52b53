/*
 * A greeting to Rowdy that only plays a brush-off reply. It leaves the dialog rows untouched, so
 * the option can be chosen again with the same result.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Asking Rowdy...
  * 
  *
  */
public class D_HiRowdy extends DialogElements{

  //-- public construction methods ------------------------------------------------

  public D_HiRowdy(DialogBox mD) {
    d = mD;
    text = "Hello. What are you doing here?";
  }
  
  //-- public methods -------------------------------------------------------------

  public void effect() {
  	String talktext[][] = {{"Hello. What are you ",
                            "  here all on your  ",
                            "        own?       "}};
    int timing[] = {30};
    d.talking.talk(talktext, timing);
    
    String talktext1[][] = {{""},
    		                    {"That's none of your",
    		                     "     business!     "}};
    // Rowdy's first frame is blank for 32 ticks, covering the player's 30-tick question, and then
    // his reply runs for 20.
    int timing1[] = {32, 20};
    ((LifeformEntity)d.listening).talk(talktext1, timing1);
    
  }

}
