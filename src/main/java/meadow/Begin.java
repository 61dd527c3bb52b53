/*
 * Starts the full game. It builds the frame and MyMCP window and puts the window in loading mode,
 * then creates the characters and items at fixed positions in level slots 1 to 5. It links them
 * through entity slots so objects can reach each other and makes Antony the player. Only after the
 * media check passes does it clear the loading flag, resume, start animation and background sound,
 * and then keep the main thread asleep.
 */
package meadow;

import meadow.core.Disc;
import meadow.core.MCP;
import meadow.core.ParentFrame;
import meadow.core.SolidEntity;

/**
 * Start game.
 * 
 *
 */

public class Begin {
	
	
	public static void main(String[] args) {
	
		
		ParentFrame frame=new ParentFrame("MEADOW0_9 beta");
		
		MCP wnd;
		// With no arguments the default constructor is used. Otherwise args[0] and args[1] are
		// parsed as ints and passed on, so at least two are expected; exactly three arguments also
		// loads sound effects.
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
		
		Antony p=new Antony(wnd.levels[1],700,450,"redant");   		      // create Antony
		Ronny ronny=new Ronny(wnd.levels[2],650,460,"ronny");            // create Ronny
		Bug bug=new Bug(wnd.levels[2],540,410,"bug");
		Rowdy rowdy=new Rowdy(wnd.levels[4],780,430,"hs");
		Bee bee=new Bee(wnd.levels[5],750,420,"bee");
		new Centi(wnd.levels[5],572,685,"centi");
		
		((M_Cafeteria)wnd.levels[5]).setBee(bee);
		
		ronny.setDirection(3);
		bug.setDirection(7);
		rowdy.setDirection(3);
		
		
		
		// Fixed 50-slot array filled through i. Right after each things[i++] assignment,
		// things[i-1] is the item just created, which is how its state or links are set on the
		// next line.
		SolidEntity[] things=new SolidEntity[50];
		int i=0;
	
		// items:
		
		// Colony Grounds
	
		things[i++]=new Battery(wnd.levels[1],310,210,"battery");
		things[i++]=new Cafeteria(wnd.levels[1],110,150,"cafeteria");
		things[i++]=new Nest(wnd.levels[1],943,526,"nest");
		things[i++]=new Nest(wnd.levels[1],700,330,"nest");
		// The second nest starts in state 1.
		things[i-1].setState(1,0);
				
		things[i++]=new Disc(wnd.levels[1],710,500,"disc");
		
		TE_Chase chaseTrigger=new TE_Chase(wnd.levels[1],980,681);
		chaseTrigger.setEntity(bee,0);
		
		// Bau Grounds
		things[i++]=new Shovel(wnd.levels[2],470,350,"shovel");
		// Links the shovel to the bug through slot 0; the fire item is linked to the rowdy the
		// same way below.
		things[i-1].setEntity(bug,0);    // entity 0 --> bug
		things[i++]=new Gap(wnd.levels[2],902,434,"gap");
		
		// Construction Site
		things[i++]=new Cup(wnd.levels[3],586,393,"cup");
		things[i++]=new Matchbox(wnd.levels[3],733,330,"matchbox");
		things[i++]=new Gi(wnd.levels[3],965,500,"gi");  
		things[i++]=new Gibox(wnd.levels[3],923,437,"gibox");                          
		things[i++]=new Wire(wnd.levels[3],380,560,"wire");
		things[i++]=new Pin(wnd.levels[3],385,575,"pin");                        
		
		// Heat Shaft
		things[i++]=new Firec(wnd.levels[4],648,403,"firec");                                       
		things[i-1].setEntity(rowdy,0);
		
		things[i++]=new River(wnd.levels[4],463,475,"river");
		things[i++]=new River(wnd.levels[4],740,530,"river");                         
		things[i-1].setState(1,0);
		TE_River riverTrigger=new TE_River(wnd.levels[4],740,530);
		riverTrigger.setEntity(things[i-1],0);
			
		// Cafeteria
		things[i++]=new Board(wnd.levels[5],1000,370,"board");
		things[i++]=new Coffee(wnd.levels[5],230,576,"coffee");
		// Coffee and bee point at each other through slot 0; Bee.getCoffee reads the bee's side.
		bee.setEntity(things[i-1],0);  // bee's entity 0 --> coffee
		things[i-1].setEntity(bee,0);  				
		things[i++]=new Corns(wnd.levels[5],333,372,"corns");
		things[i++]=new Dishes(wnd.levels[5],294,433,"dishes");
		things[i++]=new Glasses(wnd.levels[5],212,608,"glasses");
      	things[i-1].setEntity(bee,0);
      	
		things[i++]=new Pop(wnd.levels[5],440,380,"pop");
		things[i++]=new Salt(wnd.levels[5],314,405,"salt");
		things[i++]=new Sugar(wnd.levels[5],194,642,"sugar");
		
		// top secrets
		things[i++]=new Gelo(wnd.levels[5],1252,467,"gelo");
		things[i++]=new Alu(wnd.levels[5],345,534,"alu");
	
	
	
		wnd.setPlayerThread(p);
		wnd.addPartyMember(p);
		
		
		wnd.noInfo();
		MyMCP.talk(p,"Welcome to MEADOW - the game!",40);
	
		// wait until all media is loaded
		while (!wnd.mt.checkAll( true)) {       
			try { 
				Thread.sleep(500);
			} catch (InterruptedException err) {}   
		}
								
		wnd.setInfo("starting...");		
		wnd.toLoad=false;
		wnd.resume();
		
		wnd.startAnimation();
		
		wnd.playBackgroundSound(0);
		
		// Sleeps 10,000 ms and then 1,000,000 ms, about 1010 s in total, before main returns.
		try {
			Thread.sleep(10000);
		} catch (InterruptedException err) {}
		
		try {
			Thread.sleep(1000000); 
		} catch (InterruptedException err) {}
		
	} // main

} // Begin
