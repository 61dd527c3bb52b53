/*
 * Builds the underground-river level. The constructor lays out one connected chain of ten wall
 * segments, each starting where the previous one ends, then adds one waypoint, an overlay, a wall
 * graphic and an exit. step picks the footstep sound from the walker's height.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

/**-------------------------------------------------------------------
   Level mit dem unterirdischen Fluss.
-------------------------------------------------------------------*/   
public class M_Fluss extends Meadow {
  //------------------------------------------------------------------
  public M_Fluss(MCP mcp) {
    this(mcp, "04fluss");
  }
  //------------------------------------------------------------------
  public M_Fluss(MCP mcp, String backgroundGFX) {
    super(mcp, backgroundGFX);
    walls.insertWallElementxyxy( 550,1200, 720,840);
    walls.insertWallElementxyxy( 720, 840,1180,640);
    walls.insertWallElementxyxy(1180, 640,1200,550);
    walls.insertWallElementxyxy(1200, 550, 940,340);
    walls.insertWallElementxyxy( 940, 340, 660,350);
    walls.insertWallElementxyxy( 660, 350, 400,400);
    walls.insertWallElementxyxy( 400, 400, 350,480);
    walls.insertWallElementxyxy( 350, 480, 510,610);
    walls.insertWallElementxyxy( 510, 610, 530,730);
    walls.insertWallElementxyxy( 530, 730, 400,1150);
    new Waypoint(this, 630, 610);
    addOverlay( 0, 0, 576, 523, true);
    new SO_WallGFX(this, 402, 647, 0, 4, 0);
    new TE_Exit(this, 550, 950, 6);
  }
  //------------------------------------------------------------------
  public void step(LifeformEntity stepping) {
    if (mcp.steps != null)
      try {
        // Walkers strictly between y 480 and 580 get step sound 2 and all others get sound 0. Any
        // exception while choosing also falls back to sound 0, and nothing plays when mcp.steps is
        // null.
        if ((stepping.originY>480)&&(stepping.originY<580))
            mcp.playStep(2);
        else
          mcp.playStep(0);
      } catch (Exception e) {mcp.playStep(0);} 
  }
}
