/*
 * A gap in the rocks, run as a state machine in slot 0. The chain is 0 narrow and empty, then a
 * sweetcorn grain goes in (1), a lit match pops it to widen the gap (2), the popcorn is taken out
 * (3), and the firecracker goes in (4). A lit match at 4 starts the escape-and-explode script and
 * sets 5. Look, take and use-with each branch on that slot, and currentImage draws the matching
 * frame.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.Script;
import meadow.core.SolidEntity;
import meadow.core.SurpressScript;

public class Gap extends SolidEntity
{
   public Gap()
      {
      }

   public Gap(Meadow meadow, int x, int y, String id)
      {
      super(meadow, x, y, id);
      }

   public void isLookedAt(LifeformEntity origin)
      {
      if (getState(0) == 0) {
            MyMCP.talk(origin,"There is a narrow gap in between the rocks.", 30);
         }
      else if (getState(0) == 1) {
            MyMCP.talk(origin,"There is a narrow gap in between the rocks." , 30,
                                 "It contains a grain of sweetcorn", 20);
         }
      else if (getState(0) == 2) {
            MyMCP.talk(origin,"There is a wide gap in between the rocks.", 30,
                                 "It contains popcorn.", 15);
         }
      else if (getState(0) == 3) {
              MyMCP.talk(origin,"There is a wide gap in between the rocks.", 30);
         }
      else if (getState(0) == 4) {
         MyMCP.talk(origin,"Let's blow it up!", 15);
         }
      }

   public boolean takeable()
      {
      return true;
      }

   public void isTakenBy(LifeformEntity origin)
      {
      // In state 1 the grain is given back as a new Corn with default state and the gap turns
      // narrow and empty again. In state 2 the Corn gets value 1 in slot 0 (popcorn), and the gap
      // stays wide but empty (3).
      if (getState(0) == 1) {
         Corn corn = new Corn(getMeadow(),0,0,"corn");
         corn.isTakenBy(origin);
         setState(0,0);
         }
      else if (getState(0) == 2) {
         Corn corn = new Corn(getMeadow(),0,0,"corn");
         corn.setState(1,0);
         corn.isTakenBy(origin);
         setState(3,0);
         }
      else
         MyMCP.cantUse(origin);
      }

   public String getGFXID()
      {
      return "gap";
      }

   public boolean useable()
      {
      return true;
      }

   public void isUsedBy(LifeformEntity origin)
      {
      // Using the gap with no item acts the same as taking from it.
      isTakenBy(origin);
      }

   public boolean useableWith()
      {
      return true;
      }

   public void isUsedByWith(LifeformEntity origin, Entity item)
   {
      // A match only counts when its status is 1. An unlit match falls through to cantUse.
      if (item.getGFXID().equals("match") && getState(0) == 1 && ((Match)item).status() == 1) {
          setState(2,0);
          MyMCP.talk(origin,"Voilà! The popcorn widened the gap.",20); 
          }
      else if (item.getGFXID().equals("match") && getState(0) == 4 && ((Match)item).status() == 1) {
          setState(2,0);
          MyMCP.talk(origin,"Let's get out of here!",50); 
          setState(5,0);
          // The script is queued on the MCP in order: S_RunAway first, then S_Explode.
          Script end = new SurpressScript();
          end.insertScriptElement(new S_RunAway());
          end.insertScriptElement(new S_Explode());
          getMeadow().getMCP().addScript(end);
          }
      else if (item.getGFXID().equals("corn") && getState(0) == 0 && item.getState(0) == 0) {
          origin.getInventory().deleteItem((SolidEntity)item);
          setState(1,0);
          MyMCP.talk(origin,"The small grain of sweetcorn fits perfectly into the gap.",35);
          }
      else if (item.getGFXID().equals("firec")) {
         // The firecracker fits only in state 3, the wide empty gap. At 0 the gap is too narrow,
         // and at 1 or 2 it is blocked.
         if (getState(0) == 0) {
             MyMCP.talk(origin,"The gap is too narrow for the firecracker.",30);
             }
         else if (getState(0) == 1 || getState(0) == 2) {
             MyMCP.talk(origin,"The gap is blocked.",15);
            }
         else if (getState(0) == 3) {
             MyMCP.talk(origin,"The firecracker fits into the gap.",20);
             setState(4,0);
             origin.getInventory().deleteItem((SolidEntity)item);
             }
         else MyMCP.cantUse(origin);
         }
     else MyMCP.cantUse(origin);
   }

   public Image currentImage()
   {
   // States 0 to 4 use the frame with the same index. State 5 alternates frames 5 and 6 with the
   // parity of countNetto; for example, countNetto 7 gives 5 + 1 = 6.
   if (getState(0) < 5) return gfx[0][0][getState(0)];
   else return gfx[0][0][5 + (getMeadow().getMCP().countNetto % 2)];
   }
}
