/*
 * A test window that loads the first action set of two animations through a GfxLoadList, plus a
 * background image. It waits for the background to load, then paints it along with the first frame
 * of each animation at fixed places.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

public class Listing3403 extends Frame
{ private Image [][][] img, img2;
  private Image background;

  public Listing3403()
  { this(new GfxLoadList());
  } 

  public Listing3403(GfxLoadList list)
  { super("Bitmap");
    setBackground(Color.lightGray); 
    setSize(250, 250); 
    setVisible(true);

    img = list.getGfx("knudel",1);
    img2 = list.getGfx("lifeform2",1);

    background = getToolkit().getImage("anims\\meadow.gif");

    MediaTracker mt = new MediaTracker(this);
    // Blocks until the background is loaded before repaint, so the first paint draws it complete.
    mt.addImage(background, 1);
    try { mt.waitForAll(); }
    catch (InterruptedException e)
    { System.out.println("MT Exception");
    } 
    repaint();
  }

  public void paint(Graphics g){
  if (img!=null)
	{  g.drawImage(background, 0, 0, this);
	  g.drawImage(img[0][0][0], 40, 40, this); 
	  g.drawImage(img2[0][0][0], 40, 160, this); 
	  System.out.println("Breite des Bilds: "+img[0][0][0].getWidth(new Panel()));
	} 
  }
}
