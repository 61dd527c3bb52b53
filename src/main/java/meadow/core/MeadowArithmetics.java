/*
 * Static helpers for entities on a meadow: direction and distance maths, neighbour searches,
 * collision push-back, teleporting, waypoint routing and whole-game save and load. Distances halve
 * the horizontal offset and heading doubles the vertical one, so both count one vertical unit like
 * two horizontal ones. heading and isInFrontOf share an eight-way direction code that runs
 * counter-clockwise from 0 (east), with a smaller originY lying toward 2. nextTo, nextOfKindTo and
 * collide walk outward from the entity's own element in its EntityList, first one way and then the
 * other.
 */
package meadow.core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The class MeadowArithmetics is a static class containing all relevant
 * mathematical methods and constants for EntityList interaction. It also
 * contains some very important, simplistic methods for similar less auspicious
 * purpose.
 * 
 */

public class MeadowArithmetics{

	/**
	 * The DISTANCE constant defines the maximum "optic" range within which min.
	 * one SolidEntity in an EntityList is "aware" of another.
	 */

	public static final int DISTANCE = 100;
	
	/**
	 * The TOLERANCE constant defines the maximum distance that an Entity can
	 * overlap a SolidEntity without getting stuck.
	 */

	public static final int TOLERANCE = 35;

	/**
	 * Returns the sector 0..7 in which lookedAt lies as seen from looking, each sector being 45
	 * degrees wide and centred on its direction.
	 */
	public static int heading(Entity looking,Entity lookedAt){
		double x=lookedAt.originX-looking.originX;
		// Negated so that a target with a smaller originY gives a positive y, and doubled to match
		// the vertical weighting used by distance.
		double y=(lookedAt.originY-looking.originY)*(-2);	
		double degree=0;
		if (y!=0){
			// asin only yields -pi/2..pi/2, so the three corrections below move the angle into the
			// right quadrant, giving a value in 0..2pi.
			degree=Math.asin(y/Math.sqrt(x*x+y*y));
			if(y>0 && x<0) 
				degree=Math.PI-degree;
			if(y<0 && x<=0) 
				degree=Math.PI-degree;
			if(y<0 && x>0) 
				degree=Math.PI*2+degree;
			// Shifting by pi/8 centres each sector on its direction; for example dx=10 and dy=-5
			// give y=10 and an angle of pi/4, so (pi/4-pi/8)/(2pi)*8=0.5, which rounds up to 1
			// (north-east). Angles just below 2pi round up to 8, which %8 turns into 0.
			degree=Math.ceil((degree-Math.PI/8)/(2*Math.PI)*8)%8;
			return (int)degree;
		}
		// With no vertical offset the target is due east or due west; an identical position falls
		// through to 4.
		if (x>0) return 0;
		else return 4;
		
	}
	/**
	 * Tests whether lookedAt lies in the half-plane ahead of looking's current direction, using
	 * the same axes as heading; boundary points and the looking position itself count as in front,
	 * and any direction code outside 0..7 gives false.
	 */
	public static boolean isInFrontOf (SolidEntity looking,Entity lookedAt){
		
		double x=lookedAt.originX-looking.originX;
		double y=(lookedAt.originY-looking.originY);
		y=y*(-2);
		// Eye looks east
		if (looking.getDirection()==0){
			if(x>=0){ 
				return true;
			}else return false;
		// Eye looks north-east
		}else if (looking.getDirection()==1){
			// Facing 1 accepts x+y>=0; for example dx=-5 and dy=-5 give x=-5 and y=10, so the sum
			// 5 means in front.
			if(y>=-x){ 
				return true;
			}else return false;
		}else if (looking.getDirection()==2){
			if(y>=0){ 
				return true;
			}else return false;
		// Eye looks north-west
		}else if (looking.getDirection()==3){
			if(y>=x){ 
				return true;
			}else return false;
		// Eye looks west
		}else if (looking.getDirection()==4){
			if(x<=0){ 
				return true;
			}else return false;
		}else if (looking.getDirection()==5){
			if(y<=-x){ 
				return true;
			}else return false;
		}else if (looking.getDirection()==6){
			if(y<=0){ 
				return true;
			}else return false;
		// Eye looks south-east
		}else if (looking.getDirection()==7){
			if(y<=x){ 
				return true;
			}else return false;
		}else return false;
	}
	/**
	 * Returns the closest visible entity in front of ent that is strictly nearer than DISTANCE, or
	 * null; ties keep whichever was found first, with forward neighbours checked before backward
	 * ones.
	 */
	public static Entity nextTo(SolidEntity ent){
		double i=0;
		double distance=DISTANCE;
		Entity result=null;
		
		if (ent.getElement().getNext()!=null){
			Entity next=ent.getElement().getNext().getEntity();
			// The first neighbour is always examined; the walk in each direction stops at the
			// first entity whose vertical offset from ent reaches DISTANCE.
			do{
				if (next.visible() && isInFrontOf(ent,next)){
					// For example dx=40 and dy=30 give sqrt(30^2+20^2), about 36.
					i=Math.sqrt((Math.pow((next.getOriginY()-ent.getOriginY()),2)+Math.pow(((next.getOriginX()-ent.getOriginX())/2),2)));
					if (i<distance){
						distance=i;
						result=next;
					}
				}
				if (next.getElement().getNext()!=null){
					next=next.getElement().getNext().getEntity();
				}else next=null;
			}while (next!=null  && Math.abs(next.getOriginY()-ent.getOriginY())<DISTANCE);
		}
		if (ent.getElement().getPrev()!=null){
			Entity next=ent.getElement().getPrev().getEntity();
			do{
				if (next.visible() && isInFrontOf(ent,next)){
					i=Math.sqrt((Math.pow((next.getOriginY()-ent.getOriginY()),2)+Math.pow(((next.getOriginX()-ent.getOriginX())/2),2)));
					if (i<distance){
						distance=i;
						result=next;
					}
				}
				if (next.getElement().getPrev()!=null){
					next=next.getElement().getPrev().getEntity();
				}else next=null;
			}while (next!=null && Math.abs(next.getOriginY()-ent.getOriginY())<DISTANCE);
		}
		return result;
		
	}

