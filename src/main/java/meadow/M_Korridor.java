/*
 * Builds the corridor level that the other levels connect to. Five separate wall chains outline
 * the floor, and the exits placed at the end sit in the gaps the chains leave at the screen edges.
 * Five waypoints are also added.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

/**-------------------------------------------------------------------
   Flur, von dem die Ausgänge zu den anderen Leveln abgehen. 
-------------------------------------------------------------------*/   
public class M_Korridor extends Meadow {
  //------------------------------------------------------------------
  public M_Korridor(MCP mcp) {
    this(mcp, "01korridor");
  }
  //------------------------------------------------------------------
  public M_Korridor(MCP mcp, String backgroundGFX) {
    super(mcp, backgroundGFX);
    // The chains run 0,350 to 0,750; 0,920 to 1024,880; 1024,650 to 1024,410; 1024,272 to 666,0;
    // and 504,0 to 0,210. That leaves openings on the left between y 210 and 350 and between 750
    // and 920, on the right between 272 and 410 and between 650 and 880, and at the top between x
    // 504 and 666.
    walls.insertWallElementxyxy(    0,350,382,438);
    walls.insertWallElementxyxy(382,438,400,580);
    walls.insertWallElementxyxy(400,580,0,750);
    walls.insertWallElementxyxy(  0  ,920, 620,700);
    walls.insertWallElementxyxy(620  ,700,1024,880);
    walls.insertWallElementxyxy(1024 ,650, 882,550);
    walls.insertWallElementxyxy(882 ,550, 880,490);
    walls.insertWallElementxyxy(880 ,490,1024,410);
    walls.insertWallElementxyxy(1024,272, 850,370);
    walls.insertWallElementxyxy( 850,370, 630,422);
    walls.insertWallElementxyxy( 630,422, 510,340);
    walls.insertWallElementxyxy( 510,340, 666,  0);
    walls.insertWallElementxyxy( 504,  0, 404,206);
    walls.insertWallElementxyxy( 404,206,   0,210);
    new Waypoint(this, 450, 250);    
    new Waypoint(this, 450, 410);    
    new Waypoint(this, 450, 500);    
    new Waypoint(this, 450, 620);    
    new Waypoint(this, 670, 500);    
    addOverlay( 0, 0, 0, 556, true);
    new SO_WallGFX(this, 175, 457, 0,0,0);
    new SO_WallGFX(this, 618, 319, 0,0,1);
    new SO_WallGFX(this, 959, 490, 0,0,2);
    new TE_Exit(this,  980, 310, 1);
    // Only this exit gets a setDistance of 80.
    TE_Exit tex = new TE_Exit(this, 980, 680, 7);
    tex.setDistance(80);
    new TE_Exit(this, 40, 750, 5);
    new TE_Exit(this, 30, 212, 4);
    new TE_Exit(this, 550, 30, 2);
  } 
}
