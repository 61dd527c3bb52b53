/*
 * Ronny is a talking centipede whose constructor builds a two-level dialog and gives him a
 * sketchbook that goes straight into his inventory. Using him turns both parties to face each
 * other before the dialog opens. currentImage picks a frame from the gfx table on every call,
 * driven by the current action's type and remaining time and, while speaking, by the MCP tick
 * counter. electrify turns him by his vertical position, fulfils his current tasks and starts an
 * eight-tick type-1 action.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Action;
import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

public class Ronny extends LifeformEntity {
	DialogBox dialog;
	Sketch sketchbook;

	public Ronny(){
		}

	public Ronny(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
		maxSpeed=4;
		inv.setGfxType(1);
		talkingColor = new Color(100,100,40);
		dialog=new DialogBox(this);
		// The second argument groups the entries: two options under level 1 and two under level 2.
		dialog.add(new D_HiRonny(dialog),1);
		dialog.add(new D_Ciao(dialog),1);
		dialog.add(new D_FirecRonny(dialog),2);
		dialog.add(new D_EnoughRonny(dialog),2);
		// isTakenBy removes the new sketch from the meadow's entity list and inserts it into
		// Ronny's inventory, so it is never left lying at (0,0).
		sketchbook = new Sketch(getMeadow(), 0, 0, "sketch");
		sketchbook.isTakenBy(this);
		}
	
	public void isLookedAt(LifeformEntity origin){
		// Each inner array is one speech page of lines, and length gives the ticks each page stays
		// up; here there is one page shown for 40 ticks.
		String text[][]={{" A green centipede.", " He seems to be in ","  charge of this   ","       place       "}};
		int length[]={40};
		origin.talk(text,length);
		}

	public String getGFXID(){
		return "ronny";
		}

	public boolean useable(){
		return true;
		}

	public boolean useableWith(){
		return true;
		}

	public void isUsedBy(LifeformEntity origin){
		// Both entities are turned toward each other before the dialog starts.
		setDirection(MeadowArithmetics.heading(this,origin));
		origin.setDirection(MeadowArithmetics.heading(origin,this));
		dialog.initializeDialog(origin);
		}

	public Image currentImage(){
		if(currentAction.getActionInt()==1){
			// Maps the remaining time onto an 8-frame cycle, for example remaining 8 gives 7-0=7
			// and remaining 1 gives 6.
			int i=7-(currentAction.remainingTime()%8);
			return gfx[1][direction][i];
			}
		// This branch is used only for these four action types, when the action has a target
		// object that asks for a use or take animation.
		if(	(currentAction.getActionInt()==4||currentAction.getActionInt()==5||currentAction.getActionInt()==3||currentAction.getActionInt()==7)&&
		   	currentAction.getObject1()!=null&&
		   	(currentAction.getObject1().playUseAnimation()||currentAction.getObject1().playTakeAnimation())){
			if(!currentAction.getObject1().isAlive()){
				// Frames run 0,1,2 while the remaining time counts down 7 to 5, hold 2 through 3,
				// then return 1,0 at 2 and 1.
				if(currentAction.remainingTime()==7||currentAction.remainingTime()==1) return gfx[2][direction][0];
				if(currentAction.remainingTime()==6||currentAction.remainingTime()==2) return gfx[2][direction][1];
				if(currentAction.remainingTime()==5||currentAction.remainingTime()==4||currentAction.remainingTime()==3) return gfx[2][direction][2];
				}
			}
		if(isSayingSth()){
			// Only counter values 0 and 2 give speaking frames; 1 and 3 fall through to the idle
			// frame, so the mouth alternates.
			int i=meadow.getMCP().count%4;
			if(i==0) return gfx[3][direction][0];
			if(i==2) return gfx[3][direction][1];
			}
		return gfx[0][direction][0];
		}

	public void electrify(){ 
		// Turns to direction 2 above y=530 and to direction 6 at or below it.
		if(originY<530)	setDirection(2);
		else setDirection(6);
		MyMCP.talk(this,"Yikes!",15);
		getTasks().fulfillCurrentTasks(1);
		// Eight ticks match one full pass of the 8-frame cycle used for action type 1 in
		// currentImage.
		setCurrentAction(new Action(1, 8));		
		}
	}
