package meadow.core;

import java.awt.Image;
import java.awt.MediaTracker;
import java.io.File;
import java.io.Serializable;
import java.net.URL;

/**The meadow level management class. This is the core class that manages the current level.
   Videlicet, the class loads and manages background graphics with movable entities, recognition
   of presence of other entities and exits via {@link TriggerEntity} entities.
*/
public class Meadow implements Serializable{

    /**Subsequent {@link Entity} serial number*/
    public static int count=0;

    /**List of gameplay {@link Entity} objects as players, monsters and items*/
    public EntityList entities;

    /**List of {@link TriggerEntity} graphically depicted triggers and exits*/
    public EntityList triggers;

    /**List of {@link Waypoint} objects with waypoint paths*/
    public EntityList waypoints;

    /**List of {@link WallElement} used to applying collision checks*/
    public WallList walls;

    /**Background graphics object*/
    public transient Image background;

    /**MAP image*/
    public transient Image backgroundMAP;

    /**Scale used to scale map with in-game coordinates*/
    public double mapScale;

    /**name for the background graphics*/
    public String backgroundGFX;

    /** {@link MCP} main control class with methods needed for reloading the graphics*/
    public MCP mcp;

    /**Level width*/
    public int width;

    /**Level height*/
    public int height;

    /**Graphics objects for overlays*/
    transient Image[] overlays;

    /**Overlay graphical files names*/
    String[] overlayGFX;

    /**Overlay x-coordinates*/
    int[] overlaysX;
    /**Overlay y-coordinates*/
    int[] overlaysY;
    /**Overlay scrolling flags*/
    boolean[] overlaysS;

    /**step sounds tracks storage*/
    int[][] stepSounds;

    /**Constructor method for {@link Meadow} of <I>MCP</I>*/
    public Meadow(MCP mcp,String backgroundS){
        this.mcp=mcp;
        entities=new EntityList();
        triggers=new EntityList();
        waypoints=new EntityList();
        walls=new WallList();
        backgroundGFX=backgroundS;
        // Only the "dugout" level has built-in geometry; any other name starts with empty wall,
        // waypoint and overlay lists.
        if ("dugout".equals(backgroundS)){
            // Each call takes x1, x2, y1, y2; consecutive segments share end points, so together
            // they trace a closed outline that ends where it began, at (0,506).
            walls.insertWallElement(  0,   1, 506,  721);
            walls.insertWallElement(  1, 685, 721,  711);
            walls.insertWallElement(685,1340, 711,  580);
            walls.insertWallElement(1340,1849, 580,553);
            walls.insertWallElement(1849,1848, 553,385);
            walls.insertWallElement(1848,1527, 385,400);
            walls.insertWallElement(1527,1260, 400,460);
            walls.insertWallElement(1260, 940, 460,540);
            walls.insertWallElement( 940, 820, 540,530);
            walls.insertWallElement( 820, 720, 530,420);
            walls.insertWallElement( 720, 769, 420,237);
            walls.insertWallElement( 769, 610, 237,213);
            walls.insertWallElement( 610, 530, 213,233);
            walls.insertWallElement( 530, 531, 233,413);
            walls.insertWallElement( 531, 622, 413,449);
            walls.insertWallElement( 622, 705, 449,550);
            walls.insertWallElement( 705, 569, 550,568);
            walls.insertWallElement( 569, 196, 568,552);
            walls.insertWallElement( 196,   0, 552,506);
            // A Waypoint is expected to register itself with this Meadow, and addEntity(Waypoint)
            // links it to every earlier waypoint it can see, so the order of creation fixes the
            // graph.
            new Waypoint(this,160,660);
            new Waypoint(this,720,560);
            new Waypoint(this, 690, 380);
            new Waypoint(this, 930, 630);
            new Waypoint(this, 640, 430);
            new Waypoint(this, 1500, 500);
            addOverlay(0,0,0,440,true);
            }
        }
    public void reloadGFX(String newBack){
        backgroundGFX=newBack;
        loadGFX();
        }
    public void loadGFX(){
        if (mcp!=null) mcp.stop();
        // Tries the file anims/<name>.jpg first; the MAP image is a second, smaller picture whose
        // width fixes mapScale.
        background = mcp.getToolkit().getImage("anims"+System.getProperty("file.separator")+
            backgroundGFX+".jpg");
        backgroundMAP=mcp.getToolkit().getImage("anims"+System.getProperty("file.separator")+
            backgroundGFX+"MAP.jpg");
        // Falls back to classpath resources of the same name when the anims folder lacks the images.
        if(!new File("anims",backgroundGFX+".jpg").exists()||!new File("anims",backgroundGFX+"MAP.jpg").exists()){
            try{
				URL path=getClass().getResource(backgroundGFX+".jpg");
				URL path2=getClass().getResource(backgroundGFX+"MAP.jpg");
				background = mcp.getToolkit().getImage(path);
				backgroundMAP=mcp.getToolkit().getImage(path2);
            }catch
			(Exception e){}}
        MediaTracker mt = new MediaTracker(mcp);
        mt.addImage(background,1);
        mt.addImage(backgroundMAP,1);
        mcp.setInfo("loading map: "+backgroundGFX+"...");
        try{
            mt.waitForAll();
	    } catch (InterruptedException e){
		  System.out.println("MT Exception");
	    }
        mcp.addToInfo("loaded");
            // Level size comes from the background image itself, so it is only valid after
            // waitForAll has finished.
            width=background.getWidth(mcp);
            height=background.getHeight(mcp);
            // Ratio of level width to map width, e.g. 2000 / 200 = 10 level pixels per map pixel;
            // a map that did not load gives a width of -1 and a negative scale.
            mapScale=(double)width/backgroundMAP.getWidth(mcp);
            // The game is only resumed if nothing else is still queued to load.
            if (mcp!=null&&!mcp.toLoad) mcp.resume();
        }
    /**
     * Drops the images so the level can be kept or serialized without them; getBackground reloads
     * them on demand.
     */
    public void finalizeGFX(){
        background=null;
        backgroundMAP=null;
        }

