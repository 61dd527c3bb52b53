/*
 * Greeting option: the speaker says "Hello!" and the listener answers after an empty entry of 17.
 * The dialog stays open and the option keeps its row.
 */
package meadow.core;

public class D_Hello extends DialogElements {

    public D_Hello(DialogBox d) {
        this.d = d;
        text = "Hello ";
    }

    public void effect() {
        String[][] text = {{"     Hello!"}};
        int[] length = {15};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"    Hello!"}};
        int[] length2 = {17, 15};
        ((LifeformEntity) d.listening).talk(text2, length2);
    }
}
