/*
 * Models a popcorn machine that works only while a wire is plugged into it. isElectrified picks
 * the first wire in the meadow whose state 0 is 0, then checks that it has a linked entity and
 * sits exactly on the machine's origin. Using a wire with the machine places the wire there. Once
 * powered, the machine turns a prepared cup into glue and burns unpopped corn. Using the machine
 * unplugs it by taking the wire back. State 0 records whether the machine was ever connected,
 * which also chooses its image.
 */
package meadow;

import java.awt.Image;
import java.util.Vector;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**-------------------------------------------------------------------
   Popcornmaschine, funktioniert nur mit angeschlossenem Kabel.
  --------------------------------------------------------------------
  States
    0: noch nie angeschlossen (Schild hängt)  1: angeschlossen, Schild entfernt
-------------------------------------------------------------------*/   
public class Pop extends SolidEntity {

  public Pop() {}

  public Pop(Meadow meadow, int originX, int originY, String id) {
    super(meadow, originX, originY, id);
  }

  public void isLookedAt(LifeformEntity origin) {
    if (!isElectrified()) 
      MyMCP.talk(origin, "A popcorn machine. A sign says: \"OUT OF ORDER DUE TO POWER SHORTAGE\" ",40,
                      "The power socket indicates the need of an 1.5V power source.",40);
    else
      MyMCP.talk(origin, "An overpowered popcorn machine.",20);
  }

  public boolean takeable() {
    return true;
  }

  public boolean playTakeAnimation() {
    return true;
  }

  public void isTakenBy(LifeformEntity origin) {
    isUsedBy(origin);
  }      

  public boolean useable() {
    return true;
  }

  public void isUsedBy(LifeformEntity origin) {
    if (isElectrified()) {
      // This search repeats the one in isElectrified, so the wire taken back is the one found
      // powering the machine.
      Vector wires = getMeadow().getEntities().getMultiple("wire");
      if (wires.size()==0) {
        MyMCP.cantUse(origin);
      }
      Wire wire = null;
      for (int i=0; i<wires.size(); i++) {
        wire = (Wire) wires.get(i);
        if (wire.getState(0)==0) break;
      }
      wire.isTakenBy(origin);
      MyMCP.talk(origin,"I unplug the popcorn machine.",30);
    } else MyMCP.cantUse(origin);
  }

  public String getGFXID() {
    return "pop";
  }

  /** Prüfe auf Kontakt zur Steckdose */
  boolean isElectrified() {
  // herausfinden des benutzen kabels
    Vector wires = getMeadow().getEntities().getMultiple("wire");
    if (wires.size()==0) return false;
    Wire wire = null;
    // The loop stops at the first wire with state 0; if no wire has it, the last wire in the list
    // is checked instead.
    for (int i=0; i<wires.size(); i++) {
      wire = (Wire) wires.get(i);
      if (wire.getState(0)==0) break;
    }
    if ((wire==null)||(wire.getState(0)==1)||(wire.getEntity(0)==null))
      return false;
    if ((wire.originY==originY)&&(wire.originX==originX)) return true;    
    return false;
  }  

  public boolean useableWith() {
    return true;
  }
  
  public void isUsedByWith(LifeformEntity origin, Entity item) {
    // Only items in the user's own inventory are accepted; other calls return silently.
    if (item==null||!((SolidEntity)item).isOwnedBy(origin)) return;
    if (item.getGFXID().equals("wire") && (item.getEntity(0)!=null)) {
      int newX=originX;
      int newY=originY;	  
      Wire last = ((Wire) item.getEntity(0)).getLast();
      // The wire is appended after the last wire of the chain that starts at its entity 0. It is
      // then moved from the inventory into the meadow at the machine's origin, which is exactly
      // what isElectrified tests for.
      last.setEntity(item, 1);
      item.originX = newX;   //! muss angepasst werden!
      item.originY = newY;   //! muss angepasst werden!
      origin.getInventory().deleteItem((SolidEntity) item);
      origin.getMeadow().addEntity(item);
      if (this.getState(0)==0) {
        MyMCP.talk(origin, "I connect the machine to the power source.",30,
                        "I also remove the \"OUT OF ORDER\" sign.",30);
      } else MyMCP.talk(origin,"I connect the machine to the power source.",30);
      setState(1, 0);
    } else if ((item.getGFXID().equals("cup")) && isElectrified()) {
      if (((Cup)item).isPrepared()) {
        MyMCP.talk(origin,"I heat this strange mixture for a few seconds.",40,
                            "",30,
                            "Now the glue is ready to use!",20);
        ((Cup)item).setState(1,4);       
      } else {
        MyMCP.talk(origin,"There are still ingredients missing.",30);
      }
    } 
    else if ((item.getGFXID().equals("corn"))&& isElectrified() && item.getState(0)==0) {
      MyMCP.talk(origin,"I heat the grain for a few seconds.",40,
                            "",30,
                            "Oh no! It burned to ashes.",20);
      item.setState(2,0);
    }
    else MyMCP.cantUse(origin);
  }

  public Image currentImage() {    
    return gfx[0][0][getState(0)];
    }
  
}
