/*
 * Sets up the game's levels and offers talk helpers. generateLevels fills six slots, joins the
 * corridor in slot 1 to slots 2 to 5 with pairs of teleporters and a linked waypoint on each side,
 * and starts in slot 1. The talk overloads pack one to five strings and their durations into
 * arrays and pass them to the array version. That version wraps each string into rows of up to 20
 * characters, centres them and hands the blocks to the entity's own talk. cantUse speaks a fixed
 * refusal line.
 */
package meadow;

import java.util.StringTokenizer;
import java.util.Vector;

import meadow.core.LifeformEntity;
import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.ParentFrame;
import meadow.core.TeleporterEntity;
import meadow.core.Waypoint;

/**-------------------------------------------------------------------
   Hauptklasse mit allen Levelinhalten: Master-Control-Program     
-------------------------------------------------------------------*/
public class MyMCP extends MCP {

 public MyMCP() {}
 
 public MyMCP(ParentFrame parentFrame, int screenX, int screenY) {
    super(parentFrame, screenX, screenY);
 }
 
 public MyMCP(ParentFrame parentFrame) {
    this(parentFrame, 1024, 768);
 }

  protected void generateLevels() {
    // Slot 0 holds a corridor that no teleporter reaches; the game runs in slot 1.
    levels=new Meadow[6];
    levels[0]=new M_Korridor(this);
    levels[1]=new M_Korridor(this);
    levels[2]=new M_Baustelle(this);
    levels[3]=new M_Abstellraum(this);
    levels[4]=new M_Fluss(this);
    levels[5]=new M_Cafeteria(this);  
    // Teleporter zwischen den Levels und verbundene Wegpunkte
    new TeleporterEntity(this.levels[1],1100,760,this.levels[2],-50,0);
    new TeleporterEntity(this.levels[2],-180,-10,this.levels[1],1024,700);
    Waypoint  p12=new Waypoint(this.levels[1],1024,700);
    Waypoint  p21=new Waypoint(this.levels[2],-50,0);
    MeadowArithmetics.connect(p12,p21);

    new TeleporterEntity(this.levels[1],1150,225,this.levels[3],0,800);
    new TeleporterEntity(this.levels[3],-50,860,this.levels[1],1024,300);
    Waypoint  p13=new Waypoint(this.levels[1],1024,300);
    Waypoint  p31=new Waypoint(this.levels[3],0,800);
    MeadowArithmetics.connect(p13,p31);

    new TeleporterEntity(this.levels[1],550,0,this.levels[4],550,1070); 
    new TeleporterEntity(this.levels[4],550,1120,this.levels[1],550,80);
    Waypoint  p14=new Waypoint(this.levels[1],550,0);
    Waypoint  p41=new Waypoint(this.levels[4],550,1100);
    MeadowArithmetics.connect(p14,p41);

    new TeleporterEntity(this.levels[1],-100,212,this.levels[5],1500,620);
    new TeleporterEntity(this.levels[5],1600,620,this.levels[1],20,212);
    Waypoint  p15=new Waypoint(this.levels[1],-20,212);
    Waypoint  p51=new Waypoint(this.levels[5],1550,620);
    MeadowArithmetics.connect(p15,p51);
    setLevel(this.levels[1]);
  }

  /** Sprechen mit Zeilenumbruch */
  public static void talk(LifeformEntity talking, String[] text, int[] times) {
  int rowlength = 20;     // Umbruch nach n Zeichen
    String[][] texts = new String[text.length][];
    // Each input string becomes one speech block, shown for the matching entry of times.
    for (int i=0; i<text.length;i++) {
      int line = 0;
      StringTokenizer token = new StringTokenizer(text[i]);
      Vector vecText = new Vector();
      String rowstring = "";
      while (token.hasMoreTokens()) { 
        String temp = token.nextToken();
        if (line + temp.length()<=rowlength) {
          line += temp.length()+1;
          rowstring+=temp + " ";
        }  
        else {
          line = temp.length()+1;
          vecText.add(rowstring);
          rowstring = temp + " ";
        }
      }
      vecText.add(rowstring);
      String[] arrText = new String[vecText.size()];
      for (int j=0; j<vecText.size();j++)
        arrText[j] = (String) vecText.get(j);
      for (int j=0;j<arrText.length;j++) {
        // Padding is half the shortfall, added on both sides, so a 15-character row gets 2 blanks
        // each side. The 21-character row gives (20-21)/2 = 0 and stays as is. An empty row gives
        // 10 and is skipped by the second test, so an empty string stays empty, as the "" lines
        // passed by callers do.
        int blanks = (rowlength-arrText[j].length())/2;
        String blank="";
        if ((blanks != 0)&&(blanks != rowlength/2)) {
          for (int k=0;k<blanks;k++)
            blank+=" ";
          arrText[j]=blank+arrText[j]+blank;
        }
      }
      texts[i]=arrText;
    }
    talking.talk(texts, times);
  }

  /** Sprechen mit Text:  talk(talking, String, int time) */
  public static void talk(LifeformEntity talking, String text0, int time0) {
    String[] texts = new String[1];
    texts[0]=text0;
    int[] times=new int[1];
    times[0]=time0;
    talk(talking, texts, times);
  }

  /** Sprechen mit zwei Texten: talk(talking, String, int time, String, int time)  */
  public static void talk(LifeformEntity talking, String text0, int time0, String text1, int time1) {
    String[] texts = new String[2];
    texts[0]=text0;
    texts[1]=text1;
    int[] times=new int[2];
    times[0]=time0;
    times[1]=time1;
    talk(talking, texts, times);
  }

  /** Sprechen mit drei Texten: talk(talking, String, int time, String, int time, String, int time)  */
  public static void talk(LifeformEntity talking, String text0, int time0, String text1, int time1, String text2, int time2) {
    String[] texts = new String[3];
    texts[0]=text0;
    texts[1]=text1;
    texts[2]=text2;
    int[] times=new int[3];
    times[0]=time0;
    times[1]=time1;
    times[2]=time2;
    talk(talking, texts, times);
  }

  /** Sprechen mit vier Texten: talk(talking, String, int time, String, int time, String, int time, String, int time)  */
  public static void talk(LifeformEntity talking, String text0, int time0, String text1, int time1, String text2, int time2, String text3, int time3) {
    String[] texts = new String[4];
    texts[0]=text0;
    texts[1]=text1;
    texts[2]=text2;
    texts[3]=text3;
    int[] times=new int[4];
    times[0]=time0;
    times[1]=time1;
    times[2]=time2;
    times[3]=time3;
    talk(talking, texts, times);
  }

  /** Sprechen mit fünf Texten: talk(talking, String, int time, String, int time, String, int time, String, int time, String, int time)  */
  public static void talk(LifeformEntity talking, String text0, int time0, String text1, int time1, String text2, int time2, String text3, int time3, String text4, int time4) {
    String[] texts = new String[5];
    texts[0]=text0;
    texts[1]=text1;
    texts[2]=text2;
    texts[3]=text3;
    texts[4]=text4;
    int[] times=new int[5];
    times[0]=time0;
    times[1]=time1;
    times[2]=time2;
    times[3]=time3;
    times[4]=time4;
    talk(talking, texts, times);
  }

  public static void talk(LifeformEntity talking, String[] text) {
    int talktime = 10;	   // Dauer von wiederholtem sprechen 
    int mintalk  = 15;     // mindestdauer 
  }

  public static void cantUse(LifeformEntity talking) {
    talk(talking,"This won't work!",20);
  }
  
}
