/*
 * A Rowdy dialog option that says goodbye, lets Rowdy reply rudely, and ends the dialog.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_CiaoRowdy extends DialogElements{

  //-- public construction methods ------------------------------------------------

  public D_CiaoRowdy(DialogBox mD) {
    d = mD;
    text = "Bye";
  }
  
  //-- public methods -------------------------------------------------------------

  public void effect() {
  	MyMCP.talk(d.talking, "Bye", 15);
    // The empty first frame keeps Rowdy silent while the player's 15-tick line plays.
    MyMCP.talk((LifeformEntity)d.listening, "", 15, "Bugger off!", 15);
    d.endDialog();
  } 

}
