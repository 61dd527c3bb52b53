/*
 * Keeps a map's walls as a doubly linked list of segments and corrects entity moves against them.
 * collide finds the nearest wall crossed by a move from a begin point to the entity's current
 * position, and sets the entity at that crossing pushed by the wall's normal. collide2 then checks
 * the corrected move against the other walls and, on a further hit, puts the entity back at the
 * begin point plus a one-unit step. isBlocked applies the same crossing test to the line between
 * two entities.
 */
package meadow.core;

import java.io.Serializable;

public class WallList implements Serializable {


    /**
     * Count of elements, kept in step by each insert and delete.
     */
    int length;
    WallElement head, last;

    class WallElement implements Serializable {
        public static final double NORM = 3.0;
        WallElement next, prev;
        int startX, endX, startY, endY, vectX, vectY, normX, normY;
        boolean transparent;

        WallElement(int x, int x2, int y, int y2) {
            startX = x;
            endX = x2;
            startY = y;
            endY = y2;
            vectX = x2 - x;
            vectY = y2 - y;
            // Offset added to a collision point, at right angles to the wall, with the x part
            // scaled twice as far. A wall from 5x5 to 5x-5 gives -6x0, and a wall from 0x0 to 10x0
            // gives 0x-3. A zero-length wall gives NaN, which the int cast turns into 0.
            normX = (int) ( ((double) vectY) / Math.sqrt(vectX*vectX + vectY*vectY) * 2 * NORM);
            normY = (int) ( ((double) -vectX) / Math.sqrt(vectX*vectX + vectY*vectY) * NORM);

        }

        public void setNext(WallElement elem) {
            next = elem;
        }

        public void setPrev(WallElement elem) {
            prev = elem;
        }

        public void setNext() {
            next = null;
        }

        public void setPrev() {
            prev = null;
        }

        public WallElement getNext() {
            return next;
        }

        public WallElement getPrev() {
            return prev;
        }

        public boolean isWithin(Entity ent) {
            if (ent.originX <= startX - 40 && ent.originX <= endX - 40 ||
                ent.originX >= endX + 40 && ent.originX >= startX + 40 ||
                ent.originY <= startY - 20 && ent.originY <= endY - 20 ||
                ent.originY >= endY + 20 && ent.originY >= startY + 20 )
                return true;
            else return true;
        }

        /**
         * Turns the path vector into a normal with the same scaling as normX and normY, then
         * compares it, in both signs, with the wall's direction vector.
         */
        public boolean isParallelTo (int sX, int sY) {
            int x = (int) ( ((double) sY) / Math.sqrt(sX*sX + sY*sY) * 2 * NORM);
            int y = (int) ( ((double) -sX) / Math.sqrt(sX*sX + sY*sY) * NORM);
            if (x == vectX && y == vectY || x == -vectX && y == -vectY) return true;
            else return false;
        }
    }

    public int length() {
        return length;
    }

    /**
     * Returns start x, start y, end x and end y of the element at position number, counted from 0
     * at head. A number at or past the length gives four zeros.
     */
    public int[] wallAt (int number) {
        if (number >= length) {
            int[] result = {0, 0, 0, 0};
            return result;
        }
        WallElement current = head;
        for (int i = 0; i < number; i ++)
            current = current.getNext();
        int[] result =  { current.startX, current.startY, current.endX, current.endY };
        return result;
    }

    /**
     * Appends at the tail; on an empty list the wall becomes both head and last.
     */
    private void insertWallElement(WallElement wall) {
        length++;
        if (head == null) {
            head = wall;
            last = wall;
        } else {
            last.setNext(wall);
            wall.setPrev(last);
            last = wall;
        }
    }

    /**
     * Arguments go x, x, y, y: a wall from 1x2 to 3x4 is insertWallElement(1, 3, 2, 4).
     */
    public void insertWallElement(int startX, int endX, int startY, int endY) {
        insertWallElement(new WallElement(startX, endX, startY, endY));
    }

