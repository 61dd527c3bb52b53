/*
 * SO_WallGFX is an image-only solid entity that draws one fixed fence or wall frame chosen by
 * three gfx indices. Its size and offsets come from that image.
 */
package meadow;

import java.awt.Image;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
* A dummy object to draw fences and overlapping walls.
* <br>upperLeftX = width/2
* <br>upperLeftY = height - width/4
*/

public class SO_WallGFX extends SolidEntity{
	/**
	 * Indices into the gfx table, kept so that currentImage and solid use the frame chosen at
	 * construction.
	 */
	public int id2, id1, id0;

	public SO_WallGFX(){
		}

	/**
	* Creates a new SO_WallGFX.
	*/
	public SO_WallGFX(Meadow meadow, int x, int y, int id2, int id1, int id0){
		super(meadow, x, y, "SO_WallGFX");
		height=gfx[id2][id1][id0].getHeight(meadow.getMCP());
		width=gfx[id2][id1][id0].getWidth(meadow.getMCP());
		// The upper-left offset follows the formula in the class comment, for example a 80x100
		// image gives upperLeftX 40 and upperLeftY 100-20=80.
		upperLeftX=width/2;
		upperLeftY=height-(width/4);
		this.id2=id2;
		this.id1=id1;
		this.id0=id0;
		}

	public Image currentImage(){
		return gfx[id2][id1][id0];
		}

	public void isLookedAt(LifeformEntity origin){
		}

	public boolean takeable(){
		return false;
		}
		
	public boolean visible(){
		return false;
		}		

	public boolean solid(){
		// Only frames from gfx row 1 block movement; others are decoration.
		if(id2==1) return true;
		return false;
		}

	public String getGFXID(){
		return "SO_WallGFX";
		}
	}