	/**
	 * Scans the whole trigger list of ent's meadow for the nearest teleporter whose destiny is the
	 * same Meadow object as the argument; returns null if there is none.
	 */
	public static TeleporterEntity nextTeleporterTo(Entity ent,Meadow destiny){
		double i;
		double distance=100000;
		TeleporterEntity result=null;
		// Every element of the trigger list is cast to TriggerEntity, so the list may hold only
		// such entities.
		TriggerEntity next=(TriggerEntity)ent.getMeadow().getTriggers().getHead();
		while(next!=null){
			if (next.isTeleporter() && ((TeleporterEntity)next).destiny==destiny){
				i=Math.sqrt((Math.pow((next.getOriginY()-ent.getOriginY()),2)
						+Math.pow(((next.getOriginX()-ent.getOriginX())/2),2)));
				if (i<distance){
					distance=i;
					result=(TeleporterEntity)next;
				}
			}
			if (next.getElement().getNext()!=null){
				next=(TriggerEntity)next.getElement().getNext().getEntity();
			}else next=null;
		}
		return result;
	}
	/**
	 * Like nextTo but without the direction test or the early vertical cut-off: it walks the
	 * entire list both ways and keeps the nearest visible entity whose GFXID equals id, within
	 * 5000.
	 */
	public static Entity nextOfKindTo(SolidEntity ent,String id){
		double i=0;
		double distance=5000;
		Entity result=null;
		if (ent.getElement().getNext()!=null){
			Entity next=ent.getElement().getNext().getEntity();
			do{
				if (next.visible()){
					i=Math.sqrt((Math.pow((next.getOriginY()-ent.getOriginY()),2)+Math.pow(((next.getOriginX()-ent.getOriginX())/2),2)));
					if (i<distance && next.getGFXID().equals(id)){
						distance=i;
						result=next;
					}
				}
				if (next.getElement().getNext()!=null){
					next=next.getElement().getNext().getEntity();
				}else next=null;
			}while (next!=null);
		}
		if (ent.getElement().getPrev()!=null){
			Entity next=ent.getElement().getPrev().getEntity();
			do{
				if (next.visible()){
					i=Math.sqrt((Math.pow((next.getOriginY()-ent.getOriginY()),2)+Math.pow(((next.getOriginX()-ent.getOriginX())/2),2)));
					if (i<distance && next.getGFXID().equals(id)){
						distance=i;
						result=next;
					}
				}
				if (next.getElement().getPrev()!=null){
					next=next.getElement().getPrev().getEntity();
				}else next=null;
			}while (next!=null);
		}
		
		return result;
		
	}
	/**
	 * Returns 1000 when either entity is null or they are on different meadows, so callers
	 * comparing against thresholds below 1000 treat such pairs as far apart.
	 */
	public static double distance(Entity ent1,Entity ent2){
		if (ent1 ==null || ent2 == null || ent1.getMeadow()!=ent2.getMeadow())
			return 1000;
		return Math.sqrt((Math.pow((ent1.getOriginY()-ent2.getOriginY()),2)+Math.pow(((ent1.getOriginX()-ent2.getOriginX())/2),2)));	
	}
	/**
	 * Distance from an entity to the point (x,y), with the same 1000 result for a null entity.
	 */
	public static double distance(Entity ent1,int x,int y){
		if (ent1 ==null)
			return 1000;
		return Math.sqrt((Math.pow(ent1.getOriginY()-y,2)+Math.pow(((ent1.getOriginX()-x)/2),2)));	
	}
	/**
	 * Pushes ent out of solid neighbours within DISTANCE vertically, earlier list elements first
	 * and then later ones. upperLeftX serves as a half-width on both axes, halved for the vertical
	 * extent.
	 */
	public static void collide(SolidEntity ent){
		int yShift=0;
		int xShift=0;
		double distance=DISTANCE;
		Entity result=null;
		
		if (ent.getElement().getPrev()!=null){
			Entity next=ent.getElement().getPrev().getEntity();
			do{
				if (next.solid()){
					if (ent.originX<next.originX){
						// This is the gap between next's left edge and ent's right edge, plus
						// TOLERANCE, kept only when negative. For example, half-widths of 40 with
						// centres 60 and 100 give 60-100+35=-5, so ent moves 5 left; an overlap of
						// up to 35 gives no push.
						xShift=(next.originX-next.upperLeftX)-(ent.originX+ent.upperLeftX)+TOLERANCE;
						if (xShift>0)xShift=0;
					}else{
						xShift=(next.originX+next.upperLeftX)-(ent.originX-ent.upperLeftX)-TOLERANCE;
						if (xShift<0)xShift=0;
					}
					// For earlier neighbours only a positive vertical push is kept, which moves
					// ent toward a larger originY; 17 is subtracted as a fixed margin.
					yShift=(next.originY+next.upperLeftX/2)-ent.originY+ent.upperLeftX/2-17;
					if(yShift<0) yShift=0;
					
					// Ent moves only when it overlaps on both axes, and then along the axis
					// needing the smaller push, with the vertical push counted double. For example
					// xShift=-5 and yShift=10 compare 5<20, so only originX changes.
					if (xShift != 0 && yShift != 0) {
						
						if (Math.abs(xShift)<Math.abs((yShift*2))){
							ent.originX+=xShift;
							if (xShift>0 && ent.getDirection()==4) ent.turnLeft();
							if (xShift<0 && ent.getDirection()==0) ent.turnRight();
						}else{
							ent.originY+=yShift;
							if (ent.getDirection()==2 && ent.originX>next.originX) 
								ent.turnRight();
							if (ent.getDirection()==2 && ent.originX<next.originX)
								ent.turnLeft();
						}
					}
					
				}
				if (next.getElement().getPrev()!=null){
					next=next.getElement().getPrev().getEntity();
				}else next=null;
			}while (next!=null && Math.abs(next.getOriginY()-ent.getOriginY())<DISTANCE);
		}
		// Later neighbours mirror the scan above: the vertical push is kept only when negative,
		// and the turn directions are swapped.
		if (ent.getElement().getNext()!=null){
			Entity next=ent.getElement().getNext().getEntity();
			do{
				if (next.solid()){
					if (ent.originX<next.originX){
						xShift=(next.originX-next.upperLeftX)-(ent.originX+ent.upperLeftX)+TOLERANCE;
						if (xShift>0)xShift=0;
					}else{
						xShift=(next.originX+next.upperLeftX)-(ent.originX-ent.upperLeftX)-TOLERANCE;
						if (xShift<0)xShift=0;
					}
					yShift=(next.originY-next.upperLeftX/2)-ent.originY-ent.upperLeftX/2+17;
					if(yShift>0) yShift=0;
					
					if (xShift != 0 && yShift != 0) {
						
						if (Math.abs(xShift)<Math.abs((yShift*2))){
							ent.originX+=xShift;
							if (xShift>0 && ent.getDirection()==4) ent.turnRight();
							if (xShift<0 && ent.getDirection()==0) ent.turnLeft();
						}else{
							ent.originY+=yShift;
							if (ent.getDirection()==6 && ent.originX>next.originX) 
								ent.turnLeft();
							if (ent.getDirection()==6 && ent.originX<next.originX)
								ent.turnRight();
						}
					}
					
				}
				if (next.getElement().getNext()!=null){
					next=next.getElement().getNext().getEntity();
				}else next=null;
			}while (next!=null && Math.abs(next.getOriginY()-ent.getOriginY())<DISTANCE);
		}
	}
		
