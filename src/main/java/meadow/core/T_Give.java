package meadow.core;

/**
 * Returns the argument plus field x, which starts at zero.
 */
public class T_Give {
   private int x = 0;

   public int sampleMethod(int y) {
      return x + y;
   }
}
