/*
 * A building-site meadow with a wall outline, a waypoint, an overlay and a close-range exit.
 * explosion changes the scene in place: it swaps the background, removes one wall element and the
 * "gap" entity, and plays a sound.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Baustelle extends Meadow 
   {  
   public M_Baustelle(MCP mcp, String backgroundGFX)
      {
      super(mcp,backgroundGFX);
      
      // The segments link end to start from (-80,200) to (18,0).
      walls.insertWallElementxyxy(-80,200,   270,800);
      walls.insertWallElementxyxy(270,800,   1030,750);
      walls.insertWallElementxyxy(1030,750,  930,530);
      walls.insertWallElementxyxy(930,530,   330,280);
      walls.insertWallElementxyxy(330,280,   18,0);
     
      new Waypoint(this,100,420,100);
   
   
      addOverlay(0,0,    0,  189, true);
   
      // The exit's trigger distance is set to 50 right after it is created.
      TE_Exit tex = new TE_Exit (this, 40, 90, 3); tex.setDistance(50);

      }
   
   public M_Baustelle(MCP mcp)
      {
      this (mcp, "02baustelle");
      }

   void explosion()
      {
      // The background changes to the "02baustellefree" graphic.
      reloadGFX("02baustellefree");
      // The wall element keyed by the point (1030,750) is deleted, changing the boundary after the
      // blast.
      getWalls().deleteWallElement(1030,750);
      // The entity with id "gap" is looked up and removed from the meadow.
      getEntities().delete(getEntities().get("gap"));
      mcp.playSound(2);
      }
   }
