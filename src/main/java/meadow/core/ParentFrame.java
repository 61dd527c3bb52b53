/*
 * Base AWT Frame holding the game's MCP and offering quick and named save and load of it. Both
 * operations halt the MCP with stopWithoutDisplay, serialize or deserialize it from the file
 * save\name.sav, and resume it afterwards. Loading copies the read state into the existing MCP
 * through adaptToLoadedMCP, so references to the mcp field stay valid. x() and y() give the screen
 * size capped to 1024 by 768.
 */
package meadow.core;

import java.awt.Frame;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 
 * <p>The ParentFrame class is a common parent for GUI frames. It binds
 * shared action and reporting methods, as well as some common properties.
 * </p>
 * 
 * 
 */
public class ParentFrame extends Frame{
	/*
	 * action-variables.
	 */
	public MCP mcp;
	/**
	 * Holds the last IOException raised while saving.
	 */
	public Exception e;
	
	

	public ParentFrame(String title) {
		super(title);
	}
	
	public void save()throws java.io.NotSerializableException{
		save("quick");
	}
	
	public void save(String saveName)throws java.io.NotSerializableException{
		FileOutputStream fs = null;
		ObjectOutputStream os;
		try{
			mcp.stopWithoutDisplay();
			// The name is joined with a backslash separator inside a relative save directory.
			fs = new FileOutputStream("save\\" + saveName + ".sav");
			os = new ObjectOutputStream(fs);
			// The cursor is reset before the MCP is written, so the saved state holds the reset
			// value.
			mcp.resetCursor(-1);
			os.writeObject(mcp);
			mcp.setInfo("saving");
			os.close();
			mcp.resume ();
		}catch (IOException e) {
			this.e = e;
			e.printStackTrace();
			System.err.println(e);
			System.out.println(e);
			System.out.println(e.getLocalizedMessage());
			try { if (fs != null) fs.close(); } catch (IOException x) {}
			mcp.resume();
		}
	}
	
	
	public void load()throws java.io.NotSerializableException{
		load("quick");
	}
	
	public void load(String loadName)throws java.io.NotSerializableException{
		FileInputStream is = null;
		ObjectInputStream ois;
		MCP newMCP;
		try {
			mcp.stopWithoutDisplay();
			is = new FileInputStream("save\\" + loadName + ".sav");
			ois = new ObjectInputStream(is);
			newMCP = (MCP) ois.readObject();
			mcp.setInfo("loading");
			ois.close();
			// The MCP that was read is only a source of state; the existing mcp object is the one
			// that keeps running.
			mcp.adaptToLoadedMCP(newMCP);
			// A half-second pause comes between adopting the loaded state and resuming.
			try { Thread.sleep(500);} catch (InterruptedException e){}
			mcp.resume();
		} catch (ClassNotFoundException ixx) {
			System.err.println(ixx.getLocalizedMessage());
			try { is.close(); } catch (IOException x) {}
			mcp.resume();
		} catch (IOException iox) {
			System.err.println(iox.getLocalizedMessage());
			iox.printStackTrace(System.out);
			System.err.println(iox);
			try { if (is != null) is.close(); } catch (IOException x) {}
			mcp.resume();
		} catch (NullPointerException e){
			try { Thread.sleep(1000);} catch (InterruptedException ix){}
		}

	}
	
	/**
	 * Screen width limited to 1024; y() likewise limits the height to 768.
	 */
	public int x(){
		int x = (int) getToolkit().getScreenSize().getWidth();
		if (x > 1024) x = 1024;
		return x;
	}
	
	public int y(){
		int y = (int) getToolkit().getScreenSize().getHeight();
		if (y > 768) y = 768;
		return y;
	}

	
	
}
