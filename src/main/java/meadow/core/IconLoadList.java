package meadow.core;

import java.awt.Image;
import java.net.URL;

// Little list for icon gfx, new entries are appended at the end
public class IconLoadList{
  private GfxLoadElement head; // Sollte ein LoadElementTyp sein, der die Daten enthält
  private GfxLoadElement last; // Sollte ein LoadElementTyp sein, der die Daten enthält
  private GfxLoadElement current; // Sollte ein LoadElementTyp sein, der die Daten enthält
  private int length=0;
  public MCP mcp;
  // Little inner class holding one loaded icon
  public class GfxLoadElement{
    private GfxLoadElement prev=null;    
    private GfxLoadElement next=null;  
    private String id;
    private transient Image gfx;
    public MCP mcp;


    /**
     * Loads the icon synchronously: tries the anims folder two levels up first, then next to the
     * class, and blocks until the MediaTracker reports all images done.
     */
    public GfxLoadElement (String id, MCP mcp) {
      this.id=id;
      this.mcp=mcp;
      System.out.print("loading "+id+System.getProperty("file.separator")+
	  id+"ICON.gif");
      URL path;
      try{
	path=this.getClass().getResource("../../anims/"+
					 id+"/"+id+"ICON.gif");
	// fall back to the icon next to the class
	if (path==null) 
	  path=this.getClass().getResource(id+"ICON.gif");
	// When neither lookup finds a resource, gfx stays null and getGfx hands back null for that id.
	if (path!=null){
	  gfx=mcp.getToolkit().getImage(path);
	}
      }
      catch (Exception e){}
      // END OF PATH STUFF
      mcp.getMt().addImage(gfx,1);
      System.out.print(".....");
      try {
	// waitForAll waits for every image registered with the shared tracker, not only this one.
	mcp.getMt().waitForAll();
      }
      catch (InterruptedException e) {}
      System.out.println("loaded");
      // short pause after loading
      try {
	Thread.sleep(50);
      }
      catch (InterruptedException e) {}
    }
    public GfxLoadElement getNext() {return next;}
    public GfxLoadElement getPrev() {return prev;}
    public void setNext(GfxLoadElement next) {this.next=next;}
    public void setNext() {next=null;}
    public void setPrev(GfxLoadElement prev){this.prev=prev;}
    public void setPrev(){prev=null;}
    public String getId() { return id;}
  }
  public IconLoadList(MCP mcp) {
    head=null;
    last=null;
    this.mcp=mcp;
  }
  public boolean isEmpty() {return head==null;}
  public int getLength() {return length;}
  public Image getGfx(String id){
    GfxLoadElement n;
    if (isEmpty()){
      n=new GfxLoadElement(id,mcp);
   head=n;
   last=n;
   length++;
   return n.gfx;
    }
    else{
	n=head;
	// Linear search by exact id match; a hit returns the cached image without loading again.
	while ((n!=(GfxLoadElement)null)&&
	  (n.getId().compareTo(id)!=0)){
	  n=n.getNext();
	}
	if(n==(GfxLoadElement)null) {
	  n=new GfxLoadElement(id,mcp);
	  // New elements are appended after last, so head keeps the first loaded id.
	  last.setNext(n);
	  n.setPrev(last);
	  last=n;
	  length++;
      }
   return n.gfx;
    }
  }
  
  /**
   * Drops all cached elements; the next getGfx call for any id loads it again.
   */
  public void empty() {
    head = null;
    last = null;
    length=0;
  }

}
