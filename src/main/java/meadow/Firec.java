/*
 * A firecracker with three states in slot 0: 0 buried, 1 dug free, 2 carried. Using a shovel on it
 * while buried sets 1. Taking it then moves it to the inventory and sets 2. Entity slot 0, when
 * set, is a Rowdy. While that Rowdy's own slot 0 is 0, any take or use by someone other than
 * "rowdy" is handed to Rowdy.protectFirec instead of the normal action.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Firec extends SolidEntity
   {
   public Firec()
      {
      }

   public Firec(Meadow meadow, int x, int y, String id)
      {
      super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
      // State 0 (buried) gets a longer text with a bigger length of 55.
      if (getState(0) == 0) {
         String[][] text = {{"  A firecracker.   ", "I can only see the ", " top, the rest is  ", "covered with dense ", "       soil."}};
         int[] length = {55 };
         origin.talk(text, length);
         }
      else {
         String[][] text = {{"  A firecracker.   ", " It's dangerous!!  "}};
         int[] length = {20 };
         origin.talk(text, length);
         }
      }

   public boolean takeable()
      {
      return true;
      }

   public void isTakenBy(LifeformEntity origin)
      {
      // All three of the guard's conditions must hold: a guard exists, its slot 0 is 0, and the
      // actor isn't the guard itself. Only then is the action passed to the guard.
      if (getEntity(0) != null && ((Rowdy)getEntity(0)).getState(0) == 0 && origin.getGFXID().equals("rowdy") == false) { 
         ((Rowdy)getEntity(0)).protectFirec(this,origin);
      }
      else {
         // A buried firecracker stays where it is, so only state 1 reaches the branch that puts it
         // in the inventory.
         if (getState(0) == 0) {
            String[][] text = {{" It is stuck in the ", "       ground.      "}};
            int[] length = {20 };
            origin.talk(text, length);
            }
         else {
            getMeadow().getEntities().delete(this);
            origin.getInventory().insertItem(this);
            // Slot 0 is set to 2 after the move, which selects image 2.
            setState(2,0);
            }
         }
      }

   public String getGFXID()
      {
      return "firec";
      }

   public boolean useable()
      {
      return true;
      }

   public void isUsedBy(LifeformEntity origin)
      {
      if (getEntity(0) != null && ((Rowdy)getEntity(0)).getState(0) == 0 && origin.getGFXID().equals("rowdy") == false) {
         ((Rowdy)getEntity(0)).protectFirec(this,origin);      
      }
      else {
         String[][] text = {{"  This won't work.  "}};
         int[] length = {15 };
         origin.talk(text, length);
      }
   }

   public boolean useableWith()
      {
      return true;
      }

   public void isUsedByWith(LifeformEntity origin, Entity item)
   {
      if (getEntity(0) != null && ((LifeformEntity)getEntity(0)).getState(0) == 0 && origin.getGFXID().equals("rowdy") == false) {
         ((Rowdy)getEntity(0)).protectFirec(this,origin);
      }
      else {
      // A lit match (status 1) is refused first, even before the shovel check.
      if (item.getGFXID().equals("match") && ((Match)item).status() == 1) {
         String[][] text = {{"  Are you crazy?  "}};
         int[] length = {15};
         origin.talk(text, length);
         }
      else
         if (getState(0) == 0 && item.getGFXID().equals("shovel")) {
            String[][] text = {{"  Now I can dig it  ", "        out.      "}};
            int[] length = {20};
            origin.talk(text, length);
            setState(1,0);
            }
         else {
            String[][] text = {{"This won't work!"}};
            int[] length = {15};
            origin.talk(text, length);
            }
      }
   }

   public Image currentImage()
   {
   // The mapping isn't in order: state 1 uses image 0, state 0 uses image 1, and state 2 or higher
   // uses image 2.
   if (getState(0) == 1) return gfx[0][0][0];
   else if (getState(0) == 0) return gfx[0][0][1];
   else return gfx[0][0][2];
   }
}
