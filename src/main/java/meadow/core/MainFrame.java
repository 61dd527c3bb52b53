package meadow.core;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Full-screen-style undecorated window that walks a sprite over a background; a separate thread
 * drives repaints about fifteen times a second and the arrow keys steer it.
 */
public class MainFrame extends Window implements Runnable,KeyListener{
    private Image bkGround;
    /**
     * Indexed [direction][frame]: eight headings, each with eight walking frames.
     */
    private Image [][] guy=new Image [8][8];
	private Image img2;
    private int count = 0;
    private Image dbImage;
    private Graphics dbGraphics;
	/**
	 * Heading 0..7, counted counter-clockwise from 0 (right); 2 is up, 4 left, 6 down, the start.
	 */
	private int rotate=6;
	private int posX=200;
	private int posY=200;
	private boolean moving;
	private final int MOVE_SIDE_FAST=18;
	private final int MOVE_SIDE_SLOW=13;
	private final int MOVE_DOWN_FAST=8;
	private final int MOVE_DOWN_SLOW=5;

    public static void main( String[] args )
    {
        MainFrame wnd = new MainFrame();
        wnd.startAnimation();
    }

    public MainFrame()
    {
		// A Window needs an owner frame; it is shown at the end to take the keys.
		super(new Frame());
		moving=false;
		setBackground(Color.lightGray);
		setSize(800,600);
		setVisible(true);
		// Load the images
		bkGround = getToolkit().getImage("anims"+System.getProperty("file.separator")+"meadow.gif");
		for (int i=0;i<=7;i++) for (int j=0;j<=7;j++)
		guy[i][j] = getToolkit().getImage("anims"+System.getProperty("file.separator")+"guy"+i+"_"+j+".gif");
		// Blocks construction until every image has loaded, so the first paint never draws a
		// half-loaded sprite.
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(bkGround,0);
		for (int i=0;i<=7;i++) for (int j=0;j<=7;j++)
		// Use the MediaTracker to load the images
		// so that we know they're loaded.
		mt.addImage(guy[i][j],1);
		try
		{
			// Wait for all the images to be loaded.
			mt.waitForAll();
		}
		catch (InterruptedException e) { }
		// As in Begin, the keys arrive at the shown owner frame.
		getOwner().addKeyListener(this);
		getOwner().setVisible(true);
	}
	public void update(Graphics g)
    {
        // The back buffer is made once at the first update, sized to the window then; a later
        // resize is not followed.
        if (dbImage == null)
        {
            dbImage = createImage(this.getSize().width, this.getSize().height);
            dbGraphics = dbImage.getGraphics();
        }
        // Paint the frame into the image
        paint(dbGraphics);
        // Paint the image onto the screen
        g.drawImage(dbImage, 0,0, this);
    }
    public void startAnimation()
    {
        Thread th = new Thread (this);
        th.start();
    }
    public void run()
    {
        while(true)
        {
			this.repaint();
            // 66 ms between repaints gives roughly 15 frames per second, and also the walking
            // speed, since paint moves the sprite.
            try {Thread.sleep(66);}
            catch(InterruptedException ex) { }
        }
    }
    public void paint(Graphics g)
    {
        // Paint the background image
			if (guy!=null) {	  // Make sure that the image has been loaded
				g.drawImage(bkGround, 0,0, this);
				// Paint the image

				g.drawImage(guy[rotate][count%8],posX, posY, this);

				if (moving){ count++;
				if (rotate==0) posX+=MOVE_SIDE_FAST;
				// Diagonal steps use 13 sideways and 5 vertically instead of 18 and 8 to keep the
				// diagonal speed near the straight one.
				if (rotate==1) {posX+=MOVE_SIDE_SLOW;posY-=MOVE_DOWN_SLOW;}
				if (rotate==2) posY-=MOVE_DOWN_FAST;
				if (rotate==3) {posX-=MOVE_SIDE_SLOW;posY-=MOVE_DOWN_SLOW;}
				if (rotate==4) posX-=MOVE_SIDE_FAST;
				if (rotate==5) {posX-=MOVE_SIDE_SLOW;posY+=MOVE_DOWN_SLOW;}
				if (rotate==6) posY+=MOVE_DOWN_FAST;
				if (rotate==7) {posX+=MOVE_SIDE_SLOW;posY+=MOVE_DOWN_SLOW;}
				// Wraps the sprite around the screen: 888 = 800 plus 88 of sprite width and 740 =
				// 600 plus 140 of height, so it goes fully off one edge before it appears at the
				// other.
				if (posX<=-88) posX+=888;
				if (posX>=800) posX-=888;
				if (posY<=-140) posY+=740;
				if (posY>=600) posY-=740;
				}
			}
		}
	public void keyPressed(KeyEvent event){
		if (event.getKeyCode()==KeyEvent.VK_ESCAPE) {setVisible(false);dispose();System.exit(0);}
		// Left turns counter-clockwise; +7 mod 8 is a step back without going negative, e.g. from
		// 0 to 7.
		if (event.getKeyCode()==KeyEvent.VK_LEFT) rotate=(rotate+1)%8;
		if (event.getKeyCode()==KeyEvent.VK_RIGHT) rotate=(rotate+7)%8;
		// Moving lasts only while Up is held; key-repeat just sets it again.
		if (event.getKeyCode()==KeyEvent.VK_UP) moving=true;
		}
	public void keyReleased(KeyEvent event){
		if (event.getKeyCode()==KeyEvent.VK_UP) moving=false;
		}
	public void keyTyped(KeyEvent event){

		}
	}
