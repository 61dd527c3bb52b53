/*
 * A glass tracked by three state slots. Slot 1 is 1 when it holds coffee, slot 2 is 1 once salt is
 * added, and slot 3 is 1 once pure gelatin is added as sugar. fillWithCoffee fills it once. Salt
 * or pure gelatin then change what looking at it reports. Dropping it only works in the meadow
 * with id "05cafeteria".
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Glas extends SolidEntity
   {
   public Glas()
      {
      }

   public Glas(Meadow meadow, int x, int y, String id)
      {
      super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
      if (getState(1) == 1) {
         // Salt is checked before sugar, so a glass with both reads as salty.
         if (getState(2) == 1) {
            String[][] text = {{"A glass filled with ", "      coffee.       "}, {"  Bah! It's salty!  "}};
            int[] length = {20,15 };
            origin.talk(text, length);
         }
         else if (getState(3) == 1) {
            String[][] text = {{"A glass filled with ", "      coffee.       "}, {" Hmm, there's sugar ", "       in it.       "}};
            int[] length = {20,20 };
            origin.talk(text, length);
         }
         else {
            String[][] text = {{"A glass filled with ", "      coffee.       "}};
             int[] length = {20};
             origin.talk(text, length);
         }
      }
      else {
         String[][] text = {{"  An empty glass.   "}};
         int[] length = {15 };
         origin.talk(text, length);
      }
      }

   public boolean takeable()
      {
      return true;
      }

   public void isTakenBy(LifeformEntity origin)
      {
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem(this);
      }

   public boolean useable()
      {
      return true;
      }

   public boolean useableWith()
      {
      return true;
      }

   public boolean playUseAnimation()
   {
      return false;
   }

   public void isUsedBy(LifeformEntity origin)
      {
      if (getState(1) == 1) {
         String[][] text = {{" I won't drink it!  "}, {" It's only instant  ","      coffee.       "}};
         int[] length = {20,15 };
         origin.talk(text, length);
      }
      else {
         String[][] text = {{"     It's empty!   "}};
         int[] length = {15 };
         origin.talk(text, length);      
      }
   }

   public void isUsedByWith(LifeformEntity origin, Entity item)
   {
      // The salt slot is set whether or not coffee is in the glass. The salt is used up only if
      // the actor owns it, so salt lying in the meadow stays there.
      if (item.getGFXID().equals("salt")) {
         String[][] text = {{"  I pour some salt  ", "  into the coffee.  "}};
         int[] length = {22 };
         origin.talk(text, length);
         setState(1,2);
         if (origin.owns((SolidEntity)item)) {
            origin.getInventory().deleteItem((SolidEntity)item);
         }
      }
      else if (item.getGFXID().equals("gelo")) {
         // Only pure gelatin (slot 0 is 1) counts as sugar. It sets slot 3 and the gelatin stays
         // where it was. Soiled gelatin (0) is refused.
         if (((Gelo)item).getState(0) == 1) {
            String[][] text = {{"  I pour some sugar ", "  into the coffee.  "}};
            int[] length = {22 };
            origin.talk(text, length);
            setState(1,3);
         }
         else {
            String[][] text = {{"  No way! I do not  ", "   want to have a   ", "     mudshake"}};
            int[] length = {30 };
            origin.talk(text, length);
         }
      }
      else {
         String[][] text = {{"  This won't work.  "}};
         int[] length = {15 };
          origin.talk(text, length);
      }

   }

   public boolean droppable()
      {
      return false;
      }

   public void isDropped(LifeformEntity origin)
      {
      // In the cafeteria the glass is put at the actor's origin and moved from the inventory back
      // into the meadow. Elsewhere the actor only refuses.
      if (origin.getMeadow().getId().equals("05cafeteria")) {
         originX = origin.originX;
         originY = origin.originY;
         origin.getInventory().deleteItem(this);
         origin.getMeadow().addEntity(this);
      }
      else {
         String[][] text = {{" No, the bee would  ", "   find it here!    "}};
         int[] length = {20 };
         origin.talk(text, length);
         
      }
   }

   public String getGFXID()
      {
      return "glas";
      }

   /**
    * Returns false and changes nothing if the glass is already full. Otherwise it sets slot 1 to 1
    * and returns true, so callers can tell whether this call filled it.
    */
   boolean fillWithCoffee()
   {
   if (getState(1) == 1) {
      return false;
      }
   setState(1, 1);
   return true;
   }

   public Image currentImage()
   {
   // Only slot 1 picks the image, so salt and sugar don't change how the glass looks.
   if (getState(1) == 0) return gfx[0][0][0];
   return gfx[0][0][1];
   }

   public Image getGfxIcon()
   {
   if (getState(1) == 0) return gfxIcon;
   else return gfx[0][0][2];
   }
}
