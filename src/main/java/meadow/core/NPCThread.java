package meadow.core;

import java.io.Serializable;

/**
 * 
 * NPCThread creates an autonomous thread for all non-player controlled
 * Lifeformentities. It is similar to MCP and has a <code>run()</code> method,
 * without much intersection apart from that. NPCThread continuously looks at
 * all <code>LifeformEntities</code> in its <code>EntityList</code>
 * and takes some action on them.
 *
 * @see java.lang.Thread
 *
 */


public class NPCThread extends Thread implements Serializable{
	
	public EntityList entities;
	public Entity npcEntity;
	
	/**
	 * The NPCThread constructor takes a reference to an EntityList instance and
	 * initiates the class variable <code>entities</code> with it.
	 *
	 * @param given <code>EntityList</code>
	 *
	 * @see meadow.core.EntityList
	 */
	public NPCThread(EntityList entities){
		super();
		this.entities = entities;
	}


	/**
	 * The run()-method repeatedly gets the head element of the <code>EntityList</code>
	 * and walks every <code>Element</code> until the end of the list; on a
	 * <code>NullPointerException</code> it starts over from the head. Every
	 * <code>Entity</code> being alive and not controlled by the Player is told
	 * to compute its current task.
	 *
	 */

	public void run(){
		// Runs for ever with no pause between passes.
		while(true){
			npcEntity=entities.getHead();
			while(npcEntity!=null){
				// Every alive, non-player entity is assumed to be a LifeformEntity. Anything else
				// throws ClassCastException, which is not caught and ends the thread.
				if (npcEntity.isAlive() && !npcEntity.controlledByPlayer){
					((LifeformEntity)npcEntity).getTasks().computeCurrentTask();
				}
				// A NullPointerException while stepping, such as an entity without an element,
				// restarts the pass from the head.
				try{
					if (npcEntity.getElement().getNext()!=null){
						npcEntity=npcEntity.getElement().getNext().getEntity();
					}else npcEntity=null;
				}catch (NullPointerException e){
					npcEntity=entities.getHead();
					System.out.println("exception occured");
				}
			}
		}
	}
	
}
