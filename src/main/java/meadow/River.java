/*
 * Models the underground river, which is not solid and cannot be taken. It is drawn only when
 * state 0 is 1, sits on layer 2 while state 0 is 0, and becomes salty when salt is used with it.
 * Using a wire lays that wire at the river near the user, and using a cup passes the call on to
 * the cup.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**-------------------------------------------------------------------
   Unterirdischer Fluss, kann versalzen werden.
  --------------------------------------------------------------------
  States
    0: Wasserlevel  
    1: salzig
-------------------------------------------------------------------*/   
public class River extends SolidEntity {
  public River() {}
  public River(Meadow meadow, int originX, int originY, String id) {
    super(meadow, originX, originY, id);
  }

  public Image currentImage() {   
    if (getState(1)==1) return gfx[0][0][0];
    // Unsalted frames run 1, 2, 3, 2: countNetto mod 4 gives 0 to 3, with 3 folded to 1. At
    // countNetto 7, frame 2 shows; a salty river uses the still frame 0.
    int i = meadow.getMCP().countNetto%4;
    if (i==3) i=1;
    return gfx[0][0][i+1];   
  }

  public void isLookedAt(LifeformEntity origin) {
    // Saltiness is kept in state 1, separate from state 0, which drives visibility and layer.
    if (getState(1)==1) MyMCP.talk(origin,"A salty underground river.",20);
    else MyMCP.talk(origin,"An underground river.",20);
  }
  
  public boolean takeable() {           
    return false;
  }

  public boolean visible() {
    return getState(0)==1;
  }

  public boolean solid() {
    return false;
  }
  
  public boolean useableWith() {
    return true;
  }

  public void isUsedByWith(LifeformEntity origin, Entity item) {
    if (item==null||!((SolidEntity)item).isOwnedBy(origin)) return;
    if (item.getGFXID().equals("wire") && (item.getEntity(0)!=null)) {
      int vertdistance=30;                 // vertikaler abstand der Gerade			
      int newX=origin.originX;
      int newY=origin.originY; 
      // The wire keeps the user's x, but its y is clamped to within 30 of the river's: a river at
      // 500 and a user at 560 give 530.
      if (newY<(originY-vertdistance)) newY=originY-vertdistance;
      if (newY>(originY+vertdistance)) newY=originY+vertdistance; 
      Wire last = ((Wire) item.getEntity(0)).getLast();
      last.setEntity(item, 1);
      item.originX = newX;   //! muss angepasst werden!
      item.originY = newY;   //! muss angepasst werden!
      origin.getInventory().deleteItem((SolidEntity) item);
      origin.getMeadow().addEntity(item);
    } else if (item.getGFXID().equals("salt")) {
      origin.getInventory().deleteItem((SolidEntity) item);
      setState(1,1);
      MyMCP.talk(origin,"I pour all the salt into the river.",30);
    } else  if (item.getGFXID().equals("cup")) {
      item.isUsedByWith(origin,this);
    } else MyMCP.cantUse(origin);
  }
  
  public String getGFXID() {
    return "river";  
    }

  public int getLayer() {
    if (getState(0)==0) return 2;
    else return 0;
  }
  
}
