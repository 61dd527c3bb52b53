/*
 * A pile of sweetcorn that stays in place. Each take hands the actor a brand-new Corn, so the pile
 * can be taken from any number of times.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/** A pile of sweetcorn.
  *
  */
public class Corns extends SolidEntity {

  //-- public construction methods -----------------------------------------------

  public Corns () {}

  public Corns (Meadow mMeadow, int mX, int mY, String mId) {
    super(mMeadow, mX, mY, mId);
  }

  //-- public methods ------------------------------------------------------------

  public void isLookedAt(LifeformEntity mOrigin) {
    String talktext[][] = {{"    A pile of    ",
                            "    sweetcorn.   "},
                           {"  They are kind  ",
                            "     of oily.    "}};
    int timing[] = {20, 20};
    mOrigin.talk(talktext, timing);
  }

  public boolean takeable() {
    return true;
  }
  
  public void isTakenBy(LifeformEntity mOrigin) {
    String talktext[][] = {{"        Yummy!      "}};
    int timing[] = {15};
    mOrigin.talk(talktext, timing);
    // The new grain gets fixed coordinates 330, 364 rather than the pile's position.
    Corn corn = new Corn(getMeadow(), 330, 364, "corn");
    // Like Corn.isTakenBy, this removes the grain from the meadow's entity list before adding it
    // to the inventory.
    getMeadow().getEntities().delete(corn);
    mOrigin.getInventory().insertItem(corn);
  }

  public String getGFXID() {
    return "corns";
  }

}
