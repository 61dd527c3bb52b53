/*
 * A drop of centipede stomach juice. Looking and taking only produce speech, taking also moves it
 * from the meadow into the inventory, and using it with another item is only forwarded to a cup.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Juice extends SolidEntity
   {
   public Juice()
      {
      }

   public Juice(Meadow meadow, int x, int y, String id)
      {
      super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
         // Two speech blocks, each with its own length (30, then 15).
         String[][] text = {{"A drop of the red ", "   centipede's    ", "  stomach juice.  "}, {"   Disgusting!    "}};
         int[] length = {30,15 };
         origin.talk(text, length);
      }
   public boolean takeable()
      {
      return true;
      }
   public void isTakenBy(LifeformEntity origin)
      {
         String[][] text = {{"This is disgusting!"}};
         int[] length = {15 };
         origin.talk(text, length);
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem(this);
      }
   public String getGFXID()
      {
      return "juice";
      }

   public boolean useableWith()
      {
      return true;
      }

      public void isUsedByWith(LifeformEntity origin, Entity item)
      {
      // The call is turned around so the cup's isUsedByWith handles the pair. Anything else gets
      // cantUse.
      if (item.getGFXID().equals("cup")) item.isUsedByWith(origin,this);
      else MyMCP.cantUse(origin);
      }
   }
