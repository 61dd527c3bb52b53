/*
 * A large file that can be looked at and picked, but never taken. Taking it only makes the taker
 * say it is too heavy.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Feile extends SolidEntity
{
   public Feile()
   {
   }

   public Feile(Meadow meadow, int x, int y, String id)
   {
      super(meadow, x, y, id);
   }

   public void isLookedAt(LifeformEntity origin)
   {
      String[][] text = {{"  One of these huge ", "     nail files.    "}};
      int[] length = {20 };
      origin.talk(text, length);
   }
   public boolean takeable()
      {
   return true;
      }

   /**
    * False skips the take animation, since the file never leaves the meadow.
    */
   public boolean playTakeAnimation()
   {
   return false;
   }

   /**
    * Nothing moves to the inventory here, unlike the other takeable items.
    */
   public void isTakenBy(LifeformEntity origin)
      {
            String[][] text = {{"   That's far too   ", "       heavy!       "}};
            int[] length = {20 };
            origin.talk(text, length);
      }

   public String getGFXID()
      {
      return "feile";
      }
   }
