/*
 * A plastic soldier whose slot 0 says whether it is broken. Value 0 counts as broken, and any
 * other value as whole. Look, icon and image depend on that slot. Taking it moves it into the
 * inventory, and use-with is only forwarded to a cup.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Gi extends SolidEntity
{
   public Gi()
   {
   }

   public Gi(Meadow meadow, int x, int y, String id)
   {
      super(meadow, x, y, id);
   }

   public void isLookedAt(LifeformEntity origin)
   {
      // isBroken is true exactly when slot 0 is 0.
      if (isBroken()) {
         String[][] text = {{" A plastic soldier. ", " Someone spent his  ", " time and energy in ", " breaking it apart. "}};
         int[] length = {40 };
         origin.talk(text, length);
      }
      else MyMCP.talk(origin, "A plastic soldier. It looks like new.", 30);
   }

   public boolean takeable()
      {
      return true;
      }

   public void isTakenBy(LifeformEntity origin)
      {
      String[][] text = {{"    Now I've got    ", "  something to play ", "        with!       "}};
      int[] length = {30 };
      origin.talk(text, length);
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem(this);
      }

   public String getGFXID()
      {
   return "gi";
      }

   private void attractRowdy(Rowdy rowdy) {
   }

   public boolean useableWith()
      {
      return true;
      }

      public void isUsedByWith(LifeformEntity origin, Entity item)
      {
      // The cup's isUsedByWith decides what happens, with this soldier as the item.
      if (item.getGFXID().equals("cup")) item.isUsedByWith(origin,this);
      else MyMCP.cantUse(origin);
      }

   public boolean isBroken()
      {
      return (getState(0) == 0);
      }

   public Image getGfxIcon()
   {
   // The broken soldier uses the default icon and the whole one uses image 2.
   if (isBroken()) return gfxIcon;
   else return gfx[0][0][2];
   }

   public Image currentImage()
   {
   // Slot 0 indexes gfx directly, so every value it takes needs a frame at that index.
   return gfx[0][0][(getState(0))]; 
   }

}
