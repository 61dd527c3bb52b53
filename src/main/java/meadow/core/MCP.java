/*
 * Runs a game window that loads its images, then drives an endless loop thread. Each pass first
 * handles any pending save or load request, then runs the scripts and simulates every level, then
 * repaints through an off-screen buffer. compute() picks the hovered target and cursor, advances
 * NPC tasks, carries out due actions, and moves entities with wall, collision and trigger checks.
 * paint() draws the viewport, HUD, inventory, dialog, action bar, map, help and debug layers, and
 * tunes the loop's sleep rate. The key and mouse handlers only write shared fields such as
 * mouseX/mouseY, dialog, actionBarOpen, f1hit and toSave/toLoad, which the loop thread and paint()
 * read.
 */
package meadow.core;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.net.URL;

/**
 * The window is its own Runnable for the loop thread and its own key and mouse listener, so every
 * input handler and the loop share the fields below without any locking.
 */
@SuppressWarnings("serial")
public class MCP extends Window implements Runnable, KeyListener,
		MouseMotionListener, MouseListener, Serializable {

	/**
	 * Shared by all instances. The constructor sets it to 1.2, and changeTalkingSpeed() moves it
	 * through the values 0.5, 0.8, 1.2, 1.5 and 1.8.
	 */
	static double talkingSpeed;

	/**
	 * Upper bound for both the adaptive fps and desiredfps, which F11 can raise no further than
	 * this value.
	 */
	private int maxfps = 24;

	/**
	 * Target number of loop passes per second. F11 and F10 change it by one, keeping it between 3
	 * and maxfps.
	 */
	private int desiredfps = 12;

	/**
	 * Actual sleep rate of the loop: run() sleeps 1000 / fps milliseconds. It must stay above zero
	 * or that division throws. paint() only lowers it while the measured rate exceeds desiredfps +
	 * 1, and never below 1.
	 */
	private int fps;

	/**
	 * x and y are the viewport's top-left corner in level coordinates, so a screen point (mouseX,
	 * mouseY) lies at (x + mouseX, y + mouseY) in the level. screenX and screenY are the window
	 * size. paint() writes invX/invY and dialogX/dialogY, and the click handlers read them back
	 * for hit tests.
	 */
	public int x, y, mouseX, mouseY, screenX, screenY, invX, invY,
			dialogX, dialogY;

	public int getMouseX() {
		return mouseX;
	}

	public int getMouseY() {
		return mouseY;
	}

	/**
	 * Built in loadGFX() from cursorImages. Indexes 0 to 7 are chosen by the exit under the mouse,
	 * and INACTCURSOR and ACTCURSOR mark "no target" and "target".
	 */
	transient Cursor[] cursors;

	/**
	 * Index last passed to setCursor(), which lets resetCursor() skip repeated calls for the same
	 * cursor.
	 */
	transient int currentCursor;

	public transient GfxLoadList loadedGraphics;

	public transient IconLoadList gfxIcons;

	public transient SFXLoadApplet sfxLoadApplet;

	public transient Image[] invGfx, dialogGfx, arrowUp, cursorImages;

	public static final transient int CURSORS = 10, INACTCURSOR = 8,
			ACTCURSOR = 9;

	/**
	 * Exit entity the player was sent to by the last plain click over an exit, or null when the
	 * last click wasn't over one.
	 */
	private transient Entity exit = null;

	/**
	 * Size of the hit box of the dialog scroll arrows, used identically by paint() and
	 * mouseClicked().
	 */
	public static transient int ARROWWIDTH = 15, ARROWHEIGHT = 22;

	public transient Image[] arrowDown;

	public transient Image up, middle, down, f1, f2, infoBar;

	/**
	 * 0 hides the help, 1 draws f1 and 2 draws f2, centred on the screen. F1 switches 0 to 1 and
	 * either 1 or 2 back to 0.
	 */
	public int f1hit;

	/**
	 * The action bar is a 48 by 192 pixel column of four 48-pixel cells. A non-left press opens
	 * it, the matching release picks a cell and closes it.
	 */
	public boolean actionBarOpen;

	public int actionBarX, actionBarY;

	public transient AudioClip[] backgroundSound, steps, sounds;

	/**
	 * Length of each of the three sound arrays. The play methods ignore any number at or above it.
	 */
	public static final int AUDIOLENGTH = 50;

	/**
	 * Index of the looping background clip, or -1 while none has been started.
	 */
	public int currentBackgroundSound = -1;

	/**
	 * count and countNetto go up once per loop pass in loadSave(). lastReturnPressed holds the
	 * count of the last Enter that was accepted, for the debounce in keyReleased() and the resets
	 * in endDialog() and adaptToLoadedMCP().
	 */
	public int count = 0, countNetto = 0, lastReturnPressed = 0, personNo;

	public DialogBox dialog;

	public static final int DIALOGGAP = 10;

	/**
	 * Off-screen buffer that update() creates once at the window size it has at that moment.
	 */
	private transient Image dbImage;

	private transient Graphics dbGraphics;

	public transient Frame parentFrame;

	/**
	 * level is the level being drawn, and paint() resets it to the player's meadow every frame.
	 * Every entry in levels is simulated on each pass, not just the one shown.
	 */
	public Meadow level,
			levels[];

	/**
	 * Per-tick step factors that are multiplied by the entity's max speed. The diagonal values are
	 * about 0.705 of the straight ones, and vertical steps are half the horizontal ones. For
	 * example, at speed 1 a diagonal move shifts x by 2.82 and y by 1.41.
	 */
	private final float MOVE_SIDE_FAST = 4.0f, MOVE_SIDE_SLOW = 2.82f,
			MOVE_DOWN_FAST = 2.0f, MOVE_DOWN_SLOW = 1.41f;

	public PlayerThread playerThread;

	private int currentDirection;

	private boolean showActions, showMap;

	/**
	 * Serial counter handed out by getEntityCount(). Because of the post-increment, the first call
	 * returns 0, the next 1, and so on.
	 */
	private static int entityCount = 0;

	private transient Entity npcEntity, paintedEntity,
			computedEntity;

	private transient TriggerEntity trigger;

	private transient Waypoint point;

	/**
	 * Set by any move that changes originY, and cleared only once per pass in loadSave(). A
	 * vertical move in one level therefore also makes every level computed after it in that pass
	 * re-sort its entities.
	 */
	private transient boolean changed;

	/**
	 * Entity under the mouse as compute() last found it: a level entity, a party member icon, the
	 * current inventory item, or an inventory slot. The HUD, the action bar and the click handlers
	 * all act on it.
	 */
	private transient Entity nextToPlayer;

	/**
	 * Requests set from the input thread and carried out by loadSave() at the start of the next
	 * loop pass, so saving and loading never run in the middle of a compute or paint.
	 */
	public boolean toSave, toLoad;

	/**
	 * Entity position before this tick's move, passed to the wall check so it can compare against
	 * where the entity started.
	 */
	private int currentX, currentY;

	public Script[] script;

	public transient MediaTracker mt;

	public transient Thread th;

	/**
	 * count at the last fps sample. The difference to the current count gives currentFps.
	 */
	public int countLast;

	public long lastTimeMillis;

	public int currentFps;

	/**
	 * Up to PARTYMEMBERS entries, kept packed from index 0 by addPartyMember() and
	 * removePartyMember(), so a null marks the end of the party.
	 */
	public LifeformEntity[] party;

	public final int PARTYMEMBERS = 3;

	/**
	 * While true, run() skips the scripts and the simulation but still repaints, and paint() shows
	 * only the info bar.
	 */
	public boolean stopped;

	public SaveInformation saveInformation;

	public String saveString;

	public String info;

	/**
	 * infocount counts paints since the last setInfo(). The info bar appears only once it exceeds
	 * infomin. For example, after setInfo() the paints with infocount 0, 1 and 2 draw nothing, and
	 * the fourth paint draws the bar.
	 */
	public int infocount = 0, infomin = 2;

	public boolean noInfo = false;

	// scrolling speeds and distances (in pixels) from the screen border
	static final int S_SPEED_0 = 2, S_SPEED_1 = 6, S_SPEED_2 = 1,
			S_SPEED_3 = 4;

	static final int S_SIDE_0 = 250, S_SIDE_1 = 220, S_SIDE_2 = 180;

	static final int S_UP_0 = 300, S_UP_1 = 270, S_UP_2 = 240;

	static final int S_DOWN_0 = 150, S_DOWN_1 = 100, S_DOWN_2 = 50;


	/**
	 * Returns the current value, then increments it, so each caller gets a distinct number.
	 */
	public static int getEntityCount() {
		return entityCount++;
	}

	public Meadow getLevel() {
		return level;
	}

	public Meadow[] getLevels() {
		return levels;
	}

	public void setLevel(Meadow level) {
		this.level = level;
	}

	public MediaTracker getMt() {
		return mt;
	}

	public Entity exit() {
		return exit;
	}

	/**
	 * A hovered entity that isn't a SolidEntity makes the cast throw, and the catch turns that
	 * into null, so callers get null for such targets.
	 */
	public SolidEntity getNextToPlayer() {
		try {
			return (SolidEntity) nextToPlayer;
		} catch (Exception e) {
			return null;
		}
	}

	public SaveInformation getSaveInformation() {
		return saveInformation;
	}

	/**
	 * Hit test for the open action bar. The left and right edges are both inclusive, and the
	 * bottom edge is exclusive. For a bar at (100, 200), the point (148, 391) is inside and the
	 * point (148, 392) is outside.
	 */
	public boolean mouseIsInBar() {
		if (!actionBarOpen)
			return false;

		if (playerThread == null || playerThread.getPlayer() == null)
			return false;

		if (mouseX < actionBarX)
			return false;

		if (mouseX > actionBarX + 48)
			return false;

		if (mouseY < actionBarY)
			return false;

		if (mouseY >= actionBarY + 192)
			return false;

		return true;
	}


	/**
	 * Opens at the size the new ParentFrame reports through x() and y().
	 */
	public MCP() {
		this(new ParentFrame("x"));
	}

	public MCP(ParentFrame parentFrame) {
		this(parentFrame, parentFrame.x(), parentFrame.y());
	}

	/**
	 * stop() runs first so that the progress texts from setInfo() during loading go to the paused
	 * info bar. The cursors and cursorImages arrays have to exist before loadGFX() fills them, and
	 * the listeners are added only after everything is loaded.
	 */
	public MCP(ParentFrame parentFrame, int x, int y) {
		super((Frame) parentFrame);
		this.stop();
		mt = new MediaTracker(this);
		this.parentFrame = parentFrame;
		parentFrame.mcp = this;

		talkingSpeed = 1.2d;
		// The loop starts sleeping at the target rate, for example 1000 / 12 = 83 ms, and paint()
		// adjusts it from there.
		fps = desiredfps;
		setBackground(Color.black);

		saveInformation = new SaveInformation();
		screenX = x;
		screenY = y;
		setSize(screenX, screenY);

		loadedGraphics = new GfxLoadList(this);
		gfxIcons = new IconLoadList(this);
		generateLevels();

		backgroundSound = new AudioClip[AUDIOLENGTH];

		steps = new AudioClip[AUDIOLENGTH];

		sounds = new AudioClip[AUDIOLENGTH];

		sfxLoadApplet = new SFXLoadApplet();
		cursors = new Cursor[CURSORS];
		cursorImages = new Image[CURSORS];
		loadGFX();
		party = new LifeformEntity[PARTYMEMBERS];
		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);

	}

	/**
	 * Creates both levels but loads graphics only for the first one, which also becomes the level
	 * shown at the start.
	 */
	protected void generateLevels() {
		levels = new Meadow[2];

		levels[0] = new Meadow(this, "dugout");

		levels[0].loadGFX();

		levels[1] = new Meadow(this, "topfSMALL");

		level = levels[0];
	}

	/**
	 * Each image is first requested from the anims directory through the Toolkit, and the
	 * class-path resource is tried only when that returns null. A local MediaTracker waits in
	 * three batches: the info bar, then the inventories, then the dialog, arrow, help and bubble
	 * images. The cursor images are not added to the tracker.
	 */
	public void loadGFX() {

		// This local tracker hides the field mt, so none of these images are registered on the
		// field.
		MediaTracker mt = new MediaTracker(this);

		infoBar = getToolkit().getImage(
				"anims" + System.getProperty("file.separator") + "infoBar.gif");

		if (infoBar == null) {
			try {
				URL path = getClass().getResource("infoBar.gif");
				System.out.println(path);
				infoBar = getToolkit().getImage(path);
			} catch (Exception e) {
			}
		}

		// The info bar is waited for on its own so that the paused screen can draw the loading
		// messages that follow.
		mt.addImage(infoBar, 1);
		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
		}

		// invGfx is indexed by the inventory's getGfxType() in paint(), and dialogGfx by the
		// dialog's gfxID().
		invGfx = new Image[5];
		dialogGfx = new Image[10];

		setInfo("loading inventories...");
		for (int c = 0; c < 5; c++) {
			invGfx[c] = getToolkit().getImage(
					"anims" + System.getProperty("file.separator")
							+ "inventories"
							+ System.getProperty("file.separator")
							+ "inventory" + c + ".png");

			if (invGfx == null) {

				try {
					URL path = getClass().getResource(
							"inventory" + c + ".gif");
					invGfx[c] = getToolkit().getImage(path);
				} catch (Exception e) {
				}
			}

		}
		for (int a = 0; a < 5; a++) {
			mt.addImage(invGfx[a], 1);
		}
		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
		}
		addToInfo("loaded");

		setInfo("loading dialogs.......");

		// Loads slots 0 to 8 of dialogGfx, with a 100 ms pause after each one.
		for (int c = 0; c < 9; c++) {
			dialogGfx[c] = getToolkit().getImage(
					"anims" + System.getProperty("file.separator") + "dialogs"
							+ System.getProperty("file.separator")
							+ "dialog" + c + ".gif");

			if (dialogGfx[c] == null) {

				try {
					URL path = getClass().getResource(
							"dialog" + c + ".gif");
					dialogGfx[c] = getToolkit().getImage(path);
				} catch (Exception e) {
				}
			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
		arrowUp = new Image[2];
		arrowDown = new Image[2];

		// Index 0 of each arrow is the normal image and index 1 the hovered one, as chosen in
		// paint().
		for (int i = 0; i <= 1; i++) {
			arrowUp[i] = getToolkit().getImage(
					"anims" + System.getProperty("file.separator") + "dialogs"
							+ System.getProperty("file.separator")
							+ "arrowUp" + i + ".gif");
			arrowDown[i] = getToolkit().getImage(
					"anims" + System.getProperty("file.separator") + "dialogs"
							+ System.getProperty("file.separator")
							+ "arrowDown" + i + ".gif");

			if (arrowUp[i] == null) {

				try {
					URL path = getClass().getResource(
							"arrowUp" + i + ".gif");
					URL path2 = getClass(
							).getResource(
							"arrowDown" + i + ".gif");
					arrowUp[i] = getToolkit().getImage(path);
					arrowDown[i] = getToolkit().getImage(path2);
				} catch (Exception e) {
				}
			}

		}

		for (int i = 0; i < CURSORS; i++) {
			cursorImages[i] = getToolkit().getImage(
					"anims" + System.getProperty("file.separator") + "cursor"
							+ System.getProperty("file.separator")
							+ "c" + i + ".gif");

			if (cursorImages[i] == null) {

				try {
					URL path = getClass().getResource("c" + i + ".gif");
					cursorImages[i] = getToolkit().getImage(path);

				} catch (Exception e) {
				}
			}

		}

		// Windows of at least 800 by 600 pixels get the full help images, and smaller ones get the
		// small variants.
		if ((screenX) > 799 && (screenY) > 599) {

			f1 = getToolkit().getImage(
					"anims" + System.getProperty("file.separator") + "f1.gif");
			f2 = getToolkit().getImage(
					"anims" + System.getProperty("file.separator") + "f2.gif");

			if (f1 == null) {

				try {
					URL path = getClass().getResource("f1.gif");
					f1 = getToolkit().getImage(path);
					URL path2 = getClass().getResource("f2.gif");
					f2 = getToolkit().getImage(path2);
				} catch (Exception e) {
				}
			}
		} else {
			f1 = getToolkit().getImage(
					"anims" + System.getProperty("file.separator")
							+ "f1small.gif");
			f2 = getToolkit().getImage(
					"anims" + System.getProperty("file.separator")
							+ "f2small.gif");

			if (f1 == null) {

				try {
					URL path = getClass().getResource("f1small.gif");
					f1 = getToolkit().getImage(path);
					URL path2 = getClass().getResource(
							"f2small.gif");
					f2 = getToolkit().getImage(path2);
				} catch (Exception e) {
				}
			}

		}

		up = getToolkit().getImage(
				"anims" + System.getProperty("file.separator") + "dialogs"
						+ System.getProperty("file.separator") + "up.gif");
		middle = getToolkit().getImage(
				"anims" + System.getProperty("file.separator") + "dialogs"
						+ System.getProperty("file.separator") + "middle.gif");
		down = getToolkit().getImage(
				"anims" + System.getProperty("file.separator") + "dialogs"
						+ System.getProperty("file.separator") + "down.gif");

		if (up == null) {

			try {
				URL path = getClass().getResource("up.gif");
				up = getToolkit().getImage(path);
				path = getClass().getResource("middle.gif");
				middle = getToolkit().getImage(path);
				path = getClass().getResource("down.gif");
				down = getToolkit().getImage(path);
			} catch (Exception e) {
			}
		}

		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
		}
		for (int a = 0; a < 9; a++) {
			mt.addImage(dialogGfx[a], 1);
		}

		for (int a = 0; a < 2; a++) {

			mt.addImage(arrowUp[a], 1);
			mt.addImage(arrowDown[a], 1);
		}
		mt.addImage(f1, 1);
		mt.addImage(f2, 1);
		mt.addImage(up, 1);
		mt.addImage(middle, 1);
		mt.addImage(down, 1);

		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
		}

		System.out.println("loaded");

		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
		}

		// Each image gets its own hotspot point. If any creation throws, all ten entries are
		// replaced by the default cursor, including the ones already built.
		try {
			cursors[0] = getToolkit().createCustomCursor(cursorImages[0],
					new Point(31, 15), "c0");
			cursors[1] = getToolkit().createCustomCursor(cursorImages[1],
					new Point(30, 0), "c1");
			cursors[2] = getToolkit().createCustomCursor(cursorImages[2],
					new Point(15, 0), "c2");
			cursors[3] = getToolkit().createCustomCursor(cursorImages[3],
					new Point(1, 0), "c3");
			cursors[4] = getToolkit().createCustomCursor(cursorImages[4],
					new Point(0, 15), "c4");
			cursors[5] = getToolkit().createCustomCursor(cursorImages[5],
					new Point(1, 30), "c5");
			cursors[6] = getToolkit().createCustomCursor(cursorImages[6],
					new Point(15, 30), "c6");
			cursors[7] = getToolkit().createCustomCursor(cursorImages[7],
					new Point(30, 30), "c7");
			cursors[8] = getToolkit().createCustomCursor(cursorImages[8],
					new Point(0, 0), "c8");
			cursors[9] = getToolkit().createCustomCursor(cursorImages[9],
					new Point(0, 0), "c9");
		} catch (Exception e) {
			for (int i = 0; i < cursors.length; i++) {
				cursors[i] = new Cursor(Cursor.DEFAULT_CURSOR);
			}
		}

		currentCursor = 0;

		// Starts with the no-target cursor. compute() switches it once a player exists.
		setCursor(cursors[INACTCURSOR]);
	}

	/**
	 * Fills every slot of the three sound arrays, pausing 10 + 10 + 100 ms per index. With
	 * AUDIOLENGTH 50 that comes to about 6 seconds.
	 */
	public void loadSFX() {
		System.out.println("loading SFX ...");

		for (int i = 0; i < AUDIOLENGTH; i++) {

			backgroundSound[i] = sfxLoadApplet.getBackgroundSound(i);

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			steps[i] = sfxLoadApplet.getStep(i);

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			sounds[i] = sfxLoadApplet.getSound(i);

			System.out.print(".");

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.out.println("..........loaded");
	}

	/**
	 * Loads the clip on first use. The current loop is stopped only once the new clip is
	 * available, so a missing clip leaves the old one playing. Asking again for the sound already
	 * looping does nothing, and the exception from stopping index -1 on the first call is
	 * swallowed.
	 */
	public void playBackgroundSound(int number) {
		if (number < backgroundSound.length) {
			if (currentBackgroundSound != number) {

				if (backgroundSound[number] == null) {
					backgroundSound[number] = sfxLoadApplet
							.getBackgroundSound(number);
				}
				if (backgroundSound[number] != null) {
					try {
						backgroundSound[currentBackgroundSound].stop();
					} catch (Exception e) {
					}
					backgroundSound[number].loop();
					currentBackgroundSound = number;
				}
			}
		}
	}

	/**
	 * Loads the clip lazily on first use, then plays it once. Numbers at or above the array length
	 * are ignored.
	 */
	public void playSound(int number) {
		if (sounds != null) {
			if (number < sounds.length) {
				if (sounds[number] == null) {
					sounds[number] = sfxLoadApplet.getSound(number);
				}

				if (sounds[number] != null) {
					sounds[number].play();
				}
			}
		}
	}

	/**
	 * Same lazy load and single play as playSound(), but for the step sounds.
	 */
	public void playStep(int number) {
		if (steps != null) {
			if (number < steps.length) {
				if (steps[number] == null) {
					steps[number] = sfxLoadApplet.getStep(number);
				}

				if (steps[number] != null) {
					steps[number].play();
				}
			}
		}
	}

	/**
	 * AWT's update() is replaced so that each frame is painted into dbImage and copied over in a
	 * single drawImage call, instead of clearing the window and painting onto it directly.
	 */
	public void update(Graphics g) {
		if (dbImage == null) {
			dbImage = createImage(this.getSize().width, this.getSize().height);
			dbGraphics = dbImage.getGraphics();
		}


		this.paint(dbGraphics);

		g.drawImage(dbImage, 0, 0, this);
	}

	/**
	 * Each call creates and starts a new thread running run().
	 */
	public void startAnimation() {
		th = new Thread(this);
		th.start();
	}

	/**
	 * loadSave() runs even while the game is paused, so F5 and F6 still work then. Scripts compute
	 * before the levels. The sleep is 1000 / fps, for example 1000 / 12 = 83 ms or 1000 / 24 = 41
	 * ms.
	 */
	public void run() {
		while (true) {
			loadSave();


			if (!stopped) {
				if (script != null) {
					for (int i = 0; i < script.length; i++) {
						script[i].compute();
					}
				}

				for (int i = 0; i < levels.length; i++) {
					compute(levels[i]);
				}
			}
			repaint();
			try {
				Thread.sleep(1000 / fps);
			} catch (InterruptedException e) {
			}

		}
	}

	/**
	 * Counts the pass and clears changed before any level moves. A save is carried out before a
	 * load in the same pass.
	 */
	public void loadSave() {
		count++;
		countNetto++;

		changed = false;

		try {

			if (toSave) {
				((ParentFrame) parentFrame).save(saveString);
			}

			// After loading, the current level is scanned through getNextEntity() until it returns
			// null, and the player thread is rebound to any player-controlled entity it finds.
			if (toLoad) {

				((ParentFrame) parentFrame).load(saveString);

				computedEntity = level.getEntities().getNextEntity();
				while (computedEntity != null) {

					if (computedEntity.controlledByPlayer()) {
						playerThread.setPlayer((LifeformEntity) computedEntity);
					}
					computedEntity = level.getEntities().getNextEntity();
				}


			}

			// The flags are cleared only when no NotSerializableException escapes. If one does,
			// the request stays set and is tried again on the next pass.
			toSave = false;
			toLoad = false;
		} catch (NotSerializableException e) {
			System.out.println(e);
			e.printStackTrace();
			System.out.println(e.getCause());
		}
	}

	/**
	 * Works in three stages: the hover and cursor update, which only happens for the level being
	 * shown; NPC task updates; and action and movement processing for each entity in list order.
	 * Afterwards it re-sorts the list when something moved vertically, and rebinds the player if
	 * the player's entity has left this meadow's list.
	 */
	public void compute(Meadow meadow) {
		if (playerThread != null && playerThread.getPlayer() != null
				&& level == meadow) {
			if (!actionBarOpen) {
				// With no inventory or dialog open, the target is the level entity under the
				// mouse. The HUD strip at y 16 to 63 overrides it with a party icon at 16 + i * 64
				// or with the current item icon near the right edge.
				if ((!playerThread.inventory && dialog == null)) {
					nextToPlayer = meadow.getEntityAtPoint(x + mouseX, y
							+ mouseY, playerThread.getPlayer());

					if (mouseY >= 16 && mouseY < 16 + 48) {

						for (int i = 0; i < 3; i++) {
							if (mouseX > 16 + i * 64 && mouseX < 16 + 48 + i * 64
									&& party[i] != null
									&& party[i] != playerThread.getPlayer()) {

								nextToPlayer = party[i];
							}
						}

						if (mouseX > screenX - 64 && mouseX < screenX - 16
								&& playerThread.getPlayer().getInventory()
										.getCurrentItem() != null) {

							nextToPlayer = playerThread.getPlayer().getInventory()
									.getCurrentItem();

						}
					}
				} else {
					// With the inventory open or a dialog active, the target is the inventory slot
					// under the mouse, measured from the inventory's top-left corner.
					nextToPlayer = playerThread.getPlayer().getInventory()
							.getItemAt(mouseX - invX, mouseY - invY);
				}

			}

			// An exit under the mouse selects its own cursor index, unless the action bar is open.
			// Otherwise the cursor shows whether a target exists.
			int i = meadow.mouseOverExit(mouseX + x, mouseY + y);

			if (meadow != null && i != -1 && !actionBarOpen) {
				resetCursor(i);

			} else if (nextToPlayer == null) {
				resetCursor(INACTCURSOR);
			} else {
				resetCursor(ACTCURSOR);
			}
		}

		// Every living entity is treated as a LifeformEntity here. A NullPointerException while
		// walking the list restarts the walk at the head.
		npcEntity = meadow.getEntities().getHead();
		while (npcEntity != null) {
			if (npcEntity.isAlive()) {

				((LifeformEntity) npcEntity).getTasks().computeCurrentTask();
			}

			try {
				if (npcEntity.getElement().getNext() != null) {
					npcEntity = (npcEntity.getElement().getNext()).getEntity();
				} else {
					npcEntity = null;
				}
			} catch (NullPointerException e) {
				npcEntity = meadow.getEntities().getHead();
				e.printStackTrace();
			}
		}

		computedEntity = meadow.getEntities().getHead();
		while (computedEntity != null) {


			computedEntity.processNextAction();


			// An action is carried out only on the tick when its remaining time is exactly 4, so
			// its effect happens once. Codes 2, 3, 4, 5 and 7 call the look, take, use, use-with
			// and drop handlers, and a missing or refused object makes the actor say a short line
			// instead.
			if (computedEntity != null && computedEntity.isAlive()
					&& ((LifeformEntity) computedEntity).getCurrentAction().getActionInt() > 1
					&& ((LifeformEntity) computedEntity).getCurrentAction()
							.remainingTime() == 4) {

				int a = ((LifeformEntity) computedEntity).getCurrentAction()
						.getActionInt();

				Action act = ((LifeformEntity) computedEntity)
						.getCurrentAction();

				if (a == 2) {
					if (act.getObject1() != null) {
						if (act.getObject1().lookable()) {
							act.getObject1().isLookedAt(
									(LifeformEntity) computedEntity);
						} else {

							String[][] text =
								{{ "   Nothing", "   Special" }};
							int[] length = { 20 };
							((LifeformEntity) computedEntity)
									.talk(text, length);
						}
					} else {
						String[][] text = {
								{ "   There's nothing  ",
										"       around!      " }, };
						int[] length = { 20 };
						((LifeformEntity) computedEntity).talk(text, length);
					}
				}
				if (a == 3) {
					if (act.getObject1() != null) {
						if (act.getObject1().takeable()) {
							if (!computedEntity.owns((SolidEntity) act
									.getObject1())) {

								act.getObject1().isTakenBy(
										(LifeformEntity) computedEntity);
							} else {

								String[][] text = { { " I own it already.  " }, };
								int[] length = { 15 };
								((LifeformEntity) computedEntity).talk(text,
										length);
							}
						} else {
							String[][] text = { { " I cannot take it.  " }, };
							int[] length = { 15 };
							((LifeformEntity) computedEntity).talk(text, length);
						}
					} else {
						String[][] text = {
								{ " There's nothing to ", "       take.        " }, };
						int[] length = { 20 };
						((LifeformEntity) computedEntity).talk(text, length);
					}
				}
				if (a == 4) {
					if (act.getObject1() != null) {
						if (act.getObject1().useable()) {
							act.getObject1().isUsedBy(
									(LifeformEntity) computedEntity);
						} else {

							String[][] text = { { " I cannot use this. " }, };
							int[] length = { 15 };
							((LifeformEntity) computedEntity).talk(text, length);
						}
					} else {
						String[][] text = {
								{ " There's nothing to ", "        use.        " }, };
						int[] length = { 20 };
						((LifeformEntity) computedEntity).talk(text, length);
					}
				}

				if (a == 5) {
					if (act.getObject1() != null && act.getObject2() != null) {
						if (act.getObject1().useableWith()) {
							act.getObject1().isUsedByWith(
									(LifeformEntity) computedEntity,
									act.getObject2());
							// Once a use-with by the player's own entity succeeds, the active item
							// is cleared.
							if (((LifeformEntity) computedEntity)
									.controlledByPlayer) {
								playerThread.activeItem = null;
							}
						} else {

							String[][] text = { { "  This won't work!  " }, };
							int[] length = { 15 };
							((LifeformEntity) computedEntity).talk(text, length);
						}
					} else {
						String[][] text = {
								{ " There's nothing to ", "        use.        " }, };
						int[] length = { 20 };

						((LifeformEntity) computedEntity).talk(text, length);
					}
				}

				// A droppable owned object is placed at the holder's position, taken out of the
				// inventory and added to the holder's meadow. Other owned objects get their own
				// isDropped handling.
				if (a == 7) {
					if (act.getObject1() != null) {
						if (((LifeformEntity) computedEntity)
								.owns((SolidEntity) act.getObject1())) {
							if (act.getObject1().droppable()) {
								act.getObject1().originX = computedEntity.originX;
								act.getObject1().originY = computedEntity.originY;


								computedEntity.getInventory().deleteItem(
										(SolidEntity) act.getObject1());
								computedEntity.getMeadow().addEntity(
										act.getObject1());
							} else {
								act.getObject1().isDropped(
										(LifeformEntity) computedEntity);
							}
						} else {
							String[][] text = { { "  I already own it. " }, };
							int[] length = { 15 };
							((LifeformEntity) computedEntity).talk(text, length);
						}
					} else {
						String[][] text = { { "    ????     " }, };
						int[] length = { 15 };
						((LifeformEntity) computedEntity).talk(text, length);
					}
				}
			}

			// The position before the move is saved first, because the wall check needs both the
			// old and the new position. Direction 0 is +x, 2 is -y, 4 is -x and 6 is +y, and the
			// odd numbers are the diagonals between them.
			if (computedEntity != null && computedEntity.isMoving()) {
				currentX = computedEntity.originX;
				currentY = computedEntity.originY;

				currentDirection = ((SolidEntity) computedEntity)
						.getDirection();

				if (currentDirection == 0) {
					// The compound assignment casts the float result back to the origin's integer
					// type, which truncates toward zero. For example, 100 + 2.82 gives 102 and 100
					// - 1.41 gives 98.59, which becomes 98.
					computedEntity.originX += MOVE_SIDE_FAST
							* ((LifeformEntity) computedEntity).getMaxSpeed();
				}
				if (currentDirection == 1) {
					computedEntity.originX += MOVE_SIDE_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					computedEntity.originY -= MOVE_DOWN_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					changed = true;
				}
				if (currentDirection == 2) {
					computedEntity.originY -= MOVE_DOWN_FAST
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					changed = true;
				}
				if (currentDirection == 3) {
					computedEntity.originX -= MOVE_SIDE_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					computedEntity.originY -= MOVE_DOWN_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					changed = true;
				}
				if (currentDirection == 4) {
					computedEntity.originX -= MOVE_SIDE_FAST
							* ((LifeformEntity) computedEntity).getMaxSpeed();
				}
				if (currentDirection == 5) {
					computedEntity.originX -= MOVE_SIDE_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					computedEntity.originY += MOVE_DOWN_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					changed = true;
				}
				if (currentDirection == 6) {
					computedEntity.originY += MOVE_DOWN_FAST
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					changed = true;
				}
				if (currentDirection == 7) {
					computedEntity.originX += MOVE_SIDE_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					computedEntity.originY += MOVE_DOWN_SLOW
							* ((LifeformEntity) computedEntity).getMaxSpeed();
					changed = true;
				}


				// Entity collision runs first, then the walls, so the wall check sees the position
				// after the collision adjustment.
				MeadowArithmetics.collide((SolidEntity) computedEntity);


				meadow.getWalls().collide(computedEntity, currentX, currentY);


				// Only the first trigger within its own distance fires on each move, because of
				// the break.
				trigger = (TriggerEntity) meadow.getTriggers().getHead();
				if (computedEntity != null) {
					while (trigger != null) {
						if (MeadowArithmetics.distance(computedEntity, trigger) < trigger
								.getDistance()) {
							trigger
									.triggeredAction((SolidEntity) computedEntity);
							break;
						}
						if (trigger.getElement().getNext() == null) {
							trigger = null;
						} else {
							trigger = (TriggerEntity) (trigger.getElement()
									.getNext()).getEntity();
						}
					}
				}
			}

			// A missing list element ends the walk, which also covers an entity removed during its
			// own action.
			if (computedEntity == null
					|| computedEntity.getElement() == null
					|| (computedEntity.getElement().getNext() == null)) {
				computedEntity = null;
			} else {
				computedEntity = (computedEntity.getElement().getNext())
						.getEntity();
			}
		}

		// The order in the list decides the paint order within a layer, so only ticks with
		// vertical movement pay for the re-sort.
		if (changed) {
			meadow.getEntities().sortImproved();
		}


		// If the player's entity is in this meadow but no longer in its list, the thread is moved
		// to whichever entity in the list is now player-controlled.
		if (playerThread != null && playerThread.getPlayer() != null
				&& playerThread.getPlayer().getMeadow() == meadow
				&& !meadow.getEntities().contains(playerThread.getPlayer())) {
			System.out.print("PX");

			computedEntity = meadow.getEntities().getNextEntity();
			while (computedEntity != null) {

				if (computedEntity.controlledByPlayer()) {
					playerThread.setPlayer((LifeformEntity) computedEntity);
				}
				computedEntity = meadow.getEntities().getNextEntity();
			}
		}
	}



	/**
	 * While paused, this draws only the info bar and returns. Otherwise it draws from back to
	 * front: the background, the entities by layer, the speech bubbles, the overlays, the HUD, the
	 * inventory, the dialog, the action bar, the map and the help, then samples fps and draws the
	 * debug layer.
	 */
	public void paint(Graphics g) {
		try {

			if (stopped) {
				if (infocount > infomin && !noInfo) {
					// Draws infoBar once at every x offset across the width, which fills a strip
					// 27 pixels high at the bottom of the screen.
					for (int i = 0; i < screenX; i++) {
						g.drawImage(infoBar, i, screenY - 27, this);
					}
					g.setFont(new Font("Monospaced", Font.BOLD, 14));
					g.setColor(Color.black);
					// The text is drawn first in black, offset by 2 pixels, then in white, which
					// gives it a shadow.
					g.drawString(getInfo(), screenX / 2 - 70, screenY - 5);
					g.setColor(Color.white);
					g.drawString(getInfo(), screenX / 2 - 72, screenY - 7);
					g.setColor(Color.black);
				}
				System.out.println("" + infocount++);

				return;
			}

			g.setPaintMode();

			// Scrolling and switching to the player's meadow happen before any drawing, so the
			// whole frame uses one viewport.
			scroll();

			if (playerThread != null && playerThread.getPlayer() != null) {
				level = playerThread.getPlayer().getMeadow();
			}


			g.setFont(new Font("Monospaced", Font.BOLD, 14));


			// Copies the screen-sized window starting at (x, y) in the background, one to one and
			// without scaling.
			g.drawImage(level.getBackground(), 0, 0,
					screenX, screenY, x, y, x + screenX, y + screenY, this);



					// Layers 0 to 3 are drawn in turn, and an entity is drawn only when its origin
					// is within a margin of the viewport. An image that fails to draw makes the
					// entity reload its graphics for the next frame.
					for (int layer = 0; layer < 4; layer++) {
						paintedEntity = level.getEntities().getHead();
						while (paintedEntity != null) {
							if (layer == paintedEntity.getLayer()
									&& paintedEntity.originX > x- paintedEntity.upperLeftX
							&& paintedEntity.originX < x + screenX + paintedEntity.upperLeftX
							&& paintedEntity.originY > y - (paintedEntity.upperLeftX/ 2)
							&& paintedEntity.originY < y + screenY + paintedEntity.upperLeftY

							) {


								try {
									g.drawImage(paintedEntity.currentImage(),
											paintedEntity.originX
													- paintedEntity.upperLeftX
													- x, paintedEntity.originY
													- paintedEntity.upperLeftY
													- y, this);
								} catch (Exception e) {
									((SolidEntity) paintedEntity).reloadGFX();
								}
							}
							if (paintedEntity.getElement().getNext() != null) {
								paintedEntity = ((paintedEntity.getElement())
										.getNext()).getEntity();
							} else {
								paintedEntity = null;
							}
						}
					}


					// A speech bubble is drawn for each visible entity that is talking with a
					// first line present. The bubble is moved 80 pixels left and 150 up from the
					// origin, then clamped to x 5 to screenX - 165 and y 15 to screenY - 40. For
					// example, an entity at screen x 50 gives an offX of -30, which is raised to
					// 5.
					paintedEntity = level.getEntities().getHead();
					while (paintedEntity != null) {
						if (paintedEntity.originX > x- paintedEntity.upperLeftX
								&& paintedEntity.originX < x + screenX + paintedEntity.upperLeftX
								&& paintedEntity.originY > y - (paintedEntity.upperLeftX / 2)
								&& paintedEntity.originY < y + screenY + paintedEntity.upperLeftY
								&& paintedEntity != null
								&& paintedEntity.isTalking()
								&& (((SolidEntity) paintedEntity).talkingText[((SolidEntity) paintedEntity)
										.getCurrentTalkingIndex()][0] != "")) {


							SolidEntity p = ((SolidEntity) paintedEntity);
							g.setColor(p.talkingColor);

							int offX = paintedEntity.originX - 80 - x;
							int offY = paintedEntity.originY - 150 - y;

							if (offX < 5) {
								offX = 5;
							}
							if (offY < 15) {
								offY = 15;
							}

							if (offX > screenX - 165) {
								offX = screenX - 165;
							}
							if (offY > screenY - 40) {
								offY = screenY - 40;
							}

							g.drawImage(up, offX - 5, offY - 13, this);
							g
									.drawImage(down, offX - 5,
											offY
													+ (p.talkingText[p
															.getCurrentTalkingIndex()].length)
													* 10 - 8, this);
							int l = 0;
							for (; l < p.talkingText[p
									.getCurrentTalkingIndex()].length; l++) {
								g.drawImage(middle, offX - 5, offY + l * 10 - 8,
										this);
							}

							for (l = 0; l < p.talkingText[p
									.getCurrentTalkingIndex()].length; l++) {
								if (p.talkingText[p.getCurrentTalkingIndex()][l] != null) {
									g.drawString(
											p.talkingText[p
													.getCurrentTalkingIndex()][l],
											offX, offY + l * 10);
								}

							}
							g.setColor(Color.black);
						}

						if (paintedEntity.getElement().getNext() != null) {
							paintedEntity = ((paintedEntity.getElement())
									.getNext()).getEntity();
						} else {
							paintedEntity = null;
						}
					}


			// Overlays flagged in overlaysS scroll with the viewport, and the others stay fixed to
			// the screen.
			if (level.hasOverlays()) {
				for (int i = 0; i < level.overlays.length; i++) {
					if (level.overlaysS[i] == true) {
						g.drawImage(level.overlays[i], level.overlaysX[i] - x,
								level.overlaysY[i] - y, this);
					} else {
						g.drawImage(level.overlays[i], level.overlaysX[i],
								level.overlaysY[i], this);
					}
				}
			}


			// HUD along y 16: the party icons from x 16 in steps of 64, the active item at screenX
			// - 202, the hovered target at screenX - 138 and the current item at screenX - 64. A
			// red frame marks the active item, and either the current-item slot (while the
			// inventory is active) or the hovered target.
			if (playerThread != null) {
				g.setColor(Color.red);

				if (nextToPlayer != null) {
					g.drawImage(nextToPlayer.getGfxIcon(), screenX - 138, 16,
							this);
				}

				if (playerThread.getPlayer().getInventory().getCurrentItem() != null) {
					g.drawImage(playerThread.getPlayer().getInventory()
							.getCurrentItem().getGfxIcon(), screenX - 64, 16,
							this);
				}
				if (playerThread.activeItem != null) {
					g.drawImage(playerThread.activeItem.getGfxIcon(),
							screenX - 202, 16, this);
					g.drawRect(screenX - 202, 16, 48, 48);
				}

				if (playerThread.inventoryActive) {
					g.drawRect(screenX - 64, 16, 48, 48);
				} else {
					if (nextToPlayer != null) {
						g.drawRect(screenX - 138, 16, 48, 48);
					}
				}
				g.setColor(Color.black);
			} else {
				nextToPlayer = null;
			}
			for (int i = 0; i < PARTYMEMBERS; i++) {
				if (party[i] != null) {
					g.drawImage(party[i].getGfxIcon(), 16 + i * 64, 16, this);
					if (party[i].controlledByPlayer) {
						g.drawRect(16 + i * 64, 16, 48, 48);
					}
				}
			}


			// Centres the inventory, then shows the 60-item page that holds the current item. For
			// currentItem 73 that is page 1, and slot 13 gets the frame at column 3, row 1, each
			// cell 64 pixels.
			if (playerThread != null && playerThread.inventory == true) {
				invX = (screenX - Inventory.WIDTH) / 2;
				invY = (screenY - Inventory.HEIGHT) / 2;

				g.drawImage(invGfx[playerThread.getPlayer().getInventory()
						.getGfxType()], invX, invY, this);

				// 60 items (10 x 6) per inventory screen
				int scr = playerThread.getPlayer().getInventory()
						.currentItem()
						/ 60;

				for (int a = 0; a < 10; a++) {
					for (int b = 0; b < 6; b++) {
						if (playerThread.getPlayer().getInventory().items[scr][b][a] != null) {
							g
									.drawImage(
											playerThread
													.getPlayer()
													.getInventory()
													.items[scr][b][a]
													.getGfxIcon(),
											invX + Inventory.GAPX + a * 64, invY + Inventory.GAPY + b
													* 64, this);
						}
					}
				}

				int act = (playerThread.getPlayer().getInventory()
						.currentItem() % 60);
				g.drawRect(invX + Inventory.GAPX + (act % 10) * 64,
						invY + Inventory.GAPY + (act / 10) * 64, 48, 48);


				// While the inventory covers the screen, the player's speech is drawn at a fixed
				// spot inside it rather than above the figure.
				if (playerThread.getPlayer().isTalking()) {
					LifeformEntity p = playerThread.getPlayer();
					g.setColor(p.talkingColor);

					g.drawImage(up, invX + 315, invY + 420 - 13, this);
					int l = 0;
					for (; l < p.talkingText[p.getCurrentTalkingIndex()].length; l++) {
						g.drawImage(middle, invX + 315, invY + 420 + l * 10 - 8,
								this);
					}
					g.drawImage(down, invX + 315, invY + 420 + l * 10 - 8, this);

					for (l = 0; l < p.talkingText[p.getCurrentTalkingIndex()].length; l++) {
						g.drawString(p.talkingText[p.getCurrentTalkingIndex()][l],
								invX + 320, invY + 420 + l * 10);
					}
					g.setColor(Color.black);
				}
			}


			// The menu is shown only while neither side is speaking. It is centred on its image,
			// except gfxID 0, which uses the dialog's own offset and also shows the speaker's icon
			// at the bottom. The text is then moved by the dialog's text offsets.
			if (dialog != null && !dialog.getTalking().isTalking()
					&& !dialog.getListening().isTalking()) {
				dialogX = screenX / 2 - dialogGfx[dialog.gfxID()].getWidth(this)
						/ 2;
				dialogY = screenY / 2
						- dialogGfx[dialog.gfxID()].getHeight(this) / 2;

				if (dialog.gfxID() == 0) {
					dialogX = dialog.getOffsetX();
					dialogY = dialog.getOffsetY();
				}

				if (dialog.gfxID() > -1 && dialog.gfxID() < 10) {
					if (dialog.gfxID() == 0) {
						g
								.drawImage(
										dialog.talking.getGfxIcon(),
										screenX / 2
												- dialogGfx[dialog.gfxID()]
														.getWidth(this) / 2,
										screenY - 48, this);
					}
					g.drawImage(dialogGfx[dialog.gfxID()], dialogX, dialogY,
							this);

				}

				if (dialog.gfxID() == 2) {
					dialogY += 15;
				}

				dialogX += dialog.getTextOffsetX();
				dialogY += dialog.getTextOffsetY();


				// Maps the mouse to a row 15 pixels high starting 10 below dialogY. For example,
				// mouseY = dialogY + 40 gives row 2.
				if (mouseX > dialogX + 30 && mouseY > dialogY + 10
						&& mouseY < dialogY + 10 + 90) {
					int row = (mouseY - (dialogY + 10)) / 15;
					if (row >= 0 || row <= 6) {
						dialog.mouseOnRow(row);
					}
				}

				// Shows up to six rows from firstRowToShow, with the currentRow in red. The up
				// arrow appears once the list is scrolled, and the down arrow while more than six
				// rows remain below. Blocks 2 and 3 repeat this for their own row arrays.
				if (dialog.currentDialogBlock == 1) {
					int h = 0;
					for (int i = dialog.firstRowToShow; i < dialog
							.firstRowToShow
							+ 6
							&& i < dialog.row1.length; i++) {
						if (i == dialog.currentRow) {
							g.setColor(Color.red);
						}
						if (dialog.row1.length > i) {
							g.drawString(dialog.row1[i].text(), dialogX + 30,
									dialogY + 20 + h * 15);
						}
						g.setColor(Color.black);
						h++;
					}

					if (dialog.row1.length > 6) {
						if (dialog.firstRowToShow > 0) {
							if (mouseX > dialogX + 12
									&& mouseX < dialogX + 12 + ARROWWIDTH
									&& mouseY > dialogY + 11
									&& mouseY < dialogY + 11 + ARROWHEIGHT) {
								g.drawImage(arrowUp[1], dialogX + 12,
										dialogY + 11, this);
							} else {
								g.drawImage(arrowUp[0], dialogX + 12,
										dialogY + 11, this);
							}
						}
						if (dialog.row1.length - dialog.firstRowToShow > 6) {
							if (mouseX > dialogX + 12
									&& mouseX < dialogX + 12 + ARROWWIDTH
									&& mouseY > dialogY + 73
									&& mouseY < dialogY + 73 + ARROWHEIGHT) {
								g.drawImage(arrowDown[1], dialogX + 12,
										dialogY + 73, this);
							} else {
								g.drawImage(arrowDown[0], dialogX + 12,
										dialogY + 73, this);
							}
						}
					}
				}
				if (dialog.currentDialogBlock == 2) {
					int h = 0;
					for (int i = dialog.firstRowToShow; i < dialog
							.firstRowToShow
							+ 6
							&& i < dialog.row2.length; i++) {
						if (i == dialog.currentRow) {
							g.setColor(Color.red);
						}
						if (dialog.row2.length > i) {
							g.drawString(dialog.row2[i].text(), dialogX + 30,
									dialogY + 20 + h * 15);
						}
						g.setColor(Color.black);
						h++;
					}
					if (dialog.row2.length > 6) {
						if (dialog.firstRowToShow > 0) {
							if (mouseX > dialogX + 12
									&& mouseX < dialogX + 12 + ARROWWIDTH
									&& mouseY > dialogY + 11
									&& mouseY < dialogY + 11 + ARROWHEIGHT) {
								g.drawImage(arrowUp[1], dialogX + 12,
										dialogY + 11, this);
							} else {
								g.drawImage(arrowUp[0], dialogX + 12,
										dialogY + 11, this);
							}
						}
						if (dialog.row2.length - dialog.firstRowToShow > 6) {
							if (mouseX > dialogX + 12
									&& mouseX < dialogX + 12 + ARROWWIDTH
									&& mouseY > dialogY + 73
									&& mouseY < dialogY + 73 + ARROWHEIGHT) {
								g.drawImage(arrowDown[1], dialogX + 12,
										dialogY + 73, this);
							} else {
								g.drawImage(arrowDown[0], dialogX + 12,
										dialogY + 73, this);
							}
						}
					}
				}
				if (dialog.currentDialogBlock == 3) {
					int h = 0;
					for (int i = dialog.firstRowToShow; i < dialog
							.firstRowToShow
							+ 6
							&& i < dialog.row3.length; i++) {
						if (i == dialog.currentRow) {
							g.setColor(Color.red);
						}
						if (dialog.row3.length > i) {
							g.drawString(dialog.row3[i].text(), dialogX + 30,
									dialogY + 20 + h * 15);
						}
						g.setColor(Color.black);
						h++;
					}
					if (dialog.row3.length > 6) {
						if (dialog.firstRowToShow > 0) {
							if (mouseX > dialogX + 12
									&& mouseX < dialogX + 12 + ARROWWIDTH
									&& mouseY > dialogY + 11
									&& mouseY < dialogY + 11 + ARROWHEIGHT) {
								g.drawImage(arrowUp[1], dialogX + 12,
										dialogY + 11, this);
							} else {
								g.drawImage(arrowUp[0], dialogX + 12,
										dialogY + 11, this);
							}
						}
						if (dialog.row3.length - dialog.firstRowToShow > 6) {
							if (mouseX > dialogX + 12
									&& mouseX < dialogX + 12 + ARROWWIDTH
									&& mouseY > dialogY + 73
									&& mouseY < dialogY + 73 + ARROWHEIGHT) {
								g.drawImage(arrowDown[1], dialogX + 12,
										dialogY + 73, this);
							} else {
								g.drawImage(arrowDown[0], dialogX + 12,
										dialogY + 73, this);
							}
						}
					}
				}

			}


			// Draws the four cells that mouseReleased() handles: cell 0, cell 1 (image 2 for a
			// talkable target, else image 1), the current item drawn over image 3, and image 4 or
			// 5 depending on whether the player owns the target. Each cell uses variant 1 when the
			// mouse is over it.
			if (actionBarOpen == true) {
				if (mouseIsInBar() && mouseY < actionBarY + 48) {
					g.drawImage(playerThread.getPlayer().actionImage(0, 1),
							actionBarX, actionBarY, this);
				} else {
					g.drawImage(playerThread.getPlayer().actionImage(0, 0),
							actionBarX, actionBarY, this);
				}

				if (nextToPlayer != null && nextToPlayer.talkable()) {
					if (mouseIsInBar() && mouseY < actionBarY + 96
							&& mouseY >= actionBarY + 48) {
						g.drawImage(playerThread.getPlayer().actionImage(2, 1),
								actionBarX, actionBarY + 48, this);
					} else {
						g.drawImage(playerThread.getPlayer().actionImage(2, 0),
								actionBarX, actionBarY + 48, this);
					}
				} else {
					if (mouseIsInBar() && mouseY < actionBarY + 96
							&& mouseY >= actionBarY + 48) {
						g.drawImage(playerThread.getPlayer().actionImage(1, 1),
								actionBarX, actionBarY + 48, this);
					} else {
						g.drawImage(playerThread.getPlayer().actionImage(1, 0),
								actionBarX, actionBarY + 48, this);
					}
				}

				int inv;
				if (playerThread.getPlayer().owns((SolidEntity) nextToPlayer)) {
					inv = 5;
				} else {
					inv = 4;
				}

				g.drawImage(playerThread.getPlayer().actionImage(3, 0),
						actionBarX, actionBarY + 96, this);
				if (playerThread.getPlayer().getInventory().getCurrentItem() != null) {
					g
							.drawImage(playerThread.getPlayer().getInventory()
									.getCurrentItem().getGfxIcon(),
									actionBarX, actionBarY + 96, this);
					if (mouseIsInBar() && mouseY < actionBarY + 144
							&& mouseY >= actionBarY + 96) {

						g.drawImage(playerThread.getPlayer().actionImage(3, 1),
								actionBarX, actionBarY + 96, this);
					}
				}

				if (mouseIsInBar() && mouseY >= actionBarY + 144) {
					g.drawImage(playerThread.getPlayer().actionImage(inv, 1),
							actionBarX, actionBarY + 144, this);
				} else {
					g.drawImage(playerThread.getPlayer().actionImage(inv, 0),
							actionBarX, actionBarY + 144, this);
				}
			}


			// The map image is drawn at (10, 10), and each entity is marked there by a two-pixel
			// vertical line at its origin divided by mapScale.
			if (showMap) {
				g.drawImage(level.backgroundMAP, 10, 10, this);
				paintedEntity = level.getEntities().getHead();
				while (paintedEntity != null) {

					g
							.drawLine(
									(int) (Math.round(paintedEntity.originX
											/ level.mapScale) + 10),
									(int) (Math.round(paintedEntity.originY
									/ level.mapScale) + 10),
											(int) (Math.round(paintedEntity.originX
											/ level.mapScale) + 10),
											(int) (Math.round(paintedEntity.originY
											/ level.mapScale) + 9));

					if (paintedEntity.getElement().getNext() != null) {
						paintedEntity = ((paintedEntity.getElement()).getNext())
								.getEntity();
					} else {
						paintedEntity = null;
					}
				}
			}


			// Centres the help image selected by f1hit.
			if (f1hit != 0) {
				if (f1hit == 1) {
					g.drawImage(f1, (screenX - f1.getWidth(this)) / 2,
							(screenY - f1.getHeight(this)) / 2, this);
				}
				if (f1hit == 2) {
					g.drawImage(f2, (screenX - f2.getWidth(this)) / 2,
							(screenY - f2.getHeight(this)) / 2, this);
				}
			}



			// About once a second, measured loop passes are compared with desiredfps. fps moves by
			// one step only when outside a ±1 band, increases are capped at maxfps and decreases stop
			// at 1.
			if (System.currentTimeMillis() > lastTimeMillis + 1000) {
				lastTimeMillis = System.currentTimeMillis();
				currentFps = count - countLast;
				countLast = count;
				if (currentFps < desiredfps - 1 && fps < maxfps) {
					fps++;
				}
				if (currentFps > desiredfps + 1 && fps > 1) {
					fps--;
				}
			}


			// Debug layer toggled by F12. It shows waypoint links (links into another meadow are
			// drawn to the nearest teleporter), walls in blue, the entity list in white with the
			// player in red, triggers in magenta, and the fps, counter, player, target and
			// viewport values.
			if (showActions) {
				if (showActions && level.getWaypoints().getLength() > 0) {
					point = (Waypoint) level.getWaypoints().getHead();
					while (point != null) {

						if (point.destinies != null) {
							for (int i = 0; i < point.destinies.length; i++) {
								if (point.getMeadow() == point.destinies[i]
										.getMeadow()) {

									g.drawLine(point.originX - x, point.originY
											- y, point.destinies[i].originX - x,
											point.destinies[i].originY - y);
								} else {
									Entity e = MeadowArithmetics
											.nextTeleporterTo(point,
													point.destinies[i]
															.getMeadow());
									g.drawLine(point.originX - x, point.originY
											- y, e.originX - x, e.originY - y);
								}
							}
						}
						if (point.getElement().getNext() != null) {
							point = (Waypoint) point.getElement().getNext()
									.getEntity();
						} else {
							point = null;
						}
					}

					g.setColor(Color.BLUE);
					for (int i = 0; i < level.getWalls().length(); i++) {
						int[] wall = level.getWalls().wallAt(i);
						g.drawLine(wall[0] - x, wall[1] - y, wall[2] - x,
								wall[3] - y);
					}
					g.setColor(Color.WHITE);
					paintedEntity = level.getEntities().getNextEntity();

					int i = 10;
					while (paintedEntity != null) {
						if (paintedEntity.controlledByPlayer()) {
							g.setColor(Color.red);
						}

						g.drawString(paintedEntity.toString(), 10, i);
						g.drawString("+", paintedEntity.originX - x - 5,
								(paintedEntity.originY - y) + 3);
						i += 15;
						g.setColor(Color.WHITE);
						paintedEntity = level.getEntities().getNextEntity();
					}
					g.setColor(Color.MAGENTA);
					i = 10;
					while ((paintedEntity = level.getTriggers().getNextEntity()) != null) {
						g.drawString(paintedEntity.toString(), 400, i);
						g.drawString("+", paintedEntity.originX - x - 5,
								(paintedEntity.originY - y) + 3);
						i += 15;
					}
					g.setColor(Color.WHITE);

					g.drawString("fps: " + currentFps + " / " + fps
							+ "    m:" + mouseX + ":" + mouseY, 10, screenY - 10);
					g.drawString("" + countNetto + " / " + count, 40,
							screenY - 20);

					if (playerThread != null && playerThread.getPlayer() != null) {
						g.drawString("controlling "
								+ playerThread.getPlayer().serialNumber, 150,
								screenY - 20);
					}
					if (nextToPlayer != null) {
						g.drawString("" + nextToPlayer.getSerialNumber(), 400,
								screenY - 20);
					}

					g.drawString("UpperLeftCorner: " + x + "x" + y, 450,
							screenY - 20);

					g.setColor(Color.BLACK);
				}

				// This block sits inside the showActions branch, so the player thread is
				// suppressed during a dialog, and reactivated when no dialog or script is running,
				// only while the debug layer is on.
				if (playerThread != null && playerThread.getPlayer() != null) {
					if (dialog == null) {
						if (script == null || (script.length == 0)) {
							playerThread.reActivate();
						}
					} else {
						playerThread.surpress();
					}
				}
			}
		}
		catch (Exception e) {
			// Any exception stops the rest of the frame, and the partly drawn buffer is still
			// shown by update().
			e.printStackTrace();
		}
	}

	public GfxLoadList getLoadedGraphics() {
		return loadedGraphics;
	}

	public IconLoadList getGfxIcons() {
		return gfxIcons;
	}

	public PlayerThread getPlayerThread() {
		return playerThread;
	}

	/**
	 * The checks run from slowest to fastest so that each value moves up just one step. 1.2
	 * becomes 1.5 and 1.5 becomes 1.8. 1.8 becomes 0.2, which the last check then turns into 0.5,
	 * so the cycle runs 0.5, 0.8, 1.2, 1.5, 1.8 and back to 0.5. Exact == comparisons work because
	 * only these literal values are ever assigned.
	 */
	public void changeTalkingSpeed() {

		if (talkingSpeed == 1.8) {
			talkingSpeed = 0.2;
		}

		if (talkingSpeed == 1.5) {
			talkingSpeed = 1.8;
			String[][] text = { { "   Slowest" }, };
			int[] length = { 5 };
			playerThread.getPlayer().talk(text, length);
		}

		if (talkingSpeed == 1.2) {
			talkingSpeed = 1.5;
			String[][] text = { { "     Slow" }, };
			int[] length = { 5 };
			playerThread.getPlayer().talk(text, length);
		}

		if (talkingSpeed == 0.8) {
			talkingSpeed = 1.2;
			String[][] text = { { "    Normal" }, };
			int[] length = { 5 };
			playerThread.getPlayer().talk(text, length);
		}

		if (talkingSpeed == 0.5) {
			talkingSpeed = 0.8;

			String[][] text = { { "     Fast" }, };
			int[] length = { 5 };
			playerThread.getPlayer().talk(text, length);
		}

		if (talkingSpeed == 0.2) {
			talkingSpeed = 0.5;
			String[][] text = { { "  Fastest" }, };
			int[] length = { 5 };
			playerThread.getPlayer().talk(text, length);
		}

	}

	/**
	 * The first call creates the player thread, registers it for keys on both the frame and this
	 * window, and starts it. Every call then passes the player to setPlayer() and returns its
	 * result.
	 */
	public int setPlayerThread(LifeformEntity player) {

		if (playerThread == null) {
			playerThread = new PlayerThread(player);
			this.parentFrame.addKeyListener(playerThread);
			this.addKeyListener(playerThread);
			playerThread.start();

			return playerThread.setPlayer(player);
		}
		return playerThread.setPlayer(player);
	}

	public void setPlayerThread() {
		if (playerThread != null) {
			playerThread.setPlayer();
		}
	}

	public void keyPressed(KeyEvent event) {

		// While the player thread is suppressed, every key but Up and Down (for an open dialog) is
		// ignored, including Escape and the pause key.
		if (playerThread.surpressed() && event.getKeyCode() != KeyEvent.VK_UP
				&& event.getKeyCode() != KeyEvent.VK_DOWN) {
			System.out.println("MCP::surpressedX");
			return;
		}

		if (event.getKeyCode() == KeyEvent.VK_F1) {
			if (f1hit == 0) {
				f1hit = 1;
				return;
			}

			if (f1hit == 1) {
				f1hit = 0;
				return;
			}

			if (f1hit == 2) {
				f1hit = 0;
				return;
			}
		}
		// Escape hides and disposes the window, then ends the whole JVM.
		if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.setVisible(false);
			this.dispose();
			System.exit(0);
		}
		if (event.getKeyCode() == KeyEvent.VK_F12) {
			if (showActions) {
				showActions = false;
			} else {
				showActions = true;
			}
		}


		if (event.getKeyCode() == KeyEvent.VK_M) {
			if (showMap) {
				showMap = false;
			} else {
				showMap = true;
			}
		}

		// F11 and F10 change only the target rate, and the player says the new value. paint() then
		// moves fps toward it about once a second.
		if (event.getKeyCode() == KeyEvent.VK_F11) {
			if (desiredfps < maxfps) {
				desiredfps++;
			}
			String[][] text = { { "-Accelerating-",
					"Max.  Velocity:",
					"  " + desiredfps + " fps" } };
			int[] length = { 15 };
			playerThread.getPlayer().talk(text, length);
		}

		if (event.getKeyCode() == KeyEvent.VK_F10) {
			if (desiredfps > 3) {
				desiredfps--;
			}
			String[][] text = { { "-Deccelerating-",
					"Max.  Velocity:",
					"  " + desiredfps + " fps" } };
			int[] length = { 15 };
			playerThread.getPlayer().talk(text, length);
		}

		if (event.getKeyCode() == KeyEvent.VK_F9) {
			changeTalkingSpeed();
		}




		if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_L
				&& nextToPlayer != null) {
			nextToPlayer.originX++;
		}
		if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_J
				&& nextToPlayer != null) {
			nextToPlayer.originX--;
		}
		if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_I
				&& nextToPlayer != null) {
			nextToPlayer.originY--;
		}

		if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_K
				&& nextToPlayer != null) {
			nextToPlayer.originY++;
		}


		if (dialog != null && event.getKeyCode() == KeyEvent.VK_UP) {
			dialog.press("UP");
		}

		if (dialog != null && event.getKeyCode() == KeyEvent.VK_DOWN) {
			dialog.press("DOWN");
		}

		// Keys 1 to 3 switch control to that party slot, but not while a dialog is open.
		if (event.getKeyCode() == KeyEvent.VK_1 && party[0] != null
				&& dialog == null) {
			setPlayerThread(party[0]);
		}

		if (event.getKeyCode() == KeyEvent.VK_2 && party[1] != null
				&& dialog == null) {
			setPlayerThread(party[1]);
		}

		if (event.getKeyCode() == KeyEvent.VK_3 && party[2] != null
				&& dialog == null) {
			setPlayerThread(party[2]);
		}

		// F5 and F6 only set the request flags for the file "quick", and the loop thread carries
		// them out.
		if (event.getKeyCode() == KeyEvent.VK_F5) {
			initializeSaveProgress();
		}

		if (event.getKeyCode() == KeyEvent.VK_F6) {
			initializeLoadProgress();
		}

		// Space toggles the pause, and pausing also sets the text shown in the info bar.
		if (event.getKeyCode() == KeyEvent.VK_SPACE) {
			if (stopped) {
				resume();
			} else {
				stop();
				setInfo("PAUSE - drück SPACE zum Weiterspielen");
			}
		}

		if (event.getKeyChar() == '.') {
			stopTalking();
		}
	}

	/**
	 * For every entity in the current level that is talking, sets the remaining time of its
	 * current line to 1. Every entry is treated as a SolidEntity, and a NullPointerException while
	 * walking the list restarts at the head.
	 */
	private void stopTalking() {
		SolidEntity talk = (SolidEntity)level.getEntities().getHead();
		while (talk != null) {

			if (talk.isTalking()) {

				talk.remainingTalkingTime[talk.currentTalkingIndex] = 1;

			}

			try {
				if (talk.getElement().getNext() != null) {
					talk = (SolidEntity) ((talk.getElement()).getNext())
							.getEntity();
				} else {
					talk = null;
				}
			} catch (NullPointerException e) {
				talk = (SolidEntity)level.getEntities().getHead();
				System.out.print("Y");
			}

		}

	}

	/**
	 * Enter acts on release, and only when more than two loop passes have gone by since the last
	 * accepted Enter. With lastReturnPressed at 100, the press is accepted from count 103 onward.
	 */
	public void keyReleased(KeyEvent event) {

		if (dialog != null && !dialog.getTalking().isTalking()
				&& !dialog.getListening().isTalking()) {
			if (event.getKeyCode() == KeyEvent.VK_ENTER
					&& lastReturnPressed + 2 < count) {
				dialog.press("ENTER");
				lastReturnPressed = count;
			}
		}
	}

	public void keyTyped(KeyEvent event) {
	}

	/**
	 * Acts on the left button only. With a dialog open, a click hits the scroll arrows or a row
	 * while nobody speaks, and otherwise cuts the speech short. Without a dialog, the inventory,
	 * the HUD strip and then the level are tried in that order, and the first match returns.
	 */
	public void mouseClicked(MouseEvent e) {

		if (e.getButton() == MouseEvent.BUTTON1) {

			if (dialog != null) {

				if (!dialog.getTalking().isTalking()
						&& !dialog.getListening().isTalking()) {


					if (mouseX > dialogX + 12
							&& mouseX < dialogX + 12 + ARROWWIDTH
							&& mouseY > dialogY + 11
							&& mouseY < dialogY + 11 + ARROWHEIGHT) {
						dialog.mouseClickArrow(true);
					}
					if (mouseX > dialogX + 12
							&& mouseX < dialogX + 12 + ARROWWIDTH
							&& mouseY > dialogY + 73
							&& mouseY < dialogY + 73 + ARROWHEIGHT) {
						dialog.mouseClickArrow(false);
					}
					if (mouseX > dialogX + 30 && mouseY > dialogY + 10
							&& mouseY < dialogY + 10 + 90) {
						dialog.mouseClickRow();
					}

				} else {

					stopTalking();
				}
				exit = null;
			} else {


				if (playerThread.surpressed()) {
					System.out.println("MCP::surpressed!");
					return;
				}

				// With the inventory open, a click selects the item at the offset from invX and
				// invY. A false result from setItem() closes the inventory.
				if (playerThread.inventory) {
					boolean out = playerThread.getPlayer().getInventory()
							.setItem(mouseX - invX, mouseY - invY);

					if (!out) {
						playerThread.inventory = false;
						playerThread.inventoryActive = false;
					}
					exit = null;
					return;
				}

				// The current item slot toggles the inventory, and a party icon other than the
				// current player switches control to that member.
				if (mouseY >= 16 && mouseY < 16 + 48) {

					if (mouseX > screenX - 64
							&& mouseX < screenX - 64 + 48

							&& playerThread != null
							&& playerThread.getPlayer() != null
							&& playerThread.getPlayer().getInventory()
									.getCurrentItem() != null) {

						if (playerThread.inventory) {
							playerThread.inventory = false;
							playerThread.inventoryActive = false;
						} else {
							if (playerThread.getPlayer().getInventory()
									.getCurrentItem() != null) {
								playerThread.inventory = true;
								playerThread.inventoryActive = true;
							}
						}
						return;
					}

					for (int i = 0; i < 3; i++) {
						if (mouseX > 16 + i * 64 && mouseX < 16 + 48 + i * 64
								&& party[i] != null
								&& party[i] != playerThread.getPlayer()) {

							setPlayerThread(party[i]);
							return;
						}
					}
				}
				if (playerThread.inventory) {
					exit = null;
					return;
				}

				// The player walks to the hovered entity, or to a dummy entity at the clicked
				// level point when there is none.
				Entity go = nextToPlayer;
				if (go == null) {
					go = new EntityDummy(mouseX + x, mouseY + y, level);
				}

				if (playerThread != null && playerThread.getPlayer() != null) {
					playerThread.pGoTo(go);
				}

				int i;
				// Over an exit, the walk is sent again to the exit itself, replacing the target
				// set just above.
				if ((i = level.mouseOverExit(mouseX + x, mouseY + y)) != -1) {

					exit = level.getExit(mouseX + x, mouseY + y);

					if (playerThread != null && playerThread.getPlayer() != null) {
						playerThread.pGoTo(exit);
					}
				} else {
					exit = null;
				}
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Any button other than the left one places the action bar centred on the mouse, 24 pixels
	 * being half its width, and clamps it inside the window. The position is kept while the bar is
	 * already open, and the bar opens only when there is a target.
	 */
	public void mousePressed(MouseEvent e) {
		if (e.getButton() != MouseEvent.BUTTON1) {

			if (playerThread.surpressed()) {
				System.out.println("MCP::surpressed!");
			} else {

				if (!actionBarOpen) {

					actionBarX = mouseX - 24;
					actionBarY = mouseY - 24;

					if (actionBarX < 0) {
						actionBarX = 0;
					}
					if (actionBarX > screenX - 48) {
						actionBarX = screenX - 48;
					}

					if (actionBarY < 0) {
						actionBarY = 0;
					}
					if (actionBarY > screenY - 192) {
						actionBarY = screenY - 192;
					}
				}

				if (nextToPlayer != null) {
					actionBarOpen = true;
				}
			}
		}
	}

	/**
	 * Picks the 48-pixel cell under the mouse, for example 100 pixels below the top gives cell 2.
	 * Cell 3 takes an object the player doesn't own and drops one it does. The bar closes on every
	 * non-left release, wherever the mouse is.
	 */
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() != MouseEvent.BUTTON1) {

			if (actionBarOpen && playerThread != null
					&& playerThread.getPlayer() != null && mouseIsInBar()) {

				int chosen = (mouseY - actionBarY) / 48;
				SolidEntity aim;
				switch (chosen) {
				case 0:
					aim = getNextToPlayer();
					if (aim != null) {
						playerThread.pLook(aim);
					}
					break;

				case 1:
					aim = getNextToPlayer();
					if (aim != null) {
						playerThread.pUse(aim);
					}

					break;
				case 2:
					if (playerThread != null
							&& playerThread.getPlayer().getInventory().getCurrentItem() != null) {
						aim = getNextToPlayer();
						if (aim != null
								&& playerThread.getPlayer().getInventory()
										.getCurrentItem() != null) {

							playerThread.pUseWith(aim, playerThread
									.getPlayer().getInventory().getCurrentItem());
						}
					}
					break;
				case 3:
					aim = getNextToPlayer();
					if (aim != null) {
						if (!playerThread.getPlayer().owns(getNextToPlayer())) {
							playerThread.pTake(aim);
						} else {
							playerThread.pDrop(aim);
						}
					}

					System.out.println("X");
					break;
				default:
					System.out.println("actionBarfehler :" + actionBarY);
				}

			}
			actionBarOpen = false;
		}
	}

	/**
	 * A drag updates the mouse position in the same way as a plain move.
	 */
	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}

	public void mouseMoved(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();
	}

	/**
	 * Horizontally, the player 220 to 250 pixels from the left edge scrolls 2 pixels, 180 to 220
	 * pixels scrolls 6, and closer jumps so the player sits 181 pixels in. The right edge mirrors
	 * this with a jump to screenX - 179. Vertically, 1 and 4 pixel steps apply inside 300 or 270
	 * pixels of the top and inside 150 or 100 of the bottom, with jumps to 241 and screenY - 51.
	 */
	public void scroll() {

		if (playerThread != null) {

			if (playerThread.getPlayer() != null) {

				int pX = playerThread.getPlayer().originX;

				if (pX - x < S_SIDE_0
				&& x > 0) {

					if (pX - x > S_SIDE_1
							) {

						x -= S_SPEED_0;

					} else if (pX - x <= S_SIDE_1
							&& pX - x > S_SIDE_2
							) {

						x -= S_SPEED_1;

					} else {

						x = pX - S_SIDE_2 - 1;
					}
				}

				if (pX - x > screenX - S_SIDE_0
						&& (level.width - screenX) - x > 0) {

					if (pX - x < screenX - S_SIDE_1
							) {

						x += S_SPEED_0;

					} else {

						x += S_SPEED_1;

						if (pX - x > screenX - S_SIDE_2
								) {

							x = pX - screenX + S_SIDE_2 - 1;
						}
					}

				}

				// The clamp to the level's far edge comes before the clamp to 0, so a level
				// narrower or shorter than the window ends up at 0.
				if (x + screenX > level.width) {
					x = level.width - screenX;
				}
				if (x < 0) {
					x = 0;
				}

				int pY = playerThread.getPlayer().originY;

				if (pY - y < S_UP_0
				&& y > 0) {

					if (pY - y > S_UP_1
							) {

						y -= S_SPEED_2;

					} else if (pY - y <= S_UP_1
							&& pY - y > S_UP_2
							) {

						y -= S_SPEED_3;

					} else {

						y = pY - S_UP_2 - 1;
					}
				}

				if (pY - y > screenY - S_DOWN_0
						&& (level.height - screenY) - y > 0) {

					if (pY - y < screenY - S_DOWN_1
							) {

						y += S_SPEED_2;

					} else if (pY - y >= screenY - S_DOWN_1
							&& pY - y < screenY - S_DOWN_2
							) {

						y += S_SPEED_3;

					} else {

						y = pY - screenY + S_DOWN_2 + 1;
					}

				}

				if (y + screenY > level.height) {
					y = level.height - (screenY);
				}
				if (y < 0) {
					y = 0;
				}
			}
		}
	}

	/**
	 * Takes over the game state from a freshly deserialized MCP. count is added rather than
	 * copied, so the fps sample and the Enter debounce keep counting up, while countNetto is taken
	 * as saved. When several entities are player-controlled, the last one in list order ends up
	 * with the player thread.
	 */
	public void adaptToLoadedMCP(MCP mcp) {

		level = mcp.getLevel();
		levels = mcp.levels;
		dialog = mcp.dialog;

		count += mcp.count;

		countNetto = mcp.countNetto;

		script = mcp.script;

		party = mcp.party;

		for (int i = 0; i < levels.length; i++) {

			paintedEntity = levels[i].getEntities().getHead();
			while (paintedEntity != null) {


				if (paintedEntity.controlledByPlayer()) {

					setPlayerThread((LifeformEntity) paintedEntity);
				}
				if (paintedEntity.getElement().getNext() != null) {
					paintedEntity = ((paintedEntity.getElement()).getNext())
							.getEntity();
				} else {
					paintedEntity = null;
				}

			}
		}

		if (dialog != null) {
			playerThread.surpress();
		}


		// Detaches the loaded instance and points every level back at this one, so the loaded
		// object holds no level or player thread of its own.
		mcp.level = null;

		mcp.playerThread = null;

		level.mcp = this;

		for (int i = 0; i < levels.length; i++) {
			levels[i].mcp = this;
		}


		// The transient images were not serialized, so the level, every entity, every inventory
		// and every overlay reload their graphics.
		level.loadGFX();

		for (int i = 0; i < levels.length; i++) {
			Entity paintedEntity = levels[i].getEntities().getHead();
			while (paintedEntity != null) {
				paintedEntity.reloadGFX();
				if (paintedEntity.hasInventory()) {
					paintedEntity.getInventory()
							.reloadGFX();
				}

				if (paintedEntity.getElement().getNext() != null) {
					paintedEntity = ((paintedEntity.getElement()).getNext())
							.getEntity();
				} else {
					paintedEntity = null;
				}

				
			}
			levels[i].reloadOverlays();
		}

		// Prevents an Enter held during the load from being accepted straight away.
		lastReturnPressed = count;

		if (playerThread != null && dialog == null) {
			playerThread.reActivate();
		}


		// Gives the player fresh current and next actions, which drops whatever action was saved
		// with the game.
		if (playerThread != null) {
			playerThread.getPlayer().setNextAction(new Action());
			playerThread.getPlayer().setCurrentAction(new Action());
		}

	}

	/**
	 * Grows the array by one copy per call. The start time and the owner are set before
	 * initialize() runs.
	 */
	public void addScript(Script s) {
		if (script == null) {
			script = new Script[1];
			script[0] = s;
		} else {

			Script[] newScript = new Script[script.length + 1];
			for (int i = 0; i < script.length; i++) {
				newScript[i] = script[i];
			}
			newScript[script.length] = s;
			script = newScript;
		}

		s.setStartTime(countNetto);
		s.setMCP(this);
		s.initialize();
	}

	/**
	 * end() runs before the array is rebuilt. An exception from end() or from the copy is
	 * swallowed, and script then keeps its previous contents.
	 */
	public void removeScript(Script toDelete) {
		if (script != null) {

			try {
				toDelete.end();

				if (script.length == 1 && script[0] == toDelete) {
					script = new Script[0];
				} else {
					Script[] newScript = new Script[script.length - 1];


					int j = 0;
					for (int i = 0; i < script.length; i++) {
						if (script[i] != toDelete) {
							newScript[j] = script[i];
							j++;
						}
					}
					script = newScript;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Closes the dialog, gives control back to the player, and resets the Enter debounce so the
	 * closing keypress is not carried over.
	 */
	public void endDialog() {
		dialog = null;
		playerThread.reActivate();
		lastReturnPressed = count;
	}

	/**
	 * Pauses the loop's simulation and repaints, so the paused info bar appears.
	 */
	public void stop() {
		stopped = true;

		repaint();
	}

	public void stopWithoutDisplay() {
		stopped = true;

		repaint();
	}

	public void resume() {
		stopped = false;
	}

	/**
	 * Matches by identity, not by equals().
	 */
	public boolean isInParty(LifeformEntity partyMember) {
		for (int i = 2; i >= 0; i--) {
			if (party[i] != null && party[i] == partyMember) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Relies on the party being packed from index 0, so a filled last slot means all three slots
	 * are in use.
	 */
	public boolean partyIsFull() {
		return party[2] != null;
	}

	/**
	 * Fills the first empty slot. A member already in the party, or a full party, leaves it
	 * unchanged.
	 */
	public void addPartyMember(LifeformEntity partyMember) {
		if (isInParty(partyMember)) {
			return;
		}
		for (int i = 0; i < 3; i++) {
			if (party[i] == null) {
				party[i] = partyMember;
				return;
			}
		}
	}

	/**
	 * Finds the member's slot and shifts the later members one slot left. For example, removing A
	 * from [A, B, C] gives [B, C, null]. An entity not found does nothing.
	 */
	public void removePartyMember(LifeformEntity toRemove) {
		int i;
		for (i = 0; i < 3 && party[i] != toRemove; i++) {
		}
		if (i < 3) {
			party[i] = null;

			for (i++; i < 3; i++) {
				party[i - 1] = party[i];
			}
			party[2] = null;
		}
	}

	public String getInfo() {
		return info;
	}

	/**
	 * Resets infocount, so the new text shows only after a few paused paints. It repaints at once
	 * only while paused.
	 */
	public void setInfo(String info) {
		this.info = info;
		infocount = 0;
		if (stopped) {
			repaint();
		}
	}

	/**
	 * Appends to the current text, keeping infocount as it is.
	 */
	public void addToInfo(String info) {
		this.info += info;
		if (stopped) {
			repaint();
		}
	}

	public void noInfo() {
		noInfo = true;
	}

	public void initializeSaveProgress() {
		initializeSaveProgress("quick");
	}

	/**
	 * Records the file name for loadSave(), which saves on the loop thread's next pass.
	 */
	public void initializeSaveProgress(String file) {

		saveString = file;

		toSave = true;
	}

	public void initializeLoadProgress() {
		initializeLoadProgress("quick");
	}

	/**
	 * Records the file name and asks loadSave() to load it on the next pass.
	 */
	public void initializeLoadProgress(String file) {

		saveString = file;

		toLoad = true;
	}

	/**
	 * -1 passes null to setCursor(), which makes AWT use the parent's cursor. Any other index is
	 * set only when it differs from the one last set.
	 */
	public void resetCursor(int cursor) {
		if (cursor == -1) {
			setCursor(null);
		} else {
			if (currentCursor != cursor) {
				currentCursor = cursor;
				setCursor(cursors[cursor]);
			}
		}

	}
}
