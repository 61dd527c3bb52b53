/*
 * Turns keyboard input into actions and tasks for whichever LifeformEntity is currently under
 * player control. The thread's run loop only sleeps; the work happens in the KeyListener
 * callbacks, which AWT calls on its event thread. Each handler looks up its target through the
 * MCP's getNextToPlayer. It then either sets the player's current action directly, or clears the
 * task list and queues a task for the player to carry out. The player reference, the inventory
 * flags, isWalking and the surpress flag are the state shared between the handlers and the helper
 * methods.
 */
package meadow.core;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;

/** class to deal with key event for the character (moving etc.)
 */

public class PlayerThread extends Thread implements KeyListener, Serializable {
    
    /**
     * The entity that receives every key command; it is null after setPlayer() is called with no
     * argument.
     */
    private LifeformEntity player;
    public Entity activeItem;
    
    public int playerNo;
    private int direction;
    public boolean inventory;
    public boolean inventoryActive;
    private boolean pressedUP;
    private boolean releasedUP;
    /**
     * Set while the up key keeps a walk action running, so repeated keyPressed events for a held
     * key do not restart the walk; cleared on release.
     */
    private boolean isWalking;
    private boolean surpress;
    private boolean surpressRelease;
    private boolean pressedDOWN;
    private boolean pressedLEFT;
    private boolean pressedRIGHT;
    private boolean pressedCONTROL;
    private boolean pressedL;

    /**
     * Taking control replaces both the next and the current action with empty Actions before the
     * player starts driving the entity.
     */
    public PlayerThread(LifeformEntity player) { // makes the field-player to the actual player
        this.player = player;
        player.setPlayerControl(true);
        player.setNextAction(new Action());
        player.setCurrentAction(new Action());
        playerNo = player.getSerialNumber();
    }

    /**
     * The outgoing player gets empty actions before losing control, so it does not carry on with a
     * player command; the returned serial number is the one now kept in playerNo.
     */
    public int setPlayer(LifeformEntity nextPlayer) { // deselects the actual player and sets another and returns the NO. of the new player
        player.setNextAction(new Action());
        player.setCurrentAction(new Action());
        player.setPlayerControl(false);
        player = nextPlayer;
        nextPlayer.setPlayerControl(true);
        playerNo = player.getSerialNumber();
        return playerNo;
    }

    /**
     * Same release steps as setPlayer(next), but it leaves no player; playerNo keeps the previous
     * number.
     */
    public void setPlayer() { // deselects the actual player
        player.setNextAction(new Action());
        player.setCurrentAction(new Action());
        player.setPlayerControl(false);
        player = null;
    }

    public LifeformEntity getPlayer() {
        return player;
    }

    /**
     * Only keyPressed checks this flag; keyReleased still runs, so letting go of the up key stops
     * a walk even while input is blocked.
     */
    public void surpress() { //  blocks the reaction of the player
        surpress = true;
    }

    public void reActivate() { //  reactivates the player
        surpress = false;
    }

    /**
     * Loops forever, sleeping 10 ms per pass; an interrupt is swallowed, so the loop does not end
     * and the thread does no work of its own.
     */
    public void run() {
        while (true) {
            try {
                Thread.sleep(10);
            } catch (Exception e) {}
        }

    }

