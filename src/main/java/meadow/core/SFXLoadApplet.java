/*
 * Builds audio clips from wav files in a sound folder under the working directory, for footsteps,
 * effects and background sound chosen by number. The other methods follow the applet pattern: they
 * do nothing, return fixed values or draw fixed text.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Graphics;

public class SFXLoadApplet {

    String urlBase;

    SFXLoadApplet() {
        // urlBase comes from the user.dir property, so sound files are looked up relative to the
        // directory the JVM was started in.
        String dir = System.getProperty("user.dir");
        // the working directory as a file URL ending in a slash, with or without a drive letter
        urlBase = new java.io.File(dir).toURI().toString();
    }

    public java.applet.AudioClip getStep(int i) {
        java.applet.AudioClip toReturn = null;
        try {
            // Points at sound, then steps, then steps<i>.wav under urlBase, joined with the
            // platform file separator; e.g. getStep(3) names steps3.wav. Any exception leaves the
            // result null, so callers must handle a missing clip.
            toReturn = java.applet.Applet.newAudioClip(new java.net.URL(urlBase + "sound" + System.getProperty("file.separator") + "steps" + System.getProperty("file.separator") + "steps" + i + ".wav"));
        } catch (Exception e) {
        }
        return toReturn;
    }

    public java.applet.AudioClip getSound(int i) {
        java.applet.AudioClip toReturn = null;
        try {
            // Same as getStep, but uses the sounds folder and files named sounds<i>.wav.
            toReturn = java.applet.Applet.newAudioClip(new java.net.URL(urlBase + "sound" + System.getProperty("file.separator") + "sounds" + System.getProperty("file.separator") + "sounds" + i + ".wav"));
        } catch (Exception e) {
        }
        return toReturn;
    }

    public java.applet.AudioClip getBackgroundSound(int i) {
        java.applet.AudioClip toReturn = null;
        try {
            toReturn = java.applet.Applet.newAudioClip(new java.net.URL(urlBase + "sound" + System.getProperty("file.separator") + "backgroundSound" + System.getProperty("file.separator") + "backgroundSound" + i + ".wav"));
        } catch (Exception e) {
            // fall back to a MIDI file of the same name
            try {
                // The .mid path is tried only when building the .wav clip throws.
                toReturn = java.applet.Applet.newAudioClip(new java.net.URL(urlBase + "sound" + System.getProperty("file.separator") + "backgroundSound" + System.getProperty("file.separator") + "backgroundSound" + i + ".mid"));
                System.out.println("SFXLoadApplet::soundfound");
            } catch (Exception ex) {
            }
        }
        return toReturn;
    }

    public void init() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    // Return a brief description of the applet
    public String getAppletInfo() {

        return "Title: BlueJ Applet Demo\nAuthor: Alex Example\nA simple applet that draws two strings.";

    }

    // Return descriptions of the applet's parameters
    public String[][] getParameterInfo() {

        String[][] paramInfo = {
            {"firstParameter", "1-10", "description of first parameter"},
            {"secondParameter", "boolean", "description of second parameter"}
        };

        return paramInfo;

    }

    public void paint(Graphics g) {

        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 100);
        g.setColor(Color.black);
        g.drawString("Sample Applet", 20, 20);
        g.setColor(Color.blue);
        g.drawString("created by BlueJ", 20, 40);
    }
}