    public Meadow(MCP mcp){
        this(mcp,"meadow");
        }

    /**MCP getter
       @return reference to the framework main control class*/
    public MCP getMCP(){
        return mcp;
        }

    /**Id getter
       @return current {@link Meadow} background id*/
    public String getId(){
        return backgroundGFX;
        }

    /**MCP setter
       @param newMCP new MCP*/
    public void setMCP(MCP newMCP){
        mcp=newMCP;
        }

    /**WallList getter
       @return reference to the current terrain wall list*/
    public WallList getWalls(){
        return walls;
        }

     /**Background Image getter
        @return background graphics*/
    public Image getBackground(){
        // Background images are transient, so after deserialization the first call here loads them
        // again.
        if(background==null) loadGFX();
        return background;
        }
    /**Returns list with entities. Entities include terrain flags, items and creatures
       with artificial intelligence.
       @return entity list.*/
    public EntityList getEntities(){
        return entities;
        }
    /**Returns list with triggers. Triggers are level exits and/or invisible scripts to
       be executed on an event.
       @return trigger list.*/
    public EntityList getTriggers(){
        return triggers;
        }

   /**Returns list of WayPoint entities.
       @return Waypoint list.*/
    public EntityList getWaypoints(){
        return waypoints;
        }

    /**Adds an {@link Entity} to corresponsding {@link EntityList}
      @param ent created {@link Entity}*/
    public void addEntity(TriggerEntity ent){
        ent.setMeadow(this);
        triggers.insert(ent);
        if (ent.getSerialNumber()==-1) ent.setSerialNumber(MCP.getEntityCount());
        }

    /**Adds an {@link Entity} to corresponsding {@link EntityList}
       @param ent created {@link Entity}*/
    public void addEntity(Waypoint ent){
        ent.setMeadow(this);
        // scan for already existing points to connect to
        Waypoint toConnect;
        // Links the new waypoint both ways to every existing waypoint with a clear line to it;
        // this has to run before the insert so the new point never checks itself.
        toConnect=(Waypoint)waypoints.getHead();
        while (toConnect!=null){
            if(!MeadowArithmetics.isBlocked(toConnect,ent)){
                ent.addDestiny(toConnect);
                toConnect.addDestiny(ent);
                }
            if (toConnect.getElement().getNext()!=null){
                toConnect=(Waypoint)(toConnect.getElement().getNext().getEntity());
                }else{
                    toConnect=null;
                    }
            }
        waypoints.insert(ent);
        // -1 marks an entity with no serial yet; one that already has a serial, such as after
        // loading, keeps it.
        if (ent.getSerialNumber()==-1) ent.setSerialNumber(MCP.getEntityCount());
        }

    /**Adds an {@link Entity} to corresponsding {@link EntityList}
       @param ent created {@link Entity}*/
    public void addEntity(Entity ent){
        ent.setMeadow(this);
        entities.insert(ent);
        if (ent.getSerialNumber()==-1) ent.setSerialNumber(MCP.getEntityCount());
        }

    /**Returns true if overlays are drawn
      @return true if overlays are drawn*/
    public boolean hasOverlays(){
        return overlayGFX!=null;
        }

