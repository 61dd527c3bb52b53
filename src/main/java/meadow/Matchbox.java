/*
 * Models a matchbox that never runs out. Using or taking it puts a freshly made match into the
 * taker's inventory and leaves the box where it is. Using a new match on it lights that match.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/** Box für Streichhölzer */
public class Matchbox extends SolidEntity {

  public Matchbox() {}

  public Matchbox(Meadow meadow, int originX, int originY, String id) {
    super(meadow, originX, originY, id);
  }

  public void isLookedAt(LifeformEntity origin) {
    String[][] text= {{"    A matchbox...   "},
	              {"...full of matches. "}};
    int[] length = {15,15};
    origin.talk(text, length);
  }

  public boolean useable() {
    return true;
  }

  public void isUsedBy(LifeformEntity origin) {
    // Each use creates a new Match instead of drawing from a count, so the supply is unlimited.
    // The match is removed from the meadow's entity list and held only in the inventory.
    Match s = new Match(this.meadow, -50, -50, "streichholz"); 
    getMeadow().getEntities().delete(s);
    origin.getInventory().insertItem(s);    
    String[][] text= {{"I take out one match."}};
    int[] length = {15};
    origin.talk(text, length);
  }

  public boolean takeable() {
    return true;
  }

  public void isTakenBy(LifeformEntity origin) {
    isUsedBy(origin);
  }

  public boolean useableWith() {
    return true;
  }

  public void isUsedByWith(LifeformEntity origin, Entity item) {
    if (item.getGFXID().equals("match")) {
      // Any status other than new, including burning, gets the burned-out reply.
      if (((Match) item).status()==0) {
        String[][] text={{"I stroke the match."}};
        int[] length = {15};
        origin.talk(text,length);
        ((Match) item).ignite();
      } else {
        String[][] text = {{"  It's burned out   ","      already.      "}};
        int[] length = {20};
        origin.talk(text,length);
      }
    } else {
      String[][] text={{"  This won't work.  "}};
      int[] length = {15};
      origin.talk(text,length);
    }
  }

  public String getGFXID() {
    return "matchbox";
  }
   
}
