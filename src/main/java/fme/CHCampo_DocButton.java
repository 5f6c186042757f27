package fme;

import javax.swing.JButton;

/**
 * A button whose click calls on_update; its value is what the registo sets.
 */
class CHCampo_DocButton extends CHCampo {

    CHCampo_DocButton(String tag, JButton b, CBRegisto reg) {
        super(tag, reg);
        b.addActionListener(e -> changed());
    }
}
