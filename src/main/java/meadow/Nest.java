/*
 * Models a sign whose state 0 selects its role: 0 is the hint pointing to the nest and 1 is the
 * start-of-game instructions. The same value picks both the scene image from gfx[0][0] and the
 * icon from gfx[0][1]. Taking the sign only produces a refusal line, without the take animation,
 * and the sign stays in the meadow.
 */
package meadow;

import java.awt.Image;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**-------------------------------------------------------------------
   Schild, das zum Nest zeigt.
  --------------------------------------------------------------------
   verwendete States: 
    0 : 0 ist Hinweisschild & 1 ist Start des Spiels -> Anleitung.     
-------------------------------------------------------------------*/   
public class Nest extends SolidEntity {

  public Nest() {}

  public Nest(Meadow meadow, int originX, int originY, String id) {
    super(meadow, originX, originY, id);
  }

  public void isLookedAt(LifeformEntity origin) {
    if (getState(0)==0) {
      String[][] text = {{"  This sign points  ","  towards my nest.  "},
                         {"   I should better  "," hurry to get there."}};
      int[] length = {20,20};
      origin.talk(text, length);
    }
    // Any state other than 0 or 1 produces no text.
    if (getState(0)==1) {
      MyMCP.talk(origin,  "Readme 1st !", 15,
                          "Your mission: Go to the ant nest. You're late for work!", 50,
                          "For help: Press F1", 20);
    }
  }

  public boolean takeable() {
    return true;
  }
 
  public boolean playTakeAnimation() {
    return false;
  }

  public void isTakenBy(LifeformEntity origin) {
    String[][] text= {{"  I don't need it!  "}};
    int[] length = {15};
    origin.talk(text, length);
  } 

  public String getGFXID() {
    return "nest";
  }

  public Image getGfxIcon() {
    return gfx[0][1][getState(0)];
  }

  public Image currentImage() {    
    return gfx[0][0][getState(0)];
  }   
}
