/*
 * Models a match with three states derived from the game counter: unlit, burning and burnt out.
 * status() reads lastused against countNetto, and the icon, the world image and the look-at text
 * all branch on that value. ignite() is the only step that moves it out of the unlit state, and
 * the Spiderweb burns only when it sees status 1.
 */
package meadow.core;

import java.awt.Image;

public class Streichholz extends SolidEntity{
  /**
   * Counter value at ignition, or -1 while unlit; this one field fixes the state.
   */
  public int lastused;
  
  public Streichholz() {
  }
  
  public Streichholz(Meadow meadow,int originX,int originY,String gfxID){
    super(meadow,originX,originY,gfxID);
    lastused = -1;
  } 
  
  /**
   * While burning, the icon cycles through frames 1 to 3 as countNetto advances, so it flickers
   * every tick.
   */
  public Image getGfxIcon(){
	if(status()==0) return gfxIcon;
    else if(status()==1) return gfx[0][0][(meadow.getMCP().countNetto%3)+1];
    else return gfx[0][0][4];
  }  
  
  /**
   * For example, lit at count 1000 gives 1 up to count 1200 and 2 from 1201, so a match burns for
   * 201 ticks.
   */
  public int status(){
    if(lastused==-1) return 0;
    else if(meadow.getMCP().countNetto>lastused+200) return 2;
    else return 1;
  }
  
  public void ignite(){
    lastused=meadow.getMCP().countNetto;
  }  
  
  public boolean takeable(){return true;}
    
  /**
   * The match leaves the meadow's entity list before it enters the inventory, so it is never in
   * both.
   */
  public void isTakenBy(LifeformEntity origin){
    String text[][]={{" Jetzt habe ich ein ","    Streichholz     "}};
    int t[]={20};
    origin.talk(text,t);
    getMeadow().getEntities().delete(this);
    origin.getInventory().insertItem(this);
  }
  
  public void isLookedAt(LifeformEntity origin){
    if(status()==0) {
    	String text[][]={{"  Ein unbenutztes   ","    Streichholz     "}};
    	int t[]={15};
    	origin.talk(text,t);
    }
    if(status()==1) { 
    	String text[][]={{"   Ein brennendes   ","    Streichholz     "}};
    	int t[]={15};
    	origin.talk(text,t);
    }
    if(status()==2) {
    	String text[][]={{"  Ein abgebranntes  ","    Streichholz     "}};
    	int t[]={15};
    	origin.talk(text,t);
    }
  }
    
    public boolean useable(){return false;}
    public void isUsedBy(LifeformEntity origin){
        String text[][] = {{"  Ich muss es doch  "," irgendwo  anz\u00fcnden ","       k\u00f6nnen       "}};
        int t[]={25};
        origin.talk(text,t);
    }
    public String getGFXID(){return "streichholz";}
    
  public Image currentImage(){
    if(status()==0) return gfx[0][0][0];
    else if(status()==1) return gfx[1][0][(meadow.getMCP().countNetto%3)];
    else return gfx[1][1][0];
  }
  
}