	/**
	 * A player-controlled entity crossing to another meadow first stops the MCP, loads the
	 * destination's graphics and finalizes the current meadow's graphics, then resumes. The entity
	 * is then removed from its current meadow's list, given its new coordinates and added to the
	 * destination.
	 */
	public static void teleport(SolidEntity ent,Meadow destiny,int destX,int destY){
		if (ent.getMeadow() != destiny && ent.controlledByPlayer){
			ent.getMeadow().getMCP().stop();
			ent.getMeadow().getMCP().repaint();
			destiny.loadGFX();
			ent.getMeadow().finalizeGFX();
			ent.getMeadow().getMCP().resume();
		}
		ent.getMeadow().getEntities().delete(ent);
		ent.originX=destX;
		ent.originY=destY;
		destiny.addEntity(ent);						
	}
	
	/**
	 * Entities without a meadow, or on different meadows, always count as blocked; otherwise the
	 * current meadow's walls decide.
	 */
	public static boolean isBlocked(Entity ent1,Entity ent2){
		if (ent1.getMeadow() == null || ent2.getMeadow()==null || ent1.getMeadow()!=ent2.getMeadow())
			return true;
		return ent1.getMeadow().getWalls().isBlocked(ent1,ent2);
	}
	
	/**
	 * If no waypoint path reaches destiny, targets offset by 10 to 100 in steps of 10 are tried in
	 * the order +x, -x, +y and -y, for example (x+10,y), (x-10,y), (x,y+10), (x,y-10), then
	 * (x+20,y). The first path found is emptied into ent's task stack; if all 40 attempts fail, no
	 * tasks are added.
	 */
	public static void fillWithWaypointsTo(LifeformEntity ent,Entity destiny){
		WaypointQueue queue = new WaypointQueue();
		WaypointList list = queue.shortestWayFromTo(ent,destiny);
		if (list != null){
			list.emptyToTaskStack(ent);
		}else{
			int i;
			for (i=10;i<=100;i+=10){
				Entity dummy = new EntityDummy(destiny.originX+i,destiny.originY,destiny.getMeadow());
				// Each attempt uses a fresh WaypointQueue.
				queue = new WaypointQueue();
				list = queue.shortestWayFromTo(ent,dummy);
				System.out.println(" d "+dummy.originX+" , "+dummy.originY);
				if (list != null){
					list.emptyToTaskStack(ent);
					break;
				}else{
					dummy = new EntityDummy(destiny.originX-i,destiny.originY,destiny.getMeadow());
					queue = new WaypointQueue();
					list = queue.shortestWayFromTo(ent,dummy);
					if (list != null){
						list.emptyToTaskStack(ent);
						break;
					}else{
						dummy = new EntityDummy(destiny.originX,destiny.originY+i,destiny.getMeadow());
						queue = new WaypointQueue();
						list = queue.shortestWayFromTo(ent,dummy);
						if (list != null){
							list.emptyToTaskStack(ent);
							break;
						}else{
							dummy = new EntityDummy(destiny.originX,destiny.originY-i,destiny.getMeadow());
							queue = new WaypointQueue();
							list = queue.shortestWayFromTo(ent,dummy);
							if (list != null){
								list.emptyToTaskStack(ent);
								break;
							}
						}
					}
				}
			}
		}
	}		
	
