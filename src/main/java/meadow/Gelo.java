/*
 * A gelatin pile whose slot 0 says whether it is mixed with soil (0) or pure (any other value).
 * Taking it moves it into the inventory. Using it with another item is only forwarded for "alu"
 * and "cup", so those classes decide what happens.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Gelo extends SolidEntity
   {
   public Gelo()
      {
      }

   public Gelo(Meadow meadow, int x, int y, String id)
      {
      super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
      if (getState(0) == 0) {
         String[][] text = {{"  A pile of fine  ", "gelatin powder. It", "  is mixed with   "," coarse lumps of  ","       soil.      "}};
         int[] length = {50 };
         origin.talk(text, length);
      }
      else {
         String[][] text = {{"  A pile of pure  ", "  gelatin powder. "}};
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
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem(this);
      }

   public boolean useableWith()
      {
      return true;
      }

      public void isUsedByWith(LifeformEntity origin, Entity item)
      {
      // The call is turned around: the other item's isUsedByWith runs with this pile as its
      // argument. Any other item gets cantUse.
      if (item.getGFXID().equals("alu")) item.isUsedByWith(origin,this);
      else if (item.getGFXID().equals("cup")) item.isUsedByWith(origin,this);
      else MyMCP.cantUse(origin);
      }

   public String getGFXID()
      {
   return "gelo";
      }

   public Image currentImage()
      {
   // Image 0 shows the soiled pile and image 1 the pure one. The pure pile's inventory icon is
   // image 2.
   if (getState(0) == 0) return gfx[0][0][0];
   else return gfx[0][0][1];
   }

   public Image getGfxIcon()
   {
   if (getState(0) == 0) return gfxIcon;
   else return gfx[0][0][2];
   }
}
