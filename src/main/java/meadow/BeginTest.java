/*
 * A reduced start-up using the same window set-up and media wait as Begin. It creates only Ronny,
 * as the player in level 1, and places the battery and wire 70 apart in x. It shows no welcome
 * line and plays no background sound.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.ParentFrame;
import meadow.core.SolidEntity;

/**
 * Start game.
 * 
 * 
 *
 */

public class BeginTest {
	
	
	
	public static void main(String[] args) {
	
		
		ParentFrame frame=new ParentFrame("meadow0.844");
		
		MCP wnd;
		if (args.length==0) {       
			wnd = new MyMCP(frame);
		} else {
			wnd = new MyMCP(frame,Integer.parseInt(args[0]),Integer.parseInt(args[1]));
		}
		frame.setVisible(true);
		wnd.toLoad=true;
		wnd.stop();
		wnd.setVisible(true);
		if (args.length==3) {
			wnd.loadSFX();
		}
		frame.addKeyListener(wnd);
	
		wnd.x=0;
		wnd.y=0;
		
		Ronny ronny=new Ronny(wnd.levels[1],380,430,"ronny");            // create Ronny
		
		ronny.setDirection(3);
	
		SolidEntity[] things=new SolidEntity[50];
		int i=0;
	
		// items:
		
		// Colony Grounds
	
		things[i++]=new Battery(wnd.levels[1],310,210,"battery");
		things[i++]=new Wire(wnd.levels[1],380,210,"wire");
		
		// Ronny takes the player role here; no Antony is created.
		wnd.setPlayerThread(ronny);
		wnd.addPartyMember(ronny);
	
		// wait until all media is loaded
		while (!wnd.mt.checkAll( true)) {       
			try { 
				Thread.sleep(500);
			} catch (InterruptedException err) {}   
		}
								
		wnd.setInfo("starting...");		
		wnd.toLoad=false;
		// As in Begin, loading mode is cleared and the window resumed only after all media report
		// loaded.
		wnd.resume();
		
		wnd.startAnimation();
		
		try {
			Thread.sleep(10000);
		} catch (InterruptedException err) {}
		
		try {
			Thread.sleep(1000000); 
		} catch (InterruptedException err) {}
		
	} // main

} // BeginTest
