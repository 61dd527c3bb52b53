/*
 * A wall poster that only speaks. Looking at it gives a three-line remark. takeable reports true,
 * but isTakenBy only speaks and leaves the poster in the meadow and out of any inventory.
 */
package meadow.core;

public class FalloutPoster extends SolidEntity {



	




	public FalloutPoster() {
		super();
	}

	
	public FalloutPoster(Meadow m, int x, int y, String id) {
		super(m, x, y, id);
	}
	



	public void isLookedAt(LifeformEntity origin) {
		String text[][] = new String[1][3];
		text[0][0] = "Das Poster macht das";
		text[0][1] = " Zimmer doch gleich ";
		text[0][2] = "   doppelt  schön   ";

		int length[] = new int [1];
		length[0] = 30;
		origin.talk(text, length);
	}

	public boolean takeable() {
		return true;
	}

	public void isTakenBy(LifeformEntity origin) {
		String text[][] = new String[1][2];
		text[0][0] = "Das lasse ich lieber";
		text[0][1] = "    hier hängen     ";

		int length[] = new int [1];
		length[0] = 20;
		origin.talk(text, length);
	}


	public String getGFXID() {
		return "falloutPoster";
	}

  
}
