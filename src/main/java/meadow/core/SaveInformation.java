package meadow.core;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The labels of the two save slots of the Disc menu: the date and time of each slot's save, or
 * "empty". A slot not saved in this game takes the time of its save file, if there is one.
 */
public class SaveInformation implements Serializable {

    /**
     * Slot 0 or 1; any other index throws. A null entry is read from the slot's file on first use
     * and then kept.
     */
    String[] information = new String[2];

    public String getInformation(int slot) {
        if (information[slot] == null) {
            // Slot 0 is save1.sav and slot 1 save2.sav, relative to the working directory.
            File save = new File("save\\save" + (slot + 1) + ".sav");
            information[slot] = save.exists() ? format(save.lastModified()) : "empty";
        }
        return information[slot];
    }

    /**
     * Called just before the slot is saved.
     */
    public void writeInformation(int slot) {
        information[slot] = format(System.currentTimeMillis());
    }

    private String format(long time) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(time));
    }
}
