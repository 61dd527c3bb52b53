/*
 * A cache of animation frame arrays, keyed by graphics id and stored as a linked list. getGfx
 * returns the cached array for a known id. Otherwise it creates a GfxLoadElement, whose
 * constructor loads every frame before returning, using the MCP's toolkit and media trackers and
 * updating the MCP's status text.
 */
package meadow.core;

import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;

public class GfxLoadList {




	public class GfxLoadElement {
		
		
		private
		GfxLoadElement next = null, prev = null; 
		private
		String id;

		private
		transient
		Image gfx[][][];


		public
		MCP mcp;


		
		public GfxLoadElement( String id, int actions, MCP mcp) {
			this.id = id;
			this.mcp = mcp;
			// Frames are indexed as [action][direction][frame], with 8 directions and 8 frames
			// each.
			gfx = new Image[actions][8][8];
			mcp.setInfo("loading " + id + System.getProperty("file.separator") + id + "*.gif");

			MediaTracker mt = new MediaTracker(mcp);


			for (int action = 0; action < actions; action++) {
				for (int dir = 0; dir < 8; dir++) {
					for (int frame = 0; frame < 8; frame++) {

						try {
							// Tries four locations in turn: the anims folder two levels up, then
							// this class's own package, first as .gif and then as .png. The name
							// joins id, action, direction and frame, so id disc, action 0,
							// direction 3, frame 5 gives disc035. Frames that are not found or
							// that fail stay null.
							URL path = getClass().getResource("../../anims/" + id + "/" + id + action +
											dir + frame + ".gif");
							if (path == null) {
								path = getClass().getResource(id + action + dir + frame + ".gif");
							}
							if (path == null) {
								path = getClass().getResource("../../anims/" + id + "/" +
										id + action + dir + frame + ".png");
							}
							if (path == null) {
								path = getClass().getResource(id + action + dir + frame + ".png");
							}
							if (path != null) {
								gfx[action][dir][frame] = mcp.getToolkit()
										.getImage(path);
								mt.addImage(gfx[action][dir][frame], 1);
							}
						} catch (Exception e) {
						}

					}
				}
			}
			try {
				// An interrupt only ends the wait early.
				mt.waitForAll();
			} catch (InterruptedException ie) {
			}

			for (int action = 0; action < actions; action++) {
				for (int dir = 0; dir < 8; dir++) {
					for (int frame = 0; frame < 8; frame++) {

						// Also registers the same frames with the MCP's shared tracker, adding one
						// dot to the status per action.
						mcp.getMt().addImage(gfx[action][dir][frame], 1);

					}
				}
				mcp.addToInfo(".");
			}

			try {
				mcp.getMt().waitForAll();
			} catch (InterruptedException ie) {
			}
			mcp.addToInfo("loaded");

			try {
				Thread.sleep(100);
			} catch (InterruptedException ie) {
			}

		}
		
		



		public GfxLoadElement getNext() { return next;}
		public GfxLoadElement getPrev() { return prev;}
		public void setNext( GfxLoadElement p) { next = p;}
		public void setNext() { next = null;}
		public void setPrev( GfxLoadElement p) { prev = p;}
		public void setPrev() { prev = null;}
		public String getId() { return id;}
	}
	


	private
	GfxLoadElement head, last, current;

	private
	int length = 0;
	public
	MCP mcp;

	
	public GfxLoadList() {
		head = null;
		last = null;
	}


	public GfxLoadList(MCP m) {
		head = null;
		last = null;
		mcp = m;
	}
	
	
	
	public boolean isEmpty() {
		return (head == null);
	}

	public int getLength() {
		return length;
	}

	/**
	 * The actions count is used only the first time an id is loaded; later calls with that id
	 * return the cached array whatever count they pass. mcp must be set.
	 */
	public Image[][][] getGfx(String ID, int actions) {
		if( isEmpty()) {
			GfxLoadElement n = new GfxLoadElement( ID, actions, mcp);
			head = n;
			last = n;
			length++;
			return n.gfx;
		}

		GfxLoadElement n = head;
		while (n != null && n.getId().compareTo(ID) != 0) { n = n.getNext(); }

		if( n == null) {
			n = new GfxLoadElement( ID, actions, mcp);
			last.setNext(n);
			n.setPrev(last);
			last = n;
			length++;
		}
		return n.gfx;
	}

	public void empty() {
		head = null;
		last = null;
		length = 0;
	}
}
