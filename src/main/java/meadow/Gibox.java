/*
 * An empty toy box that talks when looked at and moves from the meadow into the taker's inventory
 * when taken.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Gibox extends SolidEntity
   {
   public Gibox()
      {
      }

   public Gibox(Meadow meadow, int x, int y, String id)
      {
      super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
         // Two speech blocks, spoken one after the other. The length array holds one value per
         // block, 30 and 40.
         String[][] text = {{" It's the box for a ", "  plastic soldier.  ", "     It's empty.    "},
                            {"    I guess they    ", "maximize the profit ", "  by selling them   ", "    separately.     "}};
         int[] length = {30,40 };
         origin.talk(text, length);
      }
   public boolean takeable()
      {
      return true;
      }

   public void isTakenBy(LifeformEntity origin)
      {
            // The comment is spoken before the box leaves the meadow and enters the inventory.
            String[][] text = {{"   Cool! An empty   ", "       toybox.      "}};
         int[] length = {20 };
         origin.talk(text, length);
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem(this);
      }

   public String getGFXID()
      {
      return "gibox";
      }
   }