    /**Adds a new overlay
       <P>
       @param number1 first overlay number
       @param number2 second overlay number
       @param x x-coordinate of overlay
       @param y y-coordinate of overlay
       @param scrolling is overlay scrolling?*/
    public void addOverlay(int number1,int number2,int x,int y,boolean scrolling){
        // The five overlay arrays run in parallel and are always grown together by one slot, so
        // index i refers to the same overlay in each.
        if (overlays!=null){
            Image[] newOver=new Image[overlays.length+1];
            String[] newOverGFX=new String[overlays.length+1];
            int[] newOverX=new int[overlays.length+1];
            int[] newOverY=new int[overlays.length+1];
            boolean[] newOverS=new boolean[overlays.length+1];
            for (int i=0;i<overlays.length;i++){
                newOver[i]=overlays[i];
                newOverGFX[i]=overlayGFX[i];
                newOverX[i]=overlaysX[i];
                newOverY[i]=overlaysY[i];
                newOverS[i]=overlaysS[i];
                }
            // The overlay file name is the background name followed by both numbers joined as
            // digits, e.g. "dugout00.gif"; only that suffix is kept so reloadOverlays can build
            // the name again.
            newOver[overlays.length] = mcp.getToolkit().getImage(
                "anims"+System.getProperty("file.separator")+backgroundGFX+number1+number2+".gif");
            newOverGFX[overlays.length]=""+number1+number2;
            mcp.setInfo("loading overlay...");
            MediaTracker mt = new MediaTracker(mcp);
            mt.addImage(newOver[overlays.length],1);
            try{
                mt.waitForAll();
	            } catch (InterruptedException e){
		            System.out.println("MT Exception");
	                }
            mcp.addToInfo("loaded");
            newOverX[overlays.length]=x;
            newOverY[overlays.length]=y;
            newOverS[overlays.length]=scrolling;
            overlays=newOver;
            overlayGFX=newOverGFX;
            overlaysX=newOverX;
            overlaysY=newOverY;
            overlaysS=newOverS;
            }else{
                overlays = new Image[1];
                overlayGFX = new String[1];
                overlaysX = new int[1];
                overlaysY = new int[1];
                overlaysS = new boolean[1];
                overlays[0] = mcp.getToolkit().getImage(
                    "anims"+System.getProperty("file.separator")+backgroundGFX+number1+number2+".gif");
                overlayGFX[0]=""+number1+number2;
                mcp.setInfo("loading overlay...");
                MediaTracker mt = new MediaTracker(mcp);
                mt.addImage(overlays[0],1);
                try{
                    mt.waitForAll();
	                } catch (InterruptedException e){
		                System.out.println("MT Exception");
	                    }
                mcp.addToInfo("loaded");
                overlaysX[0]=x;
                overlaysY[0]=y;
                overlaysS[0]=scrolling;
                }
        }

    /**Removes overlay, no other overlays are overwritten, they will stay visible.
       <P>
       @param x x-coordinate of the overlay to remove
       @param y y-coordinate of the overlay to remove;*/
    public void removeOverlay(int x,int y){
        if (overlays!=null){
            // With one overlay, an exact coordinate match empties all arrays to null, which
            // hasOverlays reports as having none.
            if (overlays.length<2){
                if (overlaysX[0]==x&&overlaysY[0]==y) {
                    overlays=null;
                    overlayGFX=null;
                    overlaysX=null;
                    overlaysY=null;
                    overlaysS=null;
                    }
                return;
                }
            // Only the first overlay at (x,y) is removed; a duplicate at the same point stays.
            for (int i=0;i<overlays.length;i++){
                if (overlaysX[i]==x&&overlaysY[i]==y){
                    // found it to be deleted!!!
                    int k=0;
                    Image [] newOver = new Image[overlays.length - 1];
                    String [] newOverGFX = new String[overlays.length - 1];
                    int [] newOverX = new int[overlays.length - 1];
                    int [] newOverY = new int[overlays.length - 1];
                    boolean [] newOverS = new boolean[overlays.length - 1];
                    for (int j=0;j<newOver.length;j++){
                        // k runs one ahead of j once it has passed the removed index i, so every
                        // later entry slides down one slot.
                        if (i==k) k++;
                            newOver[j]=overlays[k];
                            newOverGFX[j]=overlayGFX[k];
                            newOverX[j]=overlaysX[k];
                            newOverY[j]=overlaysY[k];
                            newOverS[j]=overlaysS[k];
                        k++;
                        }
                    overlays=newOver;
                    overlayGFX=newOverGFX;
                    overlaysX=newOverX;
                    overlaysY=newOverY;
                    overlaysS=newOverS;
                    return;
                    }
                }
            }
        }

