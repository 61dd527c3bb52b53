/*
 * Stores up to 300 items for one owner in a flat order that maps onto 5 pages of 6 rows by 10
 * columns. It keeps a cursor on the selected item and turns mouse positions into grid cells.
 * Through these methods, insertions append after the last used position and deletions fill the gap
 * with the last item, so positions 0..length stay filled without holes.
 */
package meadow.core;

import java.io.Serializable;
import java.util.Vector;

public class Inventory implements Serializable{
  /**  only holds a owner and an array with an absolute length of 6*10*5 inventory items
   *  and a couple of currents to provide quick iteration and direct access
   */
  private Entity owner;
  /**
   * Indexed [page][row][column]; position p lives at [p/60][(p/10)%6][p%10], so p=73 sits on page
   * 1, row 1, column 3.
   */
  public SolidEntity[][][] items;
  public static final int GAPX = 88;
  public static final int GAPY = 116;
  public static final int WIDTH = 800;
  public static final int HEIGHT = 600;  
  /**
   * Holds the position of the last item, not a count: it is -1 when empty and 0 with one item.
   */
  int length;
  int currentItem;
  int gfxType;   // to pass on which kind of background is to be drawn
  public Inventory(){
    items = new SolidEntity[5][6][10];
    length=-1;
  }
  public Inventory(Entity owner){
    this.owner=owner;
    items = new SolidEntity[5][6][10];
    length=-1;
  }
  
  /**
   * Removes the margins and rejects points outside the grid area, then treats each 64-pixel cell
   * as a 48-pixel icon plus a 16-pixel gap that selects nothing. Mouse (170,190) becomes (82,74),
   * with remainders 18 and 10, so it returns items[0][1][1]; only page 0 is reached.
   */
  public SolidEntity getItemAt(int mouseX, int mouseY){
    mouseX-=GAPX;
    mouseY-=GAPY;
    if ((mouseX<0)||(mouseX>WIDTH-2*GAPX)||(mouseY<0)||(mouseY>HEIGHT-2*GAPY)) return null;
    else{
      if ((mouseX%64>47)||(mouseY%64>47)) return null;
      else{
	mouseX/=64;
	mouseY/=64;
	try{
	  return items[0][mouseY][mouseX];
	}
	catch(Exception e){
	  return null;
	}
      } 
    }
  }
  
  /**
   * returns gfxtype
   */
  public int getGfxType(){
    return gfxType;
  }
  /**
   * sets gfxtype
   */
  public void setGfxType(int type){
    // Values outside 0..4 are ignored and the old type stays.
    if((type>-1)&&(type<5)) gfxType=type;
  }
  public boolean isEmpty(){
    return (items[0][0][0]==null);
  }
  /**
   * Full means the last of the 300 slots, position 299, is taken, which with gap-free filling
   * happens only at 300 items.
   */
  public boolean isFull(){
    return (items[4][5][9]!=null);
  }
  public int currentItem(){
    return currentItem;
  }
  /**
   * Returns false only for a point outside the grid; a click in a gap returns true but leaves the
   * selection as it was. The cursor moves only when the cell's position is at most length.
   */
  public boolean setItem(int mouseX, int mouseY){
    mouseX-=GAPX;
    mouseY-=GAPY;
    if((mouseX<0)||(mouseX>WIDTH-2*GAPX)||(mouseY<0)||(mouseY>HEIGHT-2*GAPY)) return false;
    else{
      if((mouseX%64>47)||(mouseY%64>47)) return true;
      else {
	mouseX/=64; mouseY/=64;
	try{
	  setCurrentItem(mouseY*10+mouseX);
	  System.out.println("current item "+currentItem()+" "+length);
	}
	catch(Exception e){}
      }
    }
    return true;
  }
  public void setCurrentItem(int item) {
    if(item<=length) currentItem = item;
  }
  /**
   * An empty slot under the cursor resets it to 0 and returns the first item, which is null when
   * the inventory is empty.
   */
  public SolidEntity getCurrentItem(){
    SolidEntity result=items[Math.abs(currentItem/60)][Math.abs(currentItem/10)%6][currentItem%10];
    if(result!=null) return result;
    else{
      currentItem=0;
      return items[0][0][0];
    }
  }  
  public SolidEntity getItemAt(int position){
    return items[Math.abs(position/60)][Math.abs(position/10)%6][position%10];
  }
  public SolidEntity getLastItem(){
    return items[Math.abs(length/60)][Math.abs(length/10)%6][length%10];
  }
  
