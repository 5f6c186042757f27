package fme;

import java.util.Vector;

/**
 * The messages of one validation group, shown under its title.
 */
class CHValid_Grp {
    Object owner;
    String title;
    Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();

    CHValid_Grp(Object owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    void add_msg(CHValid_Msg m) {
        msgs.add(m);
    }
}
