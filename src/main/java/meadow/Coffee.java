/*
 * A coffee jug that can be looked at, taken, used, or used with another item. Taking and plain use
 * follow one path. That path and use-with both first check entity slot 0: if it is set, shares the
 * jug's meadow and the actor is not the bee, the bee comments instead. A bee actor makes the jug
 * itself speak. Using it with a glass pours only if the glass reports it could be filled.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;

/** A jug of coffee.
  *
  */
public class Coffee extends LifeformEntity {

  //-- public construction methods -----------------------------------------------

  public Coffee () {}

  public Coffee (Meadow mMeadow, int mX, int mY, String mId) {
    super(mMeadow, mX, mY, mId);
    // The jug gets its own speech colour because in the bee and glass branches the jug talks, not
    // the actor.
    talkingColor = new Color(120, 40, 0);
  }

  //-- public methods ------------------------------------------------------------

  public void isLookedAt(LifeformEntity mOrigin) {
    // Each inner array is one speech frame of lines, and timing gives one duration per frame.
    String talktext[][] = {{" A half-filled jug ",
                            "     of coffee.    "},
                           {" CAUTION: Contents ",
                            "    may be hot!    "}};
    int timing[] = {20, 20};
    mOrigin.talk(talktext, timing);
  }

  public boolean takeable() {
    return true;
  }
  
  public void isTakenBy(LifeformEntity mOrigin) {
    // Entity 0 is cast to Bee, so that slot must hold a Bee whenever it is non-null. The meadow
    // test means the bee intercepts only while it is in the jug's meadow.
    if ((getEntity(0) != null) && (getEntity(0).getMeadow() == getMeadow()) && !mOrigin.getGFXID().equals("bee")) ((Bee)getEntity(0)).coffeeComment(mOrigin);
    else if (mOrigin.getGFXID().equals("bee")) {
      String talktext[][] = {{"*glug* *glug* *glug*"}};
      int timing[] = {15};
      talk(talktext, timing);
    }
    else {
      String talktext[][] = {{" I need something to",
                              "     pour it in!    "}};
      int timing[] = {20};
      mOrigin.talk(talktext, timing);
    }
  }

  public boolean useable() {
    return true;
  }
  
  public void isUsedBy(LifeformEntity mOrigin) {
    // Plain use has exactly the outcome of taking.
    isTakenBy(mOrigin);
  }

  public boolean useableWith() {
    return true;
  }

  public void isUsedByWith(LifeformEntity mOrigin, Entity mItem) {
    // This is the same guard as in isTakenBy, so while the bee is present no glass can be filled.
    if ((getEntity(0) != null) && (getEntity(0).getMeadow() == getMeadow()) && !mOrigin.getGFXID().equals("bee")) {
      ((Bee)getEntity(0)).coffeeComment(mOrigin);
    }
    else if (mItem.getGFXID().equals("glas")) {
      Glas glas = (Glas) mItem;
      // fillWithCoffee both attempts the pour and reports the result. True makes the jug glug;
      // false means the glass was full.
      if (glas.fillWithCoffee()) {
        String talktext[][] = {{"*glug* *glug* *glug*"}};
        int timing[] = {15};
        talk(talktext, timing);
      }
      else {
        String talktext[][] = {{"The glass is already", 
                                "       full.        "}};
        int timing[] = {20};
        mOrigin.talk(talktext, timing);
      }
    }
    else {
      String talktext[][] = {{" I need something to",
                              "     pour it in!    "}};
      int timing[] = {20};
      mOrigin.talk(talktext, timing);
    }
  }

  public String getGFXID() {
    return "coffee";
  }

  public Image currentImage() {
    // The jug uses a single image whatever its state.
    return gfx[0][0][0];
  }

}
