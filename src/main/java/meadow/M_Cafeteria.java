/*
 * The cafeteria meadow. Its constructor builds a wall outline, a waypoint, an overlay, the special
 * exit and three impassable wall graphics. It keeps references to the exit and a Bee, and setBee
 * passes the bee on to the exit.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Cafeteria extends Meadow 
   {
   Bee bee;
   /**
    * Stored so setBee can reach the exit after construction.
    */
   TE_ExitCafeteria exit;
   
   public M_Cafeteria(MCP mcp, String backgroundGFX) 
   {
   super(mcp,backgroundGFX);
  
   walls.insertWallElementxyxy(1600,600,  1250,550);
   walls.insertWallElementxyxy(1250,550,  1260,430);
   walls.insertWallElementxyxy(1260,430,  400,370);
   walls.insertWallElementxyxy(400,370,   170,830);
   walls.insertWallElementxyxy(170,830,   1160,920);
   walls.insertWallElementxyxy(1160,920,  1210,680);
   walls.insertWallElementxyxy(1210,680,  1650,750);
   
   new Waypoint(this,1168,588);
  
   addOverlay(0,0,    35,  579, true);
   
   exit = new TE_ExitCafeteria (this, 1500, 620, 0);

   // Unpassables
   new SO_WallGFX(this,572,691,1,0,0);
   new SO_WallGFX(this,591,511,1,0,1);
   new SO_WallGFX(this,971,626,1,0,2);
   
   }
   
   public M_Cafeteria(MCP mcp)
      {
      this (mcp, "05cafeteria");
   }
   
   /**
    * Stores the bee and puts it in the exit's entity slot 0. It must be called after the
    * constructor, which creates the exit.
    */
   public void setBee(Bee bee)
      {
      this.bee = bee;
      exit.setEntity(bee, 0);
   }
   
   }
