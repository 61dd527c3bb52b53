/*
 * A grain of sweetcorn whose state 0 picks its form: 0 raw, 1 popcorn, 2 remains. That state
 * drives its description, sprite and inventory icon. Taking moves the grain from the meadow's
 * entity list into the actor's inventory.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/** A grain of sweetcorn.
  *
  */
public class Corn extends SolidEntity {

  //-- public construction methods -----------------------------------------------

  public Corn () {}

  public Corn (Meadow mMeadow, int mX, int mY, String mId) {
    super(mMeadow, mX, mY, mId);
  }

  //-- public methods ------------------------------------------------------------

  public void isLookedAt(LifeformEntity mOrigin) {
    // Any state other than 0, 1 or 2 falls through every branch and says nothing.
    if (getState(0) == 0) {
      String talktext[][] = {{"    A grain of   ",
                              "    sweetcorn.   "},
                             {"    It is kind   ",
                              "     of oily.    "}};
      int timing[] = {20, 20};
      mOrigin.talk(talktext, timing);
    }
    else if (getState(0) == 1) MyMCP.talk(mOrigin, "A piece of popcorn", 20);
    else if (getState(0) == 2) MyMCP.talk(mOrigin, "The remains of a grain of sweetcorn", 30);
  }

  public boolean takeable() {
    return true;
  }
  
  public void isTakenBy(LifeformEntity mOrigin) {
    // The grain is deleted from the meadow before it is inserted, so it never sits in both places.
    getMeadow().getEntities().delete(this);
    mOrigin.getInventory().insertItem(this);
  }

  public boolean useableWith() {
    return true;
  }

  public void isUsedByWith(LifeformEntity mOrigin, Entity mItem) {
    // Only a raw grain reacts. The call is handed back to the pop or match item with this grain as
    // its argument, so that item decides what happens.
    if ((getState(0) == 0) && (mItem.getGFXID().equals("pop") || (mItem.getGFXID().equals("match")))) mItem.isUsedByWith(mOrigin, this);
    else MyMCP.cantUse(mOrigin);
  }

  public String getGFXID() {
    return "corn";
  }

  public Image currentImage() {
    // The third gfx index is the grain's state.
    return gfx[0][0][getState(0)];
  }
  
  public Image getGfxIcon() {
    // A raw grain uses the shared icon; other forms take their icon from gfx row [0][1] by state.
    if (getState(0) == 0) return gfxIcon;
    else return gfx[0][1][getState(0)];
  }
}
