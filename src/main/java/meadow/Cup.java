/*
 * A cup that collects four ingredient flags, states 0 to 3: sugar, stomach juice, gelatine powder
 * and water. State 4 marks glue. isPrepared needs all four flags set to 1, and isGlue also needs
 * state 4 set to 1. The description lists the ingredients, and glue unlocks repairing the "gi"
 * figure.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/** A small cup. 
  * 
  *
  */
public class Cup extends SolidEntity {

  //-- public construction methods -----------------------------------------------

  public Cup () {}

  public Cup (Meadow mMeadow, int mX, int mY, String mId) {
    super(mMeadow, mX, mY, mId);
  }

  //-- public methods ------------------------------------------------------------
  
  public void isLookedAt(LifeformEntity mOrigin) {            
    // Looking at the cup
    String talktext[][] = {{"A small solid cup"}};
    int timing[] = {15};
    mOrigin.talk(talktext, timing);
    
    String talktext1 = "A small solid cup";
    String talktext2 = "It contains";
    
    // Listing the ingredients
    if (!isGlue()) {
      int time;
      int itemnr = 0;
      // Counting the ingredients first lets the listing below pick the right separator before each
      // remaining item.
      for (int i = 0; i < 4; i++) if (getState(i) == 1) itemnr++;
      // Each ingredient adds 10 ticks to the speech: two ingredients give 15 + 2·10 = 35.
      time = 15 + itemnr * 10;
      if (itemnr == 0) {
        MyMCP.talk(mOrigin, talktext1, 15);
        return;
      }
      for (int i = 0; i < 4; i++) {
        if (getState(i) == 1) {
          itemnr--; 
          // Adding next item to talktext2
          String talk = "";
          switch (i){
            case 0: talk += " sugar"; break;
            case 1: talk += " stomach juice"; break;
            case 2: talk += " gelatine powder"; break;
            case 3: talk += " water"; break;
          }
          // itemnr now counts the ingredients still to come. One remaining adds " and", none ends
          // the sentence with ".", and more adds ",". With sugar, juice and water this gives "It
          // contains sugar, stomach juice and water."
          switch (itemnr) {
            case 0: talk += "."; break;
            case 1: talk += " and"; break;
            default: talk += ",";
          }
          talktext2 += talk;
        } 
      }

      MyMCP.talk(mOrigin, talktext1, 15, talktext2, time);

    }
    
    // Glued
    else {
      MyMCP.talk(mOrigin, talktext1, 15, "It contains glue.", 15);
    }
  }
  
  public boolean useableWith() {
    return true;
  }

  public void isUsedByWith(LifeformEntity mOrigin, Entity mItem) {
    
    // Sugar
    if (mItem.getGFXID().equals("sugar")) {
      MyMCP.talk(mOrigin, "I pour the sugar into the cup.", 20);
      
      // An ingredient is removed from the inventory only if the actor owns it; one used straight
      // from the meadow stays where it is.
      if (((SolidEntity)mItem).isOwnedBy(mOrigin)) mOrigin.getInventory().deleteItem((SolidEntity)mItem);
      // setState(1, n) pairs with the getState(n) flags read above: n is 0 for sugar, 1 for juice,
      // 2 for gelatine and 3 for water.
      setState(1,0);
    }
    
    // Stomach juice
    else if (mItem.getGFXID().equals("juice")) {
      MyMCP.talk(mOrigin, "I pour the stomach juice into the cup.", 30);
      
      if (((SolidEntity)mItem).isOwnedBy(mOrigin)) mOrigin.getInventory().deleteItem((SolidEntity)mItem);
      setState(1,1);
    }
    
    // Gelatine powder
    else if (mItem.getGFXID().equals("gelo")) {
      // Gelatine whose state 0 is still 0 is refused, and no flag changes.
      if (mItem.getState(0) == 0) MyMCP.talk(mOrigin, "I need pure gelatin powder.", 20);
      else { 
        MyMCP.talk(mOrigin, "I pour the gelatin powder into the cup.", 30);    
        
        if (((SolidEntity)mItem).isOwnedBy(mOrigin)) mOrigin.getInventory().deleteItem((SolidEntity)mItem);
        setState(1,2);
      }
    } 
    
    // Water
    else if (mItem.getGFXID().equals("river")) {
      // The river is not consumed, so water can be added again and again.
      MyMCP.talk(mOrigin, "I pour some water into the cup.", 20);
      setState(1,3); 
    }
    
    // Glue to figure
    else if (mItem.getGFXID().equals("gi") && isGlue()) {
      // This branch is reached only once the cup holds glue. It changes the figure's state and
      // uses up nothing.
      MyMCP.talk(mOrigin, "I repair the plastic action figur with my glue.", 40);
      mItem.setState(1, 0);       
    }
    
    // Can't use
      else MyMCP.cantUse(mOrigin);
  }
  
  public boolean takeable() {
    return true;
  }
  
  public void isTakenBy(LifeformEntity mOrigin) {
    // As with Corn, the cup leaves the meadow's entity list before joining the inventory.
    getMeadow().getEntities().delete(this);
    mOrigin.getInventory().insertItem(this);
  }

  public String getGFXID() {
    return "cup";
  }
  
  // All four ingredients added
  boolean isPrepared() {
    if ((getState(0) == 1) && (getState(1) == 1) && (getState(2) == 1) && (getState(3) == 1)) return true;
    else return false;
  }
  
  // Glue
  boolean isGlue() {
    // A glue flag without all four ingredients still counts as no glue.
    if (!isPrepared() || (getState(4) != 1)) return false;
    else return true;
  }

}
