/*
 * Sketch is an inventory item that opens a UseBox showing pages 3, 4 and 5 plus an exit entry.
 * Ronny creates one and takes it at once, so it starts in his inventory.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.U_Verlassen;
import meadow.core.UseBox;

public class Sketch extends SolidEntity{
	UseBox book;

	public Sketch(){
		}

	public Sketch(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
		// All four entries sit in group 1; 3 is the box's graphics id and (685,325) is where its
		// text starts.
		book=new UseBox(this);
		book.setGfxID(3);
		book.add(new U_PageX(book,3),1);
		book.add(new U_PageX(book,4),1);
		book.add(new U_PageX(book,5),1);
		book.add(new U_Verlassen(book),1);
		book.setTextOffset(685,325);
		}

	public void isLookedAt(LifeformEntity origin){
		MyMCP.talk(origin,"It's my precious sketchbook.",20,"I use it to write down all my ingenious inventions",30);
		}

	public boolean takeable(){
		return true;
		}

	public void isTakenBy(LifeformEntity origin){
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
		}

	public boolean useable(){
		return true;
		}

	public void isUsedBy(LifeformEntity origin){
		// The remark is queued first, then the box opens for the same entity.
		MyMCP.talk(origin,"Let's have a look.",15);
		book.initializeDialog(origin);
		}

	public String getGFXID(){
		return "sketch";
		}
	}
