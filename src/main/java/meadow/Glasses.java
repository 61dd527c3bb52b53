/*
 * A pile of glasses that stays in the meadow and hands out a new Glas each time it is taken. A Bee
 * held in entity slot 0 and present in the same meadow stops anyone but the bee itself, sending
 * them to Bee.coffeeComment instead.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Glasses extends SolidEntity
   {
   public Glasses()
      {
      }

   public Glasses(Meadow meadow, int x, int y, String id)
      {
      super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
      String[][] text = {{"   A pile of empty  ", "       glasses.     "}};
      int[] length = {20 };
      origin.talk(text, length);
      }
   public boolean takeable()
      {
      return true;
      }
   public void isTakenBy(LifeformEntity origin)
      {
      // The guard only applies while the bee is in this meadow. If it is elsewhere or not set,
      // taking goes ahead.
      if (getEntity(0) != null && getEntity(0).getMeadow() == getMeadow() && origin.getGFXID().equals("bee") == false) {
         ((Bee)getEntity(0)).coffeeComment(origin);
      }
      else {
      String[][] text = {{""}};
      int[] length = {15 };
      origin.talk(text, length);
      // The new glass gets value 1 in slot 0 and starts with an empty coffee slot. It is removed
      // from the meadow's entity list and put in the inventory, so the pile stays.
      Glas glas = new Glas(getMeadow(), 330, 364, "glas");
      glas.setState(1,0);
      getMeadow().getEntities().delete(glas);
      origin.getInventory().insertItem(glas);
      }
      }
   public String getGFXID()
      {
      return "glasses";
      }
   }
