/*
 * An item that can be picked up and looked at. When taken, the taker says a line that depends on
 * whether its graphics ID is "Knudel", then the helmet moves from the meadow into the taker's
 * inventory unless that inventory is full. When looked at, the viewer describes it or says it
 * cannot see it, depending on whether walls block the view.
 */
package meadow.core;

public class Helmet extends SolidEntity {
public Helmet(){}

public Helmet(Meadow meadow, int x, int y, String id){
  super ( meadow , x , y , id );
}

public boolean takeable(){
  return true;
}

public void isTakenBy(LifeformEntity origin){
  // A taker whose graphics ID is "Knudel" gets its own line, and every other lifeform falls to the
  // else branch. Each text block is an array of lines, shown for the matching entry of length.
  if (origin.getGFXID() == "Knudel"){
    String[][] text = { 
			{ "Endlich wieder ein" ,
			"   guter Helm!!   " }  
		};  
		int[] length={30};
		origin.talk(text,length);
  }
	else {
	  String[][] text = { 
			{ "Jetzt hab ich einen" ,
			"      Helm!!" }  
		};  
		int[] length={30};
		origin.talk(text,length);
  }
      // Removing from the meadow first and then inserting keeps the helmet in exactly one place;
      // a full inventory leaves it where it lies.
      if (origin.getInventory().isFull()) return;
      getMeadow().getEntities().delete(this);
	origin.getInventory().insertItem(this);
}
  public void isLookedAt(LifeformEntity origin){
  // When walls block sight between the helmet and the viewer, the viewer says it cannot see it
  // instead of describing it.
  if (origin.getMeadow().getWalls().isBlocked(this,origin)){
    String[][] text = { 
      { "\u00cech kann ihn" ,
	"    nicht" ,
	"   sehen" }  
    };
    int[] length={30};
    origin.talk(text,length);
  }
  else{
    String[][] text = {
      { "Ein robuster" , 
	"  zuverlässiger" ,
	"    Helm" }
    };
    int[] length={30};
    origin.talk(text,length);
  }
}

public String getGFXID(){
  return "helmet";
}
}