    /**Reloads overlays, needed when loading a Meadow after de serialization*/
    public void reloadOverlays(){
        if (hasOverlays()){
            mcp.setInfo("loading overlays...");
            // Rebuilds the transient images from the stored names and the current backgroundGFX.
            overlays=new Image [overlayGFX.length];
            MediaTracker mt = new MediaTracker(mcp);
            for (int i=0;i<overlayGFX.length;i++){
                overlays[i]=mcp.getToolkit().getImage(
                "anims"+System.getProperty("file.separator")+backgroundGFX+overlayGFX[i]+".gif");
                mt.addImage(overlays[i],1);
                }
            try{
                mt.waitForAll();
	            } catch (InterruptedException e){
		            System.out.println("MT Exception");
	                }
            mcp.addToInfo("loaded");
            }
        }

    /**Plays a step sound for the stepping entity.
       @param stepping stepping entity*/
    public void step(LifeformEntity stepping){
        if (mcp.steps!=null) {
            try{
                mcp.playStep(0);
            }catch (Exception e){
                mcp.playStep(0);
                }
            }
        }


    /**Get an entity at the given point. This can be a NPC, a monster, an item lying on the
       ground, but not the given player.
       @param x mouse pointer x-coordinate
       @param y mouse pointer y-coordinate
       @param player main character entity controlled by hero
       @return entity with the given bounds or null, if no entity is on the point*/
    public Entity getEntityAtPoint(int x,int y, Entity player){
        try{
		Entity chosen=null;
		// Layers are scanned from 0 to 3 and a later hit replaces an earlier one, so the highest
		// layer wins, and within a layer the last entity in the list.
		for (int layer=0;layer<4;layer++){
			Entity computedEntity=getEntities().getHead();
               		 while (computedEntity!=null){
				        if (computedEntity.visible()&&
                            computedEntity!=player&&
					        computedEntity.getLayer()==layer){
		                // upperLeftX is used as a half-width on both sides; the box reaches
		                // upperLeftY above the origin and only half of upperLeftX below it.
		                int leftX=computedEntity.originX-computedEntity.upperLeftX;
                        int rightX=computedEntity.originX+computedEntity.upperLeftX;
                        int upperY=computedEntity.originY-computedEntity.upperLeftY;
	                    int lowerY=computedEntity.originY+computedEntity.upperLeftX/2;
		                if (leftX<=x&&rightX>=x){
			                if (upperY<=y&&lowerY>=y) chosen=computedEntity;
		                	}
				            }
                        // Walks the list through each entity's element link; the end of the list,
                        // or an entity without an element, stops the walk.
                        if (computedEntity!=null&&computedEntity.getElement()!=null&&
                                computedEntity.getElement().getNext()!=null){
                            computedEntity=computedEntity.getElement().getNext().getEntity();
                            }else{
                                computedEntity=null;
                                }
                        }
			}
		return chosen;
	    }catch (Exception e){return null;}
        }

    /**Returns the direction of the exit the mouse is moved onto.
       @param x mouse pointer x-coordinate
       @param y mouse pointer y-coordinate
       @return direction of the exit onto which mouse is pointing, or -1 if there is none
       */
    public int mouseOverExit(int x,int y){
        // check triggers for an exit close to the point
        Entity trigger=getTriggers().getHead();
        while (trigger!=null){
            if (trigger.isExit()){
                // The first exit in list order that is closer than its own trigger distance wins,
                // even when a later exit is closer.
                if (MeadowArithmetics.distance(trigger,x,y)<((TriggerEntity)trigger).getDistance())
			return ((TriggerEntity)trigger).getDirection();
                }
            if (trigger!=null&&trigger.getElement()!=null&&trigger.getElement().getNext()!=null){
                trigger=trigger.getElement().getNext().getEntity();
                }else{
                    trigger=null;
                    }
            }
        return -1;
        }

    /**Gets the {@link TriggerEntity} exit at given coordinates
       @param x mouse pointer x-coordinate
       @param y mouse pointer y-coordinate
       @return first exit entity close to given coordinates, or an {@link EntityDummy} at them*/
    public Entity getExit(int x,int y){
        // check triggers for an exit close to the point
        Entity trigger=getTriggers().getHead();
        while (trigger!=null){
            if (trigger.isExit()){
                if (MeadowArithmetics.distance(trigger,x,y)<((TriggerEntity)trigger).getDistance())
			return (TriggerEntity)trigger;
                }
            if (trigger!=null&&trigger.getElement()!=null&&trigger.getElement().getNext()!=null){
                trigger=trigger.getElement().getNext().getEntity();
                }else{
                    trigger=null;
                    }
            }
        // Never returns null; with no exit nearby it returns a dummy entity at the point, so
        // callers can treat it as a plain target.
        return new EntityDummy(x,y,this);
        }

}
