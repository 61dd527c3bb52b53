/*
 * Navigation point registered in its meadow, with a range and one-way weighted links to other
 * waypoints. The links are held in two parallel arrays, destinies and distances, that share
 * indices.
 */
package meadow.core;

import java.awt.Image;

public class Waypoint extends Entity {
    /**
     * Range; STANDARDDISTANCE (30) unless the constructor is given one.
     */
    public int distance;
    public static final int STANDARDDISTANCE = 30;
    public Waypoint[] destinies;
    public double[] distances;

    public Waypoint() {
    }

    public Waypoint(Meadow meadow, int x, int y) {
        this.meadow = meadow;
        originX = x;
        originY = y;
        distance = STANDARDDISTANCE;
        setSerialNumber(-1);
        meadow.addEntity(this);
    }

    public Waypoint(Meadow meadow, int x, int y, int range) {
        this.meadow = meadow;
        originX = x;
        originY = y;
        distance = range;
        setSerialNumber(-1);
        meadow.addEntity(this);
    }

    /**
     * Link cost defaults to the straight distance between the two points. Only this waypoint gains
     * the link, not the target.
     */
    public void addDestiny(Waypoint point) {
        addDestiny(point, MeadowArithmetics.distance(this, point));
    }

    /**
     * Both arrays grow by copying into new arrays one element longer, so the new link lands at the
     * last index of each. On the first call they are created with length 1.
     */
    public void addDestiny(Waypoint point, double distance) {
        Waypoint[] newDestinies;
        double[] newDistances;

        if (destinies != null) {
            newDestinies = new Waypoint[destinies.length + 1];
            newDistances = new double[distances.length + 1];

            for (int i = 0; i < destinies.length; i++) {
                newDestinies[i] = destinies[i];
                newDistances[i] = distances[i];
            }
        } else {
            newDestinies = new Waypoint[1];
            newDistances = new double[1];
        }

        newDestinies[newDestinies.length - 1] = point;
        newDistances[newDestinies.length - 1] = distance;

        distances = newDistances;
        destinies = newDestinies;
    }

    public void setDistance(int d) {
        distance = d;
    }

    public int getDistance() {
        return distance;
    }

    public String getGFXID() {
        return "Waypoint #" + serialNumber;
    }

    public Image getGfxIcon() {
        return null;
    }

    public Image currentImage() {
        return null;
    }

    public String toString() {
        return "XX " + getGFXID() + "  at " + originX + "x" + originY;
    }

    public boolean isWaypoint() {
        return true;
    }
}
