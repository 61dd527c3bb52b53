/*
 * Ordered path of entities. wayLength tracks the summed straight distances between neighbours as
 * elements are appended.
 */
package meadow.core;

public class WaypointList extends EntityList {
    public double wayLength;
    public WaypointList next;
    public WaypointList prev;

    public WaypointList() {
        wayLength = 0.0;
    }

    public void insert(Entity ent) {
        EntityElement n = new EntityElement(ent, 0);
        if (head == null) {
            head = n;
            last = n;
            length++;
        } else {
            Entity l = last.getEntity();
            last.setNext(n);
            n.setPrev(last);
            last = n;
            length++;
            wayLength += MeadowArithmetics.distance(ent, l);
        }
    }

    public void delete(Entity ent) {
    }

    /**
     * Adds a T_GoTo task for each element from last back toward head, and for head too unless head
     * is the entity itself. A list of zero or one element adds nothing.
     */
    public void emptyToTaskStack(LifeformEntity ent) {
        if (last == null || last == head) return;
        EntityElement l = last;
        if (!l.getEntity().isWaypoint())
        {
          ent.getTasks().addTask(new T_GoTo(ent, l.getEntity()));
          l = l.getPrev();
        }
        while (l != head) {
            ent.getTasks().addTask(new T_GoTo(ent, l.getEntity()));
            l = l.getPrev();
        }
        if (l.getEntity() != ent)
            ent.getTasks().addTask(new T_GoTo(ent, l.getEntity()));
    }

    /**
     * Builds a new list, so the original path stays usable for other branches.
     */
    public WaypointList copyPlusWaypoint(Entity ent) {
        WaypointList result = new WaypointList();
        EntityElement current = head;
        while (current != null) {
            result.insert(current.getEntity());
            current = current.getNext();
        }
        // keeps the link costs summed so far
        result.wayLength = wayLength;
        // Adds the straight distance from the old last element to ent.
        result.insert(ent);
        return result;
    }
}
