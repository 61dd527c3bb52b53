/*
 * Trade option whose outcome depends on both inventories. If the speaker owns a "banana" and the
 * listener a "drink", the two items swap owners. If the listener has no drink, the option removes
 * itself. Without a banana, the listener only names its price and the option stays.
 */
package meadow.core;

public class D_GibMirEinenDrink extends DialogElements {

    public D_GibMirEinenDrink(DialogBox d) {
        this.d = d;
        text = "Gib mir einen Drink! ";
    }

    public void effect() {
        if (d.talking.owns("banana")) {
            if (d.listening.owns("drink")) {
                String[][] text = {{"Gib Mir Einen Drink !"}, {""}, {"   Bitte"}};
                int[] length = {18, 20, 12};
                d.talking.talk(text, length);

                String[][] text2 = {{""}, {"Ich verlange daf\u00fcr", "   eine Banane!"}};
                int[] length2 = {18, 20};
                ((LifeformEntity) d.listening).talk(text2, length2);

                // Each item is looked up by ID, deleted from its owner's inventory and inserted
                // into the other's; the banana has moved before the drink is looked up.
                SolidEntity ban = d.talking.getInventory().getItemAt(d.talking.getInventory().findPosition("banana"));
                d.talking.getInventory().deleteItem(ban);
                d.listening.getInventory().insertItem(ban);
                SolidEntity drink = d.listening.getInventory()
                        .getItemAt(d.listening.getInventory().findPosition("drink"));
                d.listening.getInventory().deleteItem(drink);
                d.talking.getInventory().insertItem(drink);
            } else {
                String[][] text = {{"Gib Mir Einen Drink !"}, {""}};
                int[] length = {18, 20};
                d.talking.talk(text, length);

                String[][] text2 = {{""}, {"Ich habe leider", "   keine mehr!"}};
                int[] length2 = {18, 20};
                ((LifeformEntity) d.listening).talk(text2, length2);

                // Drops this option from the current block at currentRow, the row that was
                // selected when it ran, so it cannot be chosen again.
                d.remove();

            }
        } else {
            String[][] text = {{"Gib Mir Einen Drink !"}, {""}, {"Ich werde eine finden"}};
            int[] length = {18, 20, 18};
            d.talking.talk(text, length);

            String[][] text2 = {{""}, {"Ich verlange daf\u00fcr", "   eine Banane!"}};
            int[] length2 = {18, 20};
            ((LifeformEntity) d.listening).talk(text2, length2);
        }
    }
}