  /**
   * Appends after the last item and selects the new one; the call is ignored when full.
   */
  public void insertItem(SolidEntity ent){
    if(isFull()) return;
    length++;
    items[Math.abs(length/60)][Math.abs(length/10)%6][length%10]=ent;
    currentItem = length;
  }
  
  /**
   * Overwrites the hit with the last item instead of shifting, so order is not kept; with one item
   * pos equals length and only the clearing runs.
   */
  public void deleteItem(SolidEntity ent){
    int pos=findPosition(ent);
    if(pos!=-1){
      if(pos != length){
	items[Math.abs(pos/60)][Math.abs(pos/10)%6][pos%10]=
	    items[Math.abs(length/60)][Math.abs(length/10)%6][length%10];
      }
      // obviously it could be last or it was a one-element list
      items[Math.abs(length/60)][Math.abs(length/10)%6][length%10]=null;
      length--;
    }
  }
  public int findPosition(SolidEntity ent){
    for(int i=0; i<=length;i++) 
      if(items[Math.abs(i/60)][Math.abs(i/10)%6][i%10]==ent)
        return i;
    return -1;
  }
  public void deleteItem(String id){
    int pos = findPosition(id);
    if(pos!=-1){
      if(pos!=length){
	items[Math.abs(pos/60)][Math.abs(pos/10)%6][pos%10]=
	    items[Math.abs(length/60)][Math.abs(length/10)%6][length%10];
      }
      // obviously it could be last or it was a one-element list
      items[Math.abs(length/60)][Math.abs(length/10)%6][length%10]=null;
      length--;
    }
  }
  /**
   * Matches on graphics ID and returns the first hit.
   */
  public int findPosition(String id){
    for(int i=0; i<=length;i++) 
      if(items[Math.abs(i/60)][Math.abs(i/10)%6][i%10].getGFXID().compareTo(id)==0)
        return i;
    return -1;
  }
  public Entity findItem(String id){
    for(int i=0; i<=length;i++) 
      if(items[Math.abs(i/60)][Math.abs(i/10)%6][i%10].getGFXID().compareTo(id)==0)
        return items[Math.abs(i/60)][Math.abs(i/10)%6][i%10];	
    return null;
  }
  /**
   * Collects every item with that graphics ID, in position order.
   */
  public Vector findItems(String id){
    Vector result = new Vector();
    for(int i=0; i<=length;i++) 
      if(items[Math.abs(i/60)][Math.abs(i/10)%6][i%10].getGFXID().compareTo(id)==0)
        result.add(items[Math.abs(i/60)][Math.abs(i/10)%6][i%10]);
    return result;
  }
  /**
   * Moving past the last item wraps to 0, and moving below 0 wraps to the last item, or to 0 when
   * empty. Row steps are 10 and screen steps are 60, one whole page.
   */
  public void nextColumn(){
	currentItem++;
	if (currentItem>length) currentItem=0;
  }
  public void prevColumn(){
    currentItem--;
    if (currentItem<0) currentItem=Math.max(length,0);    
  }
  public void nextRow(){
	currentItem+=10;
	if (currentItem>length)currentItem=0;
    }
  public void prevRow(){
	currentItem-=10;
	if (currentItem<0) currentItem=Math.max(length,0);
    }
  public void nextScreen(){
    currentItem+=60;
    if (currentItem>length)currentItem=0;
  }  
  public void prevScreen(){
    currentItem-=60;
    if (currentItem<0) currentItem=Math.max(length,0);
  }
  public void reloadGFX(){
    if (!isFull())
      for(int i=0;i<=length; i++)
        items[Math.abs(i/60)][Math.abs(i/10)%6][i%10].reloadGFX();
  }
}
