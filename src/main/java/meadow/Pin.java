/*
 * Models a pin that can be picked up into the inventory with the take animation. Using it with an
 * item whose id is "alu" hands the call to that item's isUsedByWith with the pin as argument, so
 * that item decides the effect. Anything else is refused.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Pin extends SolidEntity {

  public Pin() {}

  public Pin(Meadow meadow, int originX, int originY, String id) {
    super(meadow, originX, originY, id);
  }

  public void isLookedAt(LifeformEntity origin) {
      String[][] text= {{" A sharp and shiny  ","        pin.        "}};
      int[] length = {20};
      origin.talk(text, length);      
  }
  
  public boolean takeable() {
    return true;
  }
 
  public boolean playTakeAnimation() {
    return true;
  }

  public void isTakenBy(LifeformEntity origin) {
    getMeadow().getEntities().delete(this);
    origin.getInventory().insertItem(this);
  } 
   
  public boolean useableWith() {
    return true;
  }         

  public void isUsedByWith(LifeformEntity origin, Entity item) {
    if (item.getGFXID().equals("alu")) item.isUsedByWith(origin,this); 
    else {
      String[][] text={{"  This won't work.  "}};
      int[] length = {15};
      origin.talk(text,length);
    }
  }
  
  public String getGFXID() {return "pin";}
}
