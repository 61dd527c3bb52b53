package meadow.core;

import java.util.LinkedList;

/**
 * Plain LinkedList subtype with no added behaviour.
 */
public class Ll extends LinkedList{
  public Ll() {
    super();
  }
}// end of Ll
