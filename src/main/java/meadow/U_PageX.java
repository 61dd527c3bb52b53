/*
 * A dialog entry labelled for page 3, 4 or 5 that, when chosen, sets the use box's graphic id to
 * that page.
 */
package meadow;

import meadow.core.DialogElements;
import meadow.core.UseBox;

public class U_PageX extends DialogElements {

  int page=0;

  public U_PageX(UseBox d, int page){
    this.d=d;
    this.page=page;
    if (page==3) 
      text="[front cover]";
    if (page==4) 
      text="[page 1]";
    if (page==5)
      text="[page 2]";
  }

  public void effect(){
   ((UseBox)d).setGfxID(page);
  }

};
