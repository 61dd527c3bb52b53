/*
 * Rowdy is a character who wants a GI figure, and his task list starts with a T_Rowdy task. Using
 * a "gi" item on him goes one of two ways. An unbroken one is taken, his state 0 is set to 1, his
 * tasks are fulfilled with 2 and a flee task is added. A broken one earns only a complaint. Being
 * electrified either hurts him briefly or, at or below y=530, also makes him flee and raises his
 * top speed. currentImage steps him forward during type-1 actions, so movement is tied to the
 * frames drawn.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Action;
import meadow.core.DialogBox;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;

public class Rowdy extends LifeformEntity{
	DialogBox dialog;

	public Rowdy(){
		}

	public Rowdy(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
		maxSpeed=4.5;
		inv.setGfxType(1);
		talkingColor = new Color(145,163,0);
		dialog=new DialogBox(this);
		// All four dialog entries sit in group 1, so they are offered together.
		dialog.add(new D_HiRowdy(dialog),1);
		dialog.add(new D_FirecRowdy(dialog),1);
		dialog.add(new D_Stuff1Rowdy(dialog),1);
		dialog.add(new D_CiaoRowdy(dialog),1);
		getTasks().addTask(new T_Rowdy(this));
		}

	public void isLookedAt(LifeformEntity origin){
		String text[][]={{"Some kind of Rowdy. ","He looks like he's  ","looking for trouble."}};
		int length[]={30};
		origin.talk(text,length);
		}

	public String getGFXID(){
		return "rowdy";
		}

	public boolean useable(){
		return true;
		}

	public boolean useableWith(){
		return true;
		}

	public void isUsedBy(LifeformEntity origin){
		setDirection(MeadowArithmetics.heading(this,origin));
		dialog.initializeDialog(origin);
		}

	public void isUsedByWith(LifeformEntity origin, Entity item){
		// A "gibox" leaves the user's inventory and goes back into the meadow, 40 pixels above the
		// user.
		if(item.getGFXID().equals("gibox")){
			origin.getInventory().deleteItem((SolidEntity)item);
			item.originX=origin.originX;
			item.originY=origin.originY-40;
			origin.getMeadow().addEntity(item);
			}else if(item.getGFXID().equals("gi")){
			if(!((Gi)item).isBroken()){
				origin.getInventory().deleteItem((SolidEntity)item);
				MyMCP.talk(this,"Oh wow! Finally I got my GI action soldier",30,"I will go and play with it now",20);
				// Rowdy's state 0 becomes 1, marking that the figure has been delivered.
				setState(1,0);
				getTasks().fulfillCurrentTasks(2);
				getTasks().addTask(new T_Flee(this));
				// Holds him in a type-0 action for 60 ticks while the speech plays, before T_Flee
				// takes over.
				setCurrentAction(new Action(0,60));
				}else MyMCP.talk(this,"Hey, that's broken.",15,"I don't want crap like this",20);			
			}else MyMCP.cantUse(origin);
		}
		
	public boolean takeable(){
		return false;
		}

	public Image currentImage(){
		if(currentAction.getActionInt()==1){
			int i=7-(currentAction.remainingTime()%8);
			// step() runs at frames 3 and 7, so each 8-tick cycle moves him twice.
			if(i==3||i==7) step();
			return gfx[1][direction][i];
			}
		if(currentAction.getActionInt()==6){
			// Remaining times 6 down to 1 map to frames 0,1,2,3,3,4, so frame 3 is shown twice.
			if(currentAction.remainingTime()==6) return gfx[5][direction][0];
			if(currentAction.remainingTime()==5) return gfx[5][direction][1];
			if(currentAction.remainingTime()==4) return gfx[5][direction][2];
			if(currentAction.remainingTime()==3) return gfx[5][direction][3];
			if(currentAction.remainingTime()==2) return gfx[5][direction][3];
			if(currentAction.remainingTime()==1) return gfx[5][direction][4];
			}
		// Unlike Ronny, every counter value picks one of four speaking frames.
		if(isSayingSth()) return gfx[3][direction][meadow.getMCP().count%4];
		return gfx[0][direction][0];
		}
		
	void protectFirec(Firec firec, LifeformEntity origin){
		setDirection(MeadowArithmetics.heading(this,origin));
		origin.setDirection(MeadowArithmetics.heading(origin,this));
		String text[][]={{"   Hey, back off!   ","  That's my stuff!  "}};
		int length[]={25};
		talk(text,length);
		// The empty first page keeps the origin silent for 25 ticks, the length of Rowdy's line,
		// before its 15-tick apology.
		String text1[][]={{""},{"   Oh, I'm sorry.   "}};
		int length1[]={25,15};
		origin.talk(text1,length1);
		}
		
	public void electrify(){ 
		// Above y=530 the shock ends with recovery: tasks fulfilled with 1 and an 8-tick type-1
		// action, with no flee task.
		if(originY<530){
			setDirection(2);
			MyMCP.talk(this,"AH, THAT HURTS!",35,"",10,"MAKE THE PAIN STOP! I WANT TO GET AWAY FROM HERE:",50,"",10,"Uphf! Now I'm feeling ok again.",30);
			getTasks().fulfillCurrentTasks(1);
			setCurrentAction(new Action(1,8));
			}else{
			setDirection(6);
			MyMCP.talk(this,"AH, THAT HURTS!",35,"",10,"MAKE THE PAIN STOP!",20,"I WANT TO GET AWAY FROM HERE.",100);
			getTasks().fulfillCurrentTasks(2);
			getTasks().addTask(new T_Flee(this));
			setState(1,0);
			// Raised from the constructor's 4.5 so that the flight is faster than his normal
			// movement.
			maxSpeed=6.5;
			}
		}
	}
