/*
 * Models a match whose state 0 holds the countNetto tick at which it was lit, or -1 while it is
 * unlit. status derives new, burning or burned out from that tick, and the look text, icon and
 * scene image all follow status. Using one match with another lights the unlit one from a burning
 * one. A burning match turns unpopped corn (state 0 of 0) into popcorn by setting that state to 1.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/*====================================================================
   Streichholz
  --------------------------------------------------------------------
   State 0 : Zeitpunkt des Entzündens (countNetto), -1 falls nicht entzündet 
  ====================================================================*/
public class Match extends SolidEntity {

  public Match() {}

  public Match(Meadow meadow, int originX, int originY, String id) {
    super(meadow, originX, originY, id);
    // Starts unlit. As ignite also shows, the first argument of setState is the value and the
    // second is the state index.
    setState(-1,0);
  }

  /** Gibt den Status des Streichholzes zurück 
   @return 0 für neu, 1 für brennend, 2 für verbraucht */
  public int status() {
    if (getState(0)==-1) return 0; 
    else {
      // A match burns for 220 ticks: lit at 1000, status stays 1 through 1220 and becomes 2 at
      // 1221.
      if (this.meadow.getMCP().countNetto > getState(0)+220) return 2;
      else return 1;
    }
  }

  /** Setzt die Brennzeit-attribute auf jetzt */
  public void ignite() {
    setState(this.meadow.getMCP().countNetto, 0);
  }

  public boolean takeable() {
    return true;
  }

  public void isTakenBy(LifeformEntity origin) {
    getMeadow().getEntities().delete(this);
    origin.getInventory().insertItem(this);    
  }
  
  public void isLookedAt(LifeformEntity origin) {
    if (status()==0) {
      String[][] text= {{"    A new match.    "}};
      int[] length = {15};
      origin.talk(text, length);
    }
    if (status()==1) {
      String[][] text= {{"  A burning match.  "}};
      int[] length = {15};
      origin.talk(text, length);
    }
    if (status()==2) {
      String[][] text= {{" A burned-out match."}};
      int[] length = {15};
      origin.talk(text, length);
    }
  }

  public boolean useable() {
    return false;
  }

  public String getGFXID() {
    return "match";
  }

  public Image getGfxIcon() {
    if (status()==0) return gfxIcon;
    // Burning icons cycle through frames 1 to 3 as countNetto mod 3 advances, and frame 4 is the
    // burned-out icon.
    if (status()==1) return gfx[0][0][(meadow.getMCP().countNetto%3)+1];
    return gfx[0][0][4];
  }

  public Image currentImage() {
    if (status()==0) return gfx[0][0][0];
    if (status()==1) return gfx[1][0][meadow.getMCP().countNetto%3];
    return gfx[1][1][0];
  }

  public boolean useableWith() {
    return true;
  }

  public void isUsedByWith(LifeformEntity origin, Entity item) {
    if (item.getGFXID().equals("match")) {
      // The cast assumes any item reporting the "match" id is a Match. Exactly one match must be
      // burning and the other new, so two new or two burning matches get the refusal.
      if (((Match) item).status()==1 && status()==0) {
        String[][] text = {{"I stroke the match ","  with the other   ","      match.       "}};
        int[] length = {30};
        origin.talk(text, length);
        this.ignite();
      } else if (((Match) item).status()==0 && status()==1) {
        String[][] text = {{"I stroke the match ","  with the other   ","      match.       "}};
        int[] length = {30};
        origin.talk(text, length);
        ((Match) item).ignite(); 
      } else {
        String[][] text={{"   It won't work    ","     this way.      "}};
        int[] length = {20};
        origin.talk(text,length);
      }
    } else if (item.getGFXID().equals("corn") && this.status()==1 && item.getState(0)==0) {
      MyMCP.talk(origin,"I heat the grain for a few seconds.",40,
                            "",30,
                            "Voil\u00e0! I made popcorn",20);
      item.setState(1,0);
    } else MyMCP.cantUse(origin);
  }
 
}
