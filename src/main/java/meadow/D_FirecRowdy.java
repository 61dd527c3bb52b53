/*
 * A Rowdy dialog option asking to borrow his firecracker. It plays his refusal and changes no
 * state.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_FirecRowdy extends DialogElements{

  //-- public construction methods ------------------------------------------------

  public D_FirecRowdy(DialogBox mD) {
    d = mD;
    text = "You wouldn't mind lending me your firecracker?";
  }
  
  //-- public methods -------------------------------------------------------------
  
  public void effect() {
  	MyMCP.talk(d.talking, "You wouldn't mind lending me your firecracker, ...", 30, "... would you?", 15);
    // Two blank frames of 30 and 15 ticks match the speaker's two lines, so the refusal comes
    // third.
    MyMCP.talk((LifeformEntity)d.listening, "", 30, "", 15, 
    		                                    "Do you think I am stupid? I don't give away my stuff for free!", 40);   
  }

}