    public void keyPressed(KeyEvent e) { //actions if keys are pressed
        if (surpress) { // when player is blocked
            System.out.println("PlayerThread::surpressed!");
            return;
        }
        // Each key is tested with its own if, but an event carries one key code, so at most one
        // branch runs.
        if (e.getKeyCode() == KeyEvent.VK_LEFT) { //left key
            player.turnLeft();
        }
        if (e.getKeyCode() == KeyEvent.VK_RIGHT) { // right key
            player.turnRight();
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN) { // down key
            // turnRight adds 7 mod 8, so four calls add 28, which is 4 mod 8: the player faces the
            // opposite way, e.g. direction 6 becomes 2.
            player.turnRight();
            player.turnRight();
            player.turnRight();
            player.turnRight();

        }
        if (e.getKeyCode() == KeyEvent.VK_UP) { // walking forward with key
            // The guard stops each repeated press, while the key is held, from restarting the walk
            // action.
            if (!isWalking) {
                player.setCurrentAction(new Action(1, 8));
                isWalking = true;
            }
        }
        if (e.getKeyCode() == KeyEvent.VK_Q) { // look action
            // Q, W, E and R all act on the entity getNextToPlayer returns, and do nothing when it
            // is null.
            SolidEntity aim = player.getMeadow().getMCP().getNextToPlayer();
            if (aim != null) {
                pLook(aim);
            }

        }
        if (e.getKeyCode() == KeyEvent.VK_W) { // use action
            SolidEntity aim = player.getMeadow().getMCP().getNextToPlayer();
            if (aim != null) {
                pUse(aim);
            }

        }
        if (e.getKeyCode() == KeyEvent.VK_E) { // use item on other item action
            SolidEntity aim = player.getMeadow().getMCP().getNextToPlayer();
            if (aim != null) {
                // E also needs a selected inventory item to act as the tool.
                if (player.getInventory().getCurrentItem() != null) {
                    pUseWith(aim, player.getInventory().getCurrentItem());
                }
            }

        }
        if (e.getKeyCode() == KeyEvent.VK_R) { // take or drop action
            SolidEntity aim = player.getMeadow().getMCP().getNextToPlayer();
            if (aim != null) {
                // If the player already owns the entity, R drops it; otherwise the player goes to
                // take it.
                if (!player.owns(player.getMeadow().getMCP().getNextToPlayer())) {
                    pTake(aim);
                } else {
                    pDrop(aim);
                }
            }

        }

        if (e.getKeyCode() == KeyEvent.VK_G) { // walking to the clicked pos/item
            Entity go = player.getMeadow().getMCP().getNextToPlayer();
            if (go == null) {
                // With nothing near, the target becomes a dummy entity at the mouse position plus
                // the MCP's x and y.
                go = new EntityDummy(player.getMeadow().getMCP().getMouseX() + player.getMeadow().getMCP().x, player.getMeadow().getMCP().getMouseY() + player.getMeadow().getMCP().y, player.getMeadow());
            }
            pGoTo(go);
        }

        if (e.getKeyCode() == KeyEvent.VK_A) { //attack
            player.setCurrentAction(new Action(6, player.getMeadow().getMCP().getNextToPlayer()));
            player.setNextAction(new Action());
        }

        if (e.getKeyCode() == KeyEvent.VK_I) { // open inventory
            if (inventory) {
                inventory = false;
                inventoryActive = false;
            } else {
                // The inventory only opens when there is a current item; closing is always
                // allowed.
                if (player.getInventory().getCurrentItem() != null) {
                    inventory = true;
                    inventoryActive = true;
                }
            }
        }
        if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) { // browse inventory
            player.getInventory().nextColumn();
        }
        if (e.getKeyCode() == KeyEvent.VK_DELETE) { // browse inventory
            player.getInventory().prevColumn();
        }
        if (e.getKeyCode() == KeyEvent.VK_END) { // browse inventory
            player.getInventory().nextRow();
        }
        if (e.getKeyCode() == KeyEvent.VK_HOME) { // browse inventory
            player.getInventory().prevRow();
        }
    }

    public void keyReleased(KeyEvent e) {
         // Only the up key matters on release: both actions are cleared and isWalking is reset, so
         // the next up press starts a fresh walk.
         if (e.getKeyCode() == KeyEvent.VK_UP) {
            player.setCurrentAction(new Action());
            player.setNextAction(new Action());
            isWalking = false;
            pressedUP = false;
            releasedUP = false;
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void pGoTo(Entity aim) {
        // Emptying the tasks and nulling the next action before queuing leaves the new go-to task
        // as the only pending task; the current action is replaced with an Action of code 0.
        player.getTasks().empty();
        player.setNextAction(null);
        player.setCurrentAction(new Action(0, 2));
        player.getTasks().addTask(new T_GoExactlyTo(player, aim));
    }

    public void pLook(Entity aim) {
        // Faces and looks at the entity from getNextToPlayer, not the aim argument; keyPressed
        // passes that same entity, so the two agree there.
        player.setDirection(MeadowArithmetics.heading(player, player.getMeadow().getMCP().getNextToPlayer()));
        player.setCurrentAction(new Action(2, player.getMeadow().getMCP().getNextToPlayer()));
        player.setNextAction(new Action());
    }

    public void pTake(Entity aim) {
        // Same reset as pGoTo, then queues a T_Action with code 3, the take code.
        player.getTasks().empty();
        player.setNextAction(null);
        player.setCurrentAction(new Action(0, 2));
        player.getTasks().addTask(new T_Action(player, aim, 3));
    }

    public void pUse(SolidEntity aim) {
        // An unowned target is reached through a queued T_Action with code 4; an owned item is
        // used at once, and the inventory closes when the near entity is useable.
        if (!player.owns(aim)) {
            player.getTasks().empty();
            player.setNextAction(null);
            player.setCurrentAction(new Action(0, 2));
            player.getTasks().addTask(new T_Action(player, aim, 4));
        } else {
            if (player.getMeadow().getMCP().getNextToPlayer().useable()) {
                inventory = false;
                inventoryActive = false;
            }
            player.setCurrentAction(new Action(4, aim));
        }
    }

    public void pUseWith(SolidEntity aim, SolidEntity tool) {
        // Mirrors pUse with code 5 and the tool passed along, checking useableWith instead of
        // useable.
        if (!player.owns(aim)) {
            player.getTasks().empty();
            player.setNextAction(null);
            player.setCurrentAction(new Action(0, 2));
            player.getTasks().addTask(new T_Action(player, aim, tool, 5));
        } else {
            if (player.getMeadow().getMCP().getNextToPlayer().useableWith()) {
                inventory = false;
                inventoryActive = false;
            }
            player.setCurrentAction(new Action(5, aim, tool));
        }
    }

    public void pDrop(Entity aim) {
        // Drops at once with action code 7; the inventory closes only when the near entity reports
        // droppable.
        if (player.getMeadow().getMCP().getNextToPlayer().droppable()) {
            inventory = false;
            inventoryActive = false;
        }
        player.setCurrentAction(new Action(7, player.getMeadow().getMCP().getNextToPlayer()));

    }

    boolean surpressed() {
        return surpress;
    }
}
