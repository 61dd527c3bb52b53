package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;

// the Wire
public class Wire extends SolidEntity{

	// the length of the whole cable
	private static int maxPieces=30;
	/**
	 * Static, so every wire shares one count of placed pieces and one limit.
	 */
	private static int pieces=0;

	// the size of the square
	private static int sqWidth=82, sqHeight=sqWidth/2;

	public Wire(){
	}

	// only the back-last doesn't have a GFX to visualize itself.
	public boolean visible(){
        // Unplugged pieces have state 0; placed pieces have state 0 set to 1.
        return getState(0)==0;
	}

	// am i first?
	private boolean isFirst(){
		 if(getEntity(0)==null) return true;
		 return false;
	}

	// am i last?
	private boolean isLast(){
		// Returns false only when entity 1 is a placed wire; a null, a non-wire, or an unplugged
		// wire makes this the last piece.
		if(getEntity(1)!=null)
		if (getEntity(1).getGFXID().equals("wire"))
		if (!getEntity(1).getGFXID().equals("wire") || getEntity(1).getState(0)!=0)
			return false;
		return true;
	}

	// return the last
	public Wire getLast(){
		if (isLast()) return this;
		else return ((Wire)getEntity(1)).getLast();
	}

	// i am not droppable
	public boolean droppable(){
		return false;
	}
	// am i dropped?
	public void isDropped(LifeformEntity origin){
		if (getEntity(0)!=null){
			// With a chain present, the dropped wire joins after the chain's last piece and sits 1
			// below it.
			Wire last=((Wire)getEntity(0)).getLast();
			last.setEntity(this, 1);

			originX=last.originX;
			originY=last.originY+1;
			origin.getInventory().deleteItem(this);
			origin.getMeadow().addEntity(this);
		}else{
			originX=origin.originX;
			originY=origin.originY+1;
			origin.getInventory().deleteItem(this);
			origin.getMeadow().addEntity(this);
		}
	}

	// Finds out, in which square it is related to the next piece
	// 0: right
	// 1: topright
	// 2: top
	// 3: topleft
	// 4: left
	// 5: bottomleft
	// 6: bottom
	// 7: bottomright
	// 8: no square
	private int getSquare(Entity owner){
		// small helpers
		boolean right=(owner.originX-sqWidth>originX);
		// A piece counts as outside the target's square only beyond sqWidth horizontally or
		// sqHeight vertically (82 by 41).
		boolean left=(owner.originX+sqWidth<originX);
		boolean down=(owner.originY-sqHeight>originY);
		boolean up=(owner.originY+sqHeight<originY);

		// the stuff
		if (up && right) return 1;
		else if (up && left) return 3;
		else if (down && left) return 5;
		else if (down && right) return 7;
		else if (right) return 0;
		else if (up) return 2;
		else if (left) return 4;
		else if (down) return 6;
		else return 8;
	}

	// looks if the 2 pieces are near to each other
	private boolean isNear(Entity owner){
		// Near means within 1.5 squares on both axes: 123 across and 61.5 down.
		if (Math.abs((owner.originX-originX))>1.5*sqWidth) return false;
		if (Math.abs((owner.originY-originY))>1.5*sqHeight) return false;
		return true;
	}

        // action!
	public void processNextAction(){
		// am i plugged in?
		if (getState(0)==0) return;

		// movement logic behind this thing
		if (isLast()){
			// same level?
			if (getMeadow()==getEntity(1).getMeadow()){
				// get the square the target is in
				int square=getSquare(getEntity(1));
				// where will i shift to? (values just temporary)
				int newPosX=originX; int newPosY=originY;

				// Steht der letzte schon am richtigen Fleck?!
				if (square==8) return;

				// Gibt es nicht eine nahe Verbindung?!
				if (!isFirst() && ((Wire)getEntity(0)).isNear(getEntity(1))){
					// da wird uebersprungen.
					getMeadow().getEntities().delete(this);
					// The predecessor already reaches the target, so this piece is removed and the
					// chain links past it.
					getEntity(0).setEntity(getEntity(1), 1);
					getEntity(0).processNextAction();
					pieces--;
					return;
				}

				// Ist da noch Platz fuer eine neue Erweiterung?!
				if (pieces<maxPieces){
					// what's the position of the new piece?
					switch(square){
						case 0: newPosX+=sqWidth; break;
						case 1: newPosX+=sqWidth; newPosY-=sqHeight; break;
						case 2: newPosY-=sqHeight; break;
						case 3: newPosX-=sqWidth; newPosY-=sqHeight; break;
						case 4: newPosX-=sqWidth; break;
						case 5: newPosX-=sqWidth; newPosY+=sqHeight; break;
						case 6: newPosY+=sqHeight; break;
						case 7: newPosX+=sqWidth; newPosY+=sqHeight; break;
					}

					// create the fresh new piece ;-)
					Wire newWire=new Wire(getEntity(1).getMeadow(), newPosX, newPosY, "wire");
					// its a new piece!
					pieces++;

					// Linken
					newWire.setEntity(this, 0);

					// Rechten
					newWire.setEntity(getEntity(1), 1);

					// The new piece faces back toward this one; the opposite of direction 1 is
					// (1+4)%8 = 5.
					newWire.setState((square+4)%8, 1);

					// 2. to me.
					newWire.setState(1, 0);
					// State 1 holds the direction toward the previous piece and state 2 the
					// direction toward the next.
					setState(square, 2);
					setEntity(newWire, 1);
				}else{
					// i'm full! cut it!
					try{
						LifeformEntity owner=(LifeformEntity)getEntity(1);
						Wire toDrop=(Wire)owner.getInventory().findItem("wire");
						toDrop.isDropped(owner);
						MyMCP.talk(owner, "I ran out of wire", 20);
					}catch(Exception e){
						// With no wire to drop, as when the owner is not a LifeformEntity, two
						// more pieces are allowed instead.
						maxPieces+=2;
					}

				}
			}else{
				// last piece. leave the previous level
				Entity owner=getEntity(1);

				// Changing level first tries to take back the pieces laid since the target's
				// level; only when that fails is a new piece started at the owner.
				if (!deleteLast(5)){
					setState((getState(1)+4)%8, 2);

					// create the fresh new piece ;-)
					Wire newWire=new Wire(owner.getMeadow(), owner.originX, owner.originY, "wire");
					// its a new piece!
					pieces++;

					// Linken
					newWire.setEntity(this, 0);

					// Rechten
					newWire.setEntity(getEntity(1), 1);

					newWire.setState(getState(1), 1);

					// 2. to me.
					newWire.setState(1, 0);
					setEntity(newWire, 1);
				}
			}
		}
	}


