package meadow.core;

/**
 * 
 * Pit is a class for bottomless abysses,
 * which are imbedded into the meadow.
 *
 */


public class Pit extends SolidEntity{
	
	public Pit(){
	}
	

	
	/**
	 * The eight walls form a closed ring. Each segment, given as (x1, x2, y1, y2), starts where
	 * the previous one ends, and the last returns to (x-185, y-15); keep the endpoints chained
	 * when editing. The no-argument constructor registers no walls.
	 */
	public Pit(Meadow meadow,int x,int y,String id){
		super(meadow,x,y,id);
		
		// walls tracing the outline of the pit

		meadow.getWalls().insertWallElement(x-185,x-67,y-15,y-73);
		meadow.getWalls().insertWallElement(x-67,x+76,y-73,y-72);
		meadow.getWalls().insertWallElement(x+76,x+192,y-72,y-15);
		meadow.getWalls().insertWallElement(x+192,x+189,y-15,y+63);
		meadow.getWalls().insertWallElement(x+189,x+82,y+63,y+105);
		meadow.getWalls().insertWallElement(x+82,x-87,y+105,y+107);
		meadow.getWalls().insertWallElement(x-87,x-187,y+107,y+63);
		meadow.getWalls().insertWallElement(x-187,x-185,y+63,y-15);
	}

	public void isLookedAt(LifeformEntity origin){
		String[][] text={
			        {"Ein bodenloses Loch"}
			        };
			// There is one length entry per text row.
			int[] length={20};
		origin.talk(text,length);
	}
	
	public boolean takeable(){
		return false;
	}
	public String getGFXID(){
		return "pit";
	}

}
