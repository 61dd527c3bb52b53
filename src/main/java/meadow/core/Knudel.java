/*
 * A dialog character that starts with a drink in its inventory, runs at speed 10, talks in blue
 * and offers seven dialog parts. Using it turns both figures to face each other and then opens the
 * dialog.
 */
package meadow.core;

import java.awt.Color;

public class Knudel extends LifeformEntity {
  DialogBox dialog;
  public Knudel(){}
public Knudel(Meadow meadow, int x, int y, String id){
  super ( meadow , x , y , id );
  
 maxSpeed = 10;
 inv.setGfxType(1);
 talkingColor = Color.blue;
 // drink carried by this knudel
 Drink drinkD = new Drink (meadow, originX, originY, "drink");

 // REGISTER DIALOG PARTS
 dialog = new DialogBox (this);
 dialog.add(new D_Hello (dialog), 1);
 dialog.add(new D_WieGehts (dialog), 1);
 dialog.add(new D_StehstDuSchonLangeHier (dialog), 1);
 dialog.add(new D_GibMirEinenDrink (dialog), 1);
 dialog.add(new D_SehrInteressant (dialog), 1);
 dialog.add(new D_DuBistDran (dialog), 1);
 dialog.add(new D_Ciao (dialog), 1);

 // Fill Inventory with Drink
meadow.getEntities().delete(drinkD);
 // The drink is made at the knudel's position, taken off the meadow's entity list and put into the
 // inventory, so it exists only as carried goods.
 inv.insertItem(drinkD);
 } 
// HERE ARE ALL INTERACTION METHODS
public void isLookedAt(LifeformEntity origin){
  String[][] text = { 
  { "    Ein Knudel" },  
};
int[] length={15};
origin.talk(text,length);
}
public String getGFXID(){
   return "Knudel";
 }
 public boolean useable(){return true;}
 public boolean useableWith(){return true;}
 public void isUsedBy(LifeformEntity origin){
   setDirection(MeadowArithmetics.heading(this, origin));
   origin.setDirection(MeadowArithmetics.heading(origin,this));
   dialog.initializeDialog(origin);
 }
}
