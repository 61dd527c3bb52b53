/*
 * The follow-up on Rowdy's collection, in which Rowdy names the GI action soldier he lacks. It
 * only plays speech and changes no dialog rows.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Talking about Rowdy's collection.
  * (Continuation of previous sequence)
  *
  */
public class D_Stuff2Rowdy extends DialogElements{

  //-- public construction methods ------------------------------------------------

  public D_Stuff2Rowdy(DialogBox mD) {
    d = mD;
    text = "Well, is there anything missing in your collection?";
  }
  
  //-- public methods -------------------------------------------------------------

  public void effect() {
    MyMCP.talk(d.talking, "Well, is there anything missing in your collection?", 30);
    // Rowdy's silent first frame lasts 40 ticks, longer than the player's 30-tick question, before
    // his 40-tick answer.
    MyMCP.talk((LifeformEntity)d.listening, "", 40, "My collection would be really complete if I could get one of the cool GI action soldiers.", 40);
  }

}
