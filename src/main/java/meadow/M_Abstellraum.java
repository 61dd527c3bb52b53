/*
 * A small room meadow. Its constructor builds a closed wall outline, one waypoint, an overlay and
 * a single exit, and the one-argument constructor picks the "03abstellraum" background.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Abstellraum extends Meadow 
   {  
   public M_Abstellraum(MCP mcp, String backgroundGFX)
   {
   super(mcp,backgroundGFX);
   
   // Each segment starts where the previous one ended, and the chain runs from x = -100 around the
   // room and back to x = -100, closing the walkable area.
   walls.insertWallElementxyxy(-100,950, 400,740);
   walls.insertWallElementxyxy(400,740, 1150,700);
   walls.insertWallElementxyxy(1150,700, 1180,620);
   walls.insertWallElementxyxy(1180,620, 780,340);
   walls.insertWallElementxyxy(780,340, 510,410);
   walls.insertWallElementxyxy(510,410, 340,600);
   walls.insertWallElementxyxy(340,600, -100,800);

   new Waypoint(this,450,600);


   // The overlay is added after the walls and waypoint and before the exit.
   addOverlay(0,0,0,546,true);

   new TE_Exit (this, 50, 760, 5);

   }

   /**
    * The default background is "03abstellraum".
    */
   public M_Abstellraum(MCP mcp)
   {
   this (mcp, "03abstellraum");
   }


}
