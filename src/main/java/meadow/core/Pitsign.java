package meadow.core;

/**
 * 
 * A typical warning sign for abysses, to be looked at and
 * immediately rectified and stored within one's own inventory.
 *
 */


public class Pitsign extends SolidEntity{
	public Pitsign(){
	}
	

	
	public Pitsign(Meadow meadow,int x,int y,String id){
		super(meadow,x,y,id);
	}

	public void isLookedAt(LifeformEntity origin){
		String[][] text={
			        {"  Ein Warnschild:"},
			        {" Es warnt vor einem ","  bodenlosen Loch!  "} 
			        };
			// There is one length per text row: two rows, two entries.
			int[] length={15,25};

		origin.talk(text,length);
	}
	
	public boolean takeable(){
		return true;
	}
	public void isTakenBy(LifeformEntity origin){
		String[][] text={
			        {"  Super Schild!",""},
			        };
			int[] length={20};

		origin.talk(text,length);
		// The sign is removed from the meadow before it enters the inventory, so it is never in
		// both.
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);		
	}
	public String getGFXID(){
		return "pitsign";
	}

}
