package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Asking Ronny to join the party.
  * 
  *
  */
public class D_JoinRonny extends DialogElements {

	//-- public construction methods ------------------------------------------------
	
	public D_JoinRonny(DialogBox mD) {
		d = mD;
		text = "It would make sense if we combine our efforts, wouldn't it?";
	}
	
  //-- public methods ------------------------------------------------------------- 
	
  public void effect() {
	  String talktext[][] = {{"As I am stuck on my ",
                           	  "way to the nest, it ",
                           	  "would make sense if ",
                           	  "   we combine our   ",
                           	  " efforts to remove  ",
                           	  "   these boulders,  ",
                           	  "    wouldn't it?    "}};
	  int timing[] = {70};
	  d.talking.talk(talktext, timing); 
	  
	  String talktext1[][] = {{""},
	                          {"Maybe you're right."},
	                          {"   I'll help you!  "}};
	  // 72 ticks cover the 70-tick proposal before Ronny answers.
	  int timing1[] = {72, 15, 15};
	  ((LifeformEntity)d.listening).talk(talktext1, timing1);
	  
	  // Ronny joins the party through the listener's meadow MCP, which happens even if the
	  // removals below fail.
	  d.listening.getMeadow().getMCP().addPartyMember((LifeformEntity)d.listening);
    
    // Changing dialog box
    d.remove();           // Removing the current dialog row
    d.setCurrentRow(0);   // Going back to the first row
    d.remove();           // Removing the current row
    d.remove();           // Removing the next one as well
	}


}
