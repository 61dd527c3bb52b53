/*
 * A plate pile that hands out single plates. In state 0 it is a pile and stays in the meadow,
 * giving the taker a fresh single plate each time. In any other state it is one plate, which moves
 * itself from the meadow into the taker's inventory.
 */
package meadow;

import java.awt.Image;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Dishes extends SolidEntity
   {
      public Dishes()
   {
   }

   public Dishes(Meadow meadow, int x, int y, String id)
      {
   super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
   // State slot 0 picks the text: 0 is the pile, any other value is a single plate. Each length
   // entry pairs with one text block.
   if (states[0] == 0) {
      String[][] text = {{"   A pile of clean   ", "    white plates.    "}};
      int[] length = {20 };
      origin.talk(text, length);
   }
   else {
      String[][] text = {{"A clean white plate."}};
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
   if (states[0] == 0) {
      String[][] text = {{"   I take one.   "}};
      int[] length = {15 };
      origin.talk(text, length);
      // The new plate gets value 1 in slot 0, so it looks and acts as a single plate. It is taken
      // out of the meadow's entity list and put in the inventory, while the pile stays and can be
      // taken from again.
      Dishes small = new Dishes(getMeadow(), 194, 642, "dishes");
      small.setState(1,0);
      getMeadow().getEntities().delete(small);
      origin.getInventory().insertItem(small);
   }
   else {
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem(this);
   }
      }

   public Image currentImage()
   {
   // Image 0 shows the pile and image 1 a single plate. The single plate's inventory icon is image
   // 2.
   if (states[0] == 0) return gfx[0][0][0];
   else return gfx[0][0][1];
   }

   public Image getGfxIcon()
   {
   if (states[0] == 0) return gfxIcon;
   else return gfx[0][0][2];
   }

   public String getGFXID()
      {
      return "dishes";
      }
   }
