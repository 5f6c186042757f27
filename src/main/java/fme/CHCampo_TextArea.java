package fme;

import javax.swing.JTextArea;

/**
 * A text area field: like CHCampo_Text, with no validator.
 */
class CHCampo_TextArea extends CHCampo_Text {

    CHCampo_TextArea(String tag, JTextArea comp, CBRegisto reg) {
        super(tag, comp, null, reg);
    }
}