    /**
     * Builds the same wall as insertWallElement, but takes arguments point by point: 1, 2, 3, 4
     * for a wall from 1x2 to 3x4.
     */
    public void insertWallElementxyxy(int startX, int startY, int endX, int endY) {
        insertWallElement(new WallElement(startX, endX, startY, endY));
    }

    /**
     * Uses the x, x, y, y order and marks the wall transparent before linking it in.
     */
    public void insertTransparentWallElement(int startX, int endX, int startY, int endY) {
        WallElement w = new WallElement(startX, endX, startY, endY);
        w.transparent = true;
        insertWallElement(w);
    }

    /**
     * Removes every wall starting at that point. The loop continues through the removed element's
     * own next link, which deletion leaves unchanged.
     */
    public void deleteWallElement(int startX, int startY) {
        for (WallElement k = head; k != null; k = k.getNext())
            if (k.startX == startX && k.startY == startY)
                deleteWallElement(k);
    }
    /**
     * The element must be in this list. Its own next and prev stay as they were; only its
     * neighbours and head or last are relinked.
     */
    public void deleteWallElement(WallElement toDelete) {
        if (toDelete == head && toDelete == last) {
            head = null;
            last = null;
            length = 0;
            return;
        }
        if (toDelete == head ) {
            toDelete.getNext().setPrev();
            head = toDelete.getNext();
            length--;
            return;
        }
        if (toDelete == last) {
            toDelete.getPrev().setNext();
            last = toDelete.getPrev();
            length--;
            return;
        }
        toDelete.getNext().setPrev(toDelete.getPrev());
        toDelete.getPrev().setNext(toDelete.getNext());
        length--;
        return;
    }

    /**
     * The move vector runs from the begin point to the entity's current position. For each wall, f
     * solves for the point begin + f*s that lies on the wall's line. A crossing counts when 0 <= f
     * < factor and the point is inside the wall's x and y span. factor shrinks to each accepted f,
     * so the nearest crossing seen wins.
     */
    public void collide(Entity ent, int xBeginP, int yBeginP) {
        int sX = -xBeginP + ent.originX;
        int sY = -yBeginP + ent.originY;
        double factor = 1;
        double f = 10;
        int newX = 0, newY = 0, nX, nY;
        boolean changed = false;
        WallElement collidedWall = null;
        for (WallElement wall = head; wall != null; wall = wall.getNext()) {
            if (wall.isWithin(ent) == false) continue;
            if (wall.isParallelTo(sX, sY)) continue;
            // Both sides of the crossing equation are multiplied by vectX * vectY, so a wall running
            // straight across or down divides by nothing but the cross product, which is not zero
            // for a path that is not parallel.
            try {
                double a = (wall.startX - xBeginP) * (double)wall.vectY;
                double b = (wall.startY - yBeginP) * (double)wall.vectX;
                double c = sX*(double)wall.vectY - sY*(double)wall.vectX;
                // Example: begin 0x0, entity at 10x0, wall from 5x5 to 5x-5. Then a = 5*-10 = -50,
                // b = 0, c = 10*-10 = -100, so f = 0.5. The crossing is 5x0, and the entity is set
                // to -1x0.
                f = (a-b)/c;
            }
            catch (ArithmeticException e) {
            }
            nX = (int)Math.round(xBeginP + f * sX);
            nY = (int)Math.round(yBeginP + f * sY);
            // An f of 1 or more lies beyond the current position; an f below 0 lies behind the
            // begin point.
            if (f < factor && f >= 0 &&
                ( (wall.startX <= nX && wall.endX >= nX ) || (wall.startX >= nX && wall.endX <= nX ) )
                && ( (wall.startY <= nY && wall.endY >= nY ) || (wall.startY >= nY && wall.endY <= nY ) ) ) {
                factor = f;
                newX = nX + wall.normX;
                newY = nY + wall.normY;
                changed = true;
                collidedWall = wall;
                ent.originX = newX;
                ent.originY = newY;
            }
        }
        if (changed == true) collide2(ent, xBeginP, yBeginP, newX, newY, collidedWall);
    }

