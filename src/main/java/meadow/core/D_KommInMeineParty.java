/*
 * Party invitation: after the listener's "Ok!", it is cast to LifeformEntity and passed to the
 * MCP's addPartyMember. The option stays in its block and the dialog stays open.
 */
package meadow.core;

public class D_KommInMeineParty extends DialogElements {

    public D_KommInMeineParty(DialogBox d) {
        this.d = d;
        text = "Join my party!";
    }

    public void effect() {
        String[][] text = {{"Join my party!"}};
        int[] length = {15};
        d.talking.talk(text, length);

        String[][] text2 = {{""}, {"      Ok!"}};
        int[] length2 = {15, 15};
        ((LifeformEntity) d.listening).talk(text2, length2);
        d.listening.getMeadow().getMCP().addPartyMember((LifeformEntity) d.listening);
    }
}
