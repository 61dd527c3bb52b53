package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

/** Asking how to get rid of the rocks
  * 
  */
public class D_FirecRonny extends DialogElements {
	
	//-- public construction methods ------------------------------------------------
	
	public D_FirecRonny(DialogBox mD) {
		d = mD;
		text = "Any ideas on how to get rid of them?";
	}
	
	//-- public methods -------------------------------------------------------------
	
	public void effect() {
		// The blank 30-tick first line of the reply matches this question's length.
		MyMCP.talk(d.talking, "Any ideas on how to get rid of them?", 30);
  	MyMCP.talk((LifeformEntity)d.listening, "", 30, "Maybe we could use explosives.", 20);
	}

}
