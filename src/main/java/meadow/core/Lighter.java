/*
 * An item that plays a sound and shows a short burning animation when used, and lights a match
 * when used with an unlit one.
 */
package meadow.core;

import java.awt.Image;

public class Lighter extends SolidEntity {
  int lastused;
  public Lighter(){}
  public Lighter(Meadow meadow, int x, int y, String id){
    super ( meadow , x , y , id );
    // Puts the last use 50 ticks back, so with the counter at 0 the gap 0-(-50)=50 is not below 25
    // and the lighter starts unlit.
    lastused=-50;
  }
  public void isLookedAt(LifeformEntity origin){
    String[][] text = { { "   Die Feuerzeug-   " ,
	"      Heizung       " }}; 
    int[] length = {15};
    origin.talk(text, length);
  }
  public boolean useable(){
    return true;
  }
  public void isUsedBy(LifeformEntity origin){
    lastused = meadow.getMCP().countNetto;
    meadow.getMCP().playSound(0);
  }
  public boolean useableWith(){
    return true;
  }
  /**
   * Only an item with graphics ID "streichholz" and status 0 is lit. A match with another status
   * gets a refusal, and any other item gets a question.
   */
  public void isUsedByWith(LifeformEntity origin, Entity item){
    if (item.getGFXID()=="streichholz"){
    if(((Streichholz)item).status()==0){
      isUsedBy(origin);
      String[][] text = { { "     Es brennt!     " }};
      int[] length = { 10 };
      origin.talk(text,length);
      ((Streichholz)item).ignite();  
    }
    else{
      String[][] text = {{ " Das kann ich nicht ",
	  "  nochmal anzünden  " }};
	  int[] length = {20};
    origin.talk(text,length);
    }
	  }
	  else{
	    String[][] text = {{ " Wozu soll ich das  ","     anzünden ?     "}};
	    int[] length = {20};
	    origin.talk(text,length);
	      }
	
  }
  public String getGFXID(){
    return "lighter";
  }
/**
 * For 25 ticks after use, it cycles through three burning frames chosen by the counter modulo 3.
 */
public Image currentImage(){
  if(meadow.getMCP().countNetto-lastused<25)
    return gfx[1][0][meadow.getMCP().countNetto%3];
  else
    return gfx[0][0][0];
}
}
