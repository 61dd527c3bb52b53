/*
 * The first talk with Ronny about the blocked passage. After his explanation, its first use
 * removes the last dialog row and adds four follow-ups: who he is, joining forces, the collapse,
 * and goodbye. It then returns the box to row 0.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** The very first talk with Ronny
  * 
  *
  */
public class D_HiRonny extends DialogElements {
	
	//-- attributes ------------------------------------------------------------------
	
	boolean first = true;

  //-- public construction methods ------------------------------------------------
  
	public D_HiRonny(DialogBox mD) {
		d = mD;
    text = "Hello. Could tell me what is going on here?";
  }
	
	//-- public methods -------------------------------------------------------------

  public void effect() {
  	String talktext[][] = {{"Hello. Could tell me",
                     	    "  what is going on  ",
                     	    " here. Why is this  ",
                     	    "passage to the nest ",
                     	    "      blocked?      "}};
    // One 50-tick frame carries the player's five-line question.
    int timing[] = {50};
    d.talking.talk(talktext, timing); 
    
    String talktext1[][] = {{""},
                            {"    Oh, well...    "},
                            {"  It seems that a  ",
                            	 "structural collapse",
                            	 "made all thes rocks",
                            	 "  fall into this   ",
                            	 "     passage.      "},
                            {"However, we've been",
                            	" sent this morning ",
                            	"to fix this problem."}};
    // A 52-tick silent frame outlasts the player's 50-tick line, then Ronny's three frames follow
    // at 17, 50 and 30 ticks.
    int timing1[] = {52, 17, 50, 30};
    ((LifeformEntity)d.listening).talk(talktext1, timing1);
    
    // Changing dialog box
    if (first) {
		  // The box is pointed at the last row so the following remove deletes that row before the
		  // four new options are added.
		  d.setCurrentRowLast();
			d.remove();
		  d.add(new D_WhoRonny(d), 1);
		  d.add(new D_JoinRonny(d), 1);
		  d.add(new D_CollapseRonny(d), 1);
		  d.add(new D_Ciao(d), 1);
			d.setCurrentRow(0);
			first = false;
		}
  }
  
  
 

}
