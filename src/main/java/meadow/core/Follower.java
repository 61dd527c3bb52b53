/*
 * A lifeform that switches between following and waiting when used. It turns toward the user, both
 * of them speak, and its task list either gets a T_Follow on that user or is emptied.
 */
package meadow.core;

import java.awt.Color;

public class Follower extends LifeformEntity {

	
	DialogBox dialog;

	

	public Follower () {
		super();
	}
	

	public Follower (Meadow m, int x, int y, String id) {
		super(m, x,y,id);
		maxSpeed = 5.0;
		inv.setGfxType(1);
		talkingColor = Color.blue;
	}




	
	public void isLookedAt(LifeformEntity origin) {
		String text[][] = new String[1][1];
		text[0][0] = "Getreuer Folgsmann";

		int length[] = new int[1];
		length[0] = 15;

		origin.talk(text, length);
	}

	
	public String getGFXID() {
		return "follower";
	}

	
	public boolean useable() {
		return true;
	}

	public boolean useableWith() {
		return true;
	}

	public void isUsedBy(LifeformEntity origin) {
		setDirection(MeadowArithmetics.heading(this, origin));

		// The follow branch runs when there is no current task, or when the current task's id is
		// the same object as the literal "follow". Any other current task goes to the wait branch,
		// which empties all tasks.
		if((getTasks().getCurrentTask() == null) || (getTasks().getCurrentTask().id == "follow")) {
			String text[][] = new String[1][1];

			text[0][0] = " Folge Mir!";

			int length[] = new int[1];
			length[0] = 15;
			origin.talk(text, length);

			// The reply starts with an empty entry, given the same length 15 as the command above,
			// before "Jawohl".
			String text2[][] = new String[2][1];
			text2[0][0] = "";
			text2[1][0] = "   Jawohl";

			int length2[] = new int[2];
			length2[0] = 15;
			length2[1] = 15;
			talk(text2, length2);

			getTasks().addTask(new T_Follow(this, origin));
		} else {
			String text[][] = new String[1][1];
			text[0][0] = "  Warte Hier!";

			int length[] = new int[1];
			length[0] = 15;
			origin.talk(text, length);

			String text2[][] = new String[2][1];
			text2[0][0] = "";
			text2[1][0] = "  Jawohl";

			int length2[] = new int[2];
			length2[0] = 15;
			length2[1] = 15;
			talk(text2, length2);

			getTasks().empty();
		}
	}
}
