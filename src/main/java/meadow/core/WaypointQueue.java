/*
 * Finds a shortest route between two entities over the meadow's waypoints, best-first by path
 * length. Candidate paths are WaypointLists chained through their own next and prev fields in
 * ascending wayLength, with at most one path per end point. shortestWayFromTo resets this shared
 * state and seeds the queue. It then keeps expanding the front path until one ends at the target
 * or the queue runs dry.
 */
package meadow.core;

import java.io.Serializable;

public class WaypointQueue  implements Serializable {
    WaypointList nextToCompute = null;
    WaypointList lastToCompute = null;
    /**
     * Entities already expanded; they are not queued again as neighbours.
     */
    WaypointList visited = new WaypointList();

    WaypointQueue() {
    }

    /**
     * Keeps one path per end point: a longer path to an end already queued is dropped,
     * otherwise the old one is removed. Equal lengths go after existing ones.
     */
    public void insert(WaypointList list) {
        WaypointList compare = nextToCompute;
        search:
        {
            while (compare != null) {
                if (compare.getLast() == list.getLast()) {
                    if (compare.wayLength < list.wayLength) return;
                    else delete(compare);
                    break search;
                }
                compare = compare.next;
            }
        }
        if (nextToCompute == null) {
            nextToCompute = list;
            lastToCompute = list;
            list.next = null;
            list.prev = null;
        } else {
            // Example: with queued lengths 3 and 7, a new 5 goes between them, and a second 5 goes
            // after the first.
            WaypointList current = nextToCompute;
            while (true) {
                if (current == null) {
                    lastToCompute.next = list;
                    list.prev = lastToCompute;
                    lastToCompute = list;
                    break;
                }
                if (current.wayLength > list.wayLength)
                {
                    if (current == nextToCompute) {
                        nextToCompute.prev = list;
                        list.next = nextToCompute;
                        nextToCompute = list;
                    } else {
                        current.prev.next = list;
                        list.prev = current.prev;
                        list.next = current;
                        current.prev = list;
                    }
                    break;
                }
                current = current.next;
            }
        }
    }

    /**
     * The path must be queued here; its own links are left as they were.
     */
    protected void delete(WaypointList toDelete) {
        if (nextToCompute == toDelete && lastToCompute == toDelete) {
            nextToCompute = null;
            lastToCompute = null;
        } else if (nextToCompute == toDelete) {
            nextToCompute = toDelete.next;
            nextToCompute.prev = null;
        } else if (lastToCompute == toDelete) {
            lastToCompute = toDelete.prev;
            lastToCompute.next = null;
        } else {
            toDelete.next.prev = toDelete.prev;
            toDelete.prev.next = toDelete.next;
        }
    }

    /**
     * Drops the front path and does nothing on an empty queue.
     */
    public void pop() {
        if (nextToCompute != null) {
            if (lastToCompute == nextToCompute) {
                lastToCompute = null;
                nextToCompute = null;
            } else {
                nextToCompute = nextToCompute.next;
                nextToCompute.prev = null;
            }
        }
    }

    public WaypointList shortestWayFromTo(Entity start, Entity end) {
        nextToCompute = null;
        lastToCompute = null;
        visited = new WaypointList();
        WaypointList first = new WaypointList();
        first.insert(start);
        visited.insert(start);
        // A direct, unobstructed line to the target is queued as a two-element path.
        if (!MeadowArithmetics.isBlocked(start, end))
            insert(first.copyPlusWaypoint(end));
        // Each waypoint in the meadow that start can see directly becomes a first step.
        Waypoint toConnect = (Waypoint) start.getMeadow().getWaypoints().getHead();
        while (toConnect != null) {
            if (!MeadowArithmetics.isBlocked(toConnect, start))
                insert(first.copyPlusWaypoint(toConnect));
            if (toConnect.getElement().getNext() != null)
                toConnect = (Waypoint) toConnect.getElement().getNext().getEntity();
            else toConnect = null;
        }

        // The front path is the shortest one queued, so the search ends when the front path's last
        // element is end.
        while (nextToCompute != null && nextToCompute.getLast() != end) {
            Waypoint current = (Waypoint) (nextToCompute.getLast());
            visited.insert(current);
            if (!MeadowArithmetics.isBlocked(current, end))
                insert(nextToCompute.copyPlusWaypoint(end));
            if (current.destinies != null && current.destinies[0] != null)
                for (int i = 0; i < current.destinies.length; i++)
                    if (!visited.contains(current.destinies[i])) {
                        // Example: a neighbour 5 away in a straight line with a stored cost of 8
                        // adds 5 in copyPlusWaypoint and 3 more below, 8 in all.
                        WaypointList way = nextToCompute.copyPlusWaypoint(current.destinies[i]);
                        // the link's stored cost in place of the straight distance
                        way.wayLength += current.distances[i] - MeadowArithmetics.distance(current.destinies[i], current);
                        insert(way);
                    }
            // Removes the path just expanded; new paths are never shorter and go after it.
            pop();
        }
        // Null when the queue ran out without reaching end; otherwise the winning path, which is
        // still the queue's front.
        return nextToCompute;
    }
}