    /**
     * Second pass over the corrected move from the begin point to the pushed position, with a hit
     * test that uses the x span only. The walk steps over the wall just hit when it moves on from
     * that wall's predecessor. On any other crossing, the entity returns to the begin point and
     * steps one unit by its direction: 0 is -x, 2 is +y, 4 is +x and 6 is -y. The odd directions
     * are the diagonals between these; for example, 1 is -x +y.
     */
    public void collide2(Entity ent, int xBeginP, int yBeginP, int lastX, int lastY, WallElement collidedWall) {
        int sX = -xBeginP + ent.originX;
        int sY = -yBeginP + ent.originY;
        double factor = 1;
        double f = 10;
        int newX = 0, newY = 0, nX, nY;
        boolean changed = false;
        WallElement wall = head;
        while (wall != null) {
            if (wall.isWithin(ent) && !wall.isParallelTo(sX, sY)) {
            try {
                double a = (wall.startX - xBeginP) * (double)wall.vectY;
                double b = (wall.startY - yBeginP) * (double)wall.vectX;
                double c = sX*(double)wall.vectY - sY*(double)wall.vectX;
                f = (a-b)/c;
            }
            catch (ArithmeticException e) {
            }
            nX = (int)Math.round(xBeginP + f * sX);
            nY = (int)Math.round(yBeginP + f * sY);
            if (f < factor && f >= 0 &&
                ( (wall.startX <= nX && wall.endX >= nX ) || (wall.startX >= nX && wall.endX <= nX ) ) )
            {
                changed = true;
            break;
            }
            }
           wall = wall.getNext();
            if (wall == collidedWall) wall = wall.getNext();
        }
        if (changed) {
            ent.originX = xBeginP;
            ent.originY = yBeginP;
            if (((SolidEntity)ent).getDirection() == 0 ) ent.originX--;
            if (((SolidEntity)ent).getDirection() == 1 ) {  ent.originX--; ent.originY++; }
            if (((SolidEntity)ent).getDirection() == 2 ) ent.originY++;
            if (((SolidEntity)ent).getDirection() == 3 ) { ent.originX++; ent.originY++; }
            if (((SolidEntity)ent).getDirection() == 4 ) ent.originX++;
            if (((SolidEntity)ent).getDirection() == 5 ){  ent.originX++; ent.originY--; }
            if (((SolidEntity)ent).getDirection() == 6 ) ent.originY--;
            if (((SolidEntity)ent).getDirection() == 7 ) { ent.originX--; ent.originY--; }
        }
    }

    /**
     * True when the straight line from `from` to `to` crosses a wall at a parameter from 0 up to,
     * but not including, 1, within that wall's x span. Walls parallel to the line are skipped, and
     * nothing is moved.
     */
    public boolean isBlocked(Entity to, Entity from) {
        int xBeginP = from.originX;
        int yBeginP = from.originY;
         int sX = -from.originX + to.originX;
        int sY = -from.originY + to.originY;
        double factor = 1;
        double f = 10;
        int newX = 0, newY = 0, nX, nY;
        boolean changed = false;
        WallElement collidedWall = null;
        for (WallElement wall = head; wall != null; wall = wall.getNext()) {
            if (wall.isWithin(to) == false) continue;
            if (wall.isParallelTo(sX, sY)) continue;
            try {
                double a = (wall.startX - from.originX) * (double)wall.vectY;
                double b = (wall.startY - from.originY) * (double)wall.vectX;
                double c = sX*(double)wall.vectY - sY*(double)wall.vectX;
                f = (a-b)/c;
            }
            catch (ArithmeticException e) {
            }
            nX = (int)Math.round(from.originX + f * sX);
            nY = (int)Math.round(from.originY + f * sY);
            if (f < factor && f >= 0 &&
                ( (wall.startX <= nX && wall.endX >= nX ) || (wall.startX >= nX && wall.endX <= nX ) ))
                  return true;
        }
        return false;
    }
}