	/**
	 * Links the two waypoints in both directions.
	 */
	public static void connect(Waypoint point1,Waypoint point2){
		point1.addDestiny(point2);
		point2.addDestiny(point1);
	}
	
	/**
	 * Returns false when the file could not be written.
	 */
	public static boolean save(MCP mcp, String fileName) {
		// The stream is closed by try-with-resources, so the method returns false on any
		// IOException, including one thrown while opening the file.
		try (FileOutputStream fs = new FileOutputStream(fileName)) {
			ObjectOutputStream os = new ObjectOutputStream(fs);
			os.writeObject(mcp);
			System.out.println("saving");
			os.close();
			return true;
		} catch (IOException e) {
			System.err.println(e.toString());
			return false;
		}
	}
	/**
	 * Returns the deserialized MCP, or null if the file cannot be read or its class cannot be
	 * resolved.
	 */
	public static MCP load(String fileName) {
		try (FileInputStream is = new FileInputStream(fileName)) {
			ObjectInputStream ois = new ObjectInputStream(is);
			MCP mcp=(MCP)ois.readObject();
			System.out.println("loading");
			ois.close();
			return mcp;
		} catch (ClassNotFoundException ixx) {
			System.err.println(ixx.toString());
		} catch (IOException iox) {
			System.err.println(iox.toString());
		}
    	return null;
    }

}
