/*
 * A second dialog character that talks in red and offers three dialog parts. It starts out
 * carrying a helmet and opens the dialog on use without turning toward the user.
 */
package meadow.core;

import java.awt.Color;

public class Knudel2 extends LifeformEntity {
  DialogBox dialog;
  public Knudel2(){}
  public Knudel2(Meadow meadow, int x, int y, String id){
  super ( meadow , x , y , id );
  
  maxSpeed = 5.3;
  inv.setGfxType(1);
  talkingColor = Color.red;
  Helmet h = new Helmet (meadow, originX, originY, "helmet");

 // REGISTER DIALOG PARTS
 dialog = new DialogBox (this);
 dialog.add(new D_Hello (dialog), 1);
 dialog.add(new D_DuBistDran (dialog), 1);
 dialog.add(new D_Ciao (dialog), 1);

 // Fill Inventory with Helmet
meadow.getEntities().delete(h);
 // The helmet is removed from the meadow's entities before insertion, so it is only held, not
 // lying on the ground.
 inv.insertItem(h);
 } 
  public void isLookedAt(LifeformEntity origin){
    String[][] text= {{" Ein anderer Knudel"}};
    int[] length = {15};
    origin.talk(text,length);
  }
    public String getGFXID(){
    return "Knudel2";
  }
  public boolean useable(){return true;}
  public boolean useableWith(){return true;}
  public void isUsedBy(LifeformEntity origin){
    dialog.initializeDialog(origin);
  }
}
