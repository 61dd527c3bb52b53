package meadow.core;

import java.io.Serializable;

/** Ein DialogElements-Objekt repräsentiert einen Dialog-Eintrag in einer konkreten Dialogbox. Ein Objekt enthält einen
    String, der als Gesprächsoption anzuzeigen ist. Zudem führt es bei Anwahl durch den Spieler innerhalb der DialogBox
    den Methodencode des Elementes von der entsprechenden Zeile aus.
*/
public class DialogElements implements Serializable {

    /**
     * Leaves d and text null; subclasses assign both themselves.
     */
    public DialogElements() {

    }
    /** Konstruktor ohne Code */
    public DialogElements(DialogBox d) {
        this.d = d;
        text = "insert text here";
    }
    /** Anzeigetext */
    public String text() {
        return text;
    }

    /** Spezifischer Code der Zeile */
    public void effect() {
        // The base effect only prints a notice. Each dialog option overrides it with its own
        // speech and state changes.
        System.out.println("Diese Methode mu\u00df ueberlagert werden!");
    }


    /** Anzeigetext */
    public String text;

    /** enthaltende DialogBox*/
    public DialogBox d;

}