	// deletes the attached somehow new level out of this
	// 0: nothing  1,2,3,4...: add to pieces count
	private boolean deleteLast(int amount){
		Meadow toReach=getEntity(1).getMeadow();
		Meadow curLevel=getMeadow();
		Wire prev=(Wire)getEntity(0), cur;
		// the start piece has nothing behind it to take back
		if (prev==null) return false;

		// a valid start position?
		boolean canDelete=false;
		int i=0;
		// Walk back at most amount pieces looking for one already on the target's level; i ends as
		// the number of steps taken.
		for (i=1; i<=amount; i++){
			if (prev.getMeadow()==toReach){
				canDelete=true;
				break;
			}
			if (prev.getEntity(0)!=null)
				prev=(Wire)prev.getEntity(0);
			else
				return false;
		}

		// better not delete it.
		if (!canDelete) return false;

		// Pieces between prev and this one are removed, so the count drops by the steps walked.
		pieces-=i;

		// reconnect this to me
		prev.getEntity(1).setEntity(null, 0);

		// Rechten
		prev.setEntity(getEntity(1), 1);
		setEntity(null, 1);

		cur=this;
		// This walks from this piece backward through entity 0; prev's successor was cut loose
		// first, so the walk ends there.
		while(cur!=null){
			 curLevel.getEntities().delete(cur);
			 cur=(Wire)cur.getEntity(0);
		}
		return true;
	}

	public Wire(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
	}

	public void isLookedAt(LifeformEntity origin){
		String text[][] = { { "    It's a wire.    " } };
		int length[] = { 15 };
		origin.talk(text, length);
	}

	public boolean takeable(){
		return true;
	}

	public void isTakenBy(LifeformEntity origin){
		// delete from the level ;-)
		getMeadow().getEntities().delete(this);
        origin.getInventory().insertItem(this);

		// reconnect the last one
		// Rechten
		if (getEntity(0)!=null){
			Wire last=((Wire)getEntity(0)).getLast();
			last.setEntity(origin, 1);
		}
	}

	public String getGFXID(){
		return "wire";
	}

	public boolean useableWith(){
		return true;
	}

	public void isUsedByWith(LifeformEntity origin, Entity item){
		if (item.getGFXID().equals("battery")){
				// The battery only works on an unplugged wire; a chain already in use is left as
				// it is.
				if (getState(0)!=0) return;

				// create the start-piece
				Wire startPiece=new Wire(item.getMeadow(), item.originX, item.originY-1, "wire");
				startPiece.setState(1, 0);
				// Start piece: placed, facing 3 at the back and 6 at the front.
				startPiece.setState(3, 1);
				startPiece.setState(6, 2);

				// back.
				startPiece.setEntity(null, 0);

				// connected with the player
				startPiece.setEntity(origin, 1);

				// connected with me.
				setEntity(startPiece, 0);
		} else{
				MyMCP.cantUse(origin);
		}
	}

	public Image currentImage(){
		// return the unplugged image, if i'm unplugged.
		if (getState(0)==0){
			// Example: 30 pieces allowed with 20 used leaves 0.33, which shows the middle image.
			float remain=(float)(maxPieces-pieces)/(float)maxPieces;
			if (remain>0.5){
				return gfx[0][0][0];
			}else if (remain>0.2){
				return gfx[1][0][0];
			}else{
				return gfx[1][0][1];
			}
		}

		// fetch the info
		int start=getState(1);
		int end=getState(2);
		// when during build-up the end is the player, calculate the state.
		if (isLast() && getEntity(1)!=null) end= MeadowArithmetics.heading(this, getEntity(1));

		// same thing?
		if (start==end) end=(end+7)%8;
		// swap them if needed
		if (start>end){
			int temp=start;
			start=end;
			end=temp;
		}

		// give the gfx info back
		return gfx[0][start][end];
	}

	// i have to be under the 'swinging' Julian
	public int getLayer(){
		return 1;
	}
}
