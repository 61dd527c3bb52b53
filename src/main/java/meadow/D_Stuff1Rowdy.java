/*
 * The first part of the talk about Rowdy's collection. Each time it runs, it replaces the last two
 * dialog rows with a follow-up question and Rowdy's own goodbye, then returns to row 0.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Talking about Rowdy's collection.
  * (First sequence)
  *
  */
public class D_Stuff1Rowdy extends DialogElements{

  //-- public construction methods ------------------------------------------------

  public D_Stuff1Rowdy(DialogBox mD) {
    d = mD;
    text = "Did you collect all these ... things?";
  }
  
  //-- public methods -------------------------------------------------------------

  public void effect() {
    MyMCP.talk(d.talking, "Did you collect all these ... things?", 20);
    MyMCP.talk((LifeformEntity)d.listening, "", 20, "Yeah, my collection is really cool!", 20);
    
    // New talking options
    d.setCurrentRowLast();
    // Stepping back one from the last row makes the two remove calls start at the second-to-last
    // row.
    d.prevRow();
    d.remove();
    d.remove();
    // D_CiaoRowdy is added in place of the removed rows so that leaving the talk gets Rowdy's rude
    // farewell.
    d.add(new D_Stuff2Rowdy(d), 1);
    d.add(new D_CiaoRowdy(d), 1);
    d.setCurrentRow(0);
  }

}
