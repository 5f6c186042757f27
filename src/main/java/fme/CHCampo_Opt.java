package fme;

import java.util.Vector;
import javax.swing.JCheckBox;

/**
 * A group of boxes of which at most one is ticked. The value is the option at the index of the
 * ticked box, "" when none is.
 */
class CHCampo_Opt extends CHCampo {
    String[] options = {};
    Vector<JCheckBox> jcomps = new Vector<JCheckBox>();
    // Hidden box, ticked while no other box is.
    JCheckBox dummy = null;

    CHCampo_Opt(String tag, CBRegisto reg) {
        super(tag, reg);
    }

    CHCampo_Opt(String tag, String[] options, CBRegisto reg) {
        super(tag, reg);
        this.options = options;
    }

    void setOptions(String... options) {
        this.options = options;
    }

    void addComponent(JCheckBox b) {
        jcomps.add(b);
        b.addActionListener(e -> {
            if (b.isSelected()) {
                for (JCheckBox o : jcomps) {
                    o.setSelected(o == b);
                }
            }
            extract();
            changed();
        });
    }

    void extract() {
        String s = "";
        for (int i = 0; i < jcomps.size(); i++) {
            if (jcomps.elementAt(i).isSelected() && i < options.length) {
                s = options[i];
            }
        }
        v = s;
        if (dummy != null) {
            dummy.setSelected(s.length() == 0);
        }
    }

    void show() {
        int idx = -1;
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(v)) {
                idx = i;
            }
        }
        for (int i = 0; i < jcomps.size(); i++) {
            jcomps.elementAt(i).setSelected(i == idx);
        }
        if (dummy != null) {
            dummy.setSelected(idx < 0);
        }
    }
}
