/*
 * Builds a 100-slot text table; only slots 0 and 1 get a one-line block, and the rest stay null.
 */
package meadow.core;

public class Texts {
    public String[][][] texts;
    public int[][] textlengths;

    public String[][] current;

    Texts()  {
        texts = new String[100][][];
        {String[][] que1 = new String[1][1];
        que1[0][0] = "     Hallo!";
        texts[0] = que1;
        }
         {String[][] que1 = new String[1][1];
        que1[0][0] = "     ciao!";
        texts[1] = que1;
        }

    }
}
