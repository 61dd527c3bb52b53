/*
 * A placeholder entity with a position and a meadow but no images, marked by isDummy. Its
 * constructor skips the Entity constructor, so serialNumber stays at 0.
 */
package meadow.core;

import java.awt.Image;

public class EntityDummy extends Entity {

	public EntityDummy(int x, int y, Meadow m) {
		originX = x;
		originY = y;
		meadow = m;
	}
	public Image currentImage() {
		return null;
	}
	public Image getGfxIcon() {
		return null;
	}



	public boolean isDummy() {
		return true;
	}
}
