/*
 * A dialog option offering the centipede coffee. It only plays the exchange, in which the
 * centipede asks for plain coffee, and changes no dialog or game state.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Offering the centipede a coffee...
  * 
  *
  */
public class D_CofCenti extends DialogElements {
  
  //-- public construction methods ------------------------------------------------
  
  public D_CofCenti(DialogBox mD) {
    d = mD;
    text = "May I get you a cup of coffee?";
  }
  
  //-- public methods -------------------------------------------------------------

  public void effect() {
  	String talktext[][] = {{"May I get you a cup ",
                            "    of coffee?      "}};
    int timing[] = {20};
    d.talking.talk(talktext, timing); 
    String talktext1[][] = {{""},
                            {"Well, that would be ",
                            	"    very nice.      "},
                            {"  But please just   ",
                            	"  plain coffee. My  ",
                            	"   stomach is very  ",
                            	"     sensitive.     "}};
    // The blank 22-tick frame waits out the speaker's 20-tick line; the later frames are the
    // reply.
    int timing1[] = {22, 20, 40};
    ((LifeformEntity)d.listening).talk(talktext1, timing1);  
  }

}
