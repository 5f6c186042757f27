package fme;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * A text field checked by its validator when the user leaves it or presses Enter. Invalid text is
 * refused with a beep and the previous value comes back.
 */
class CHCampo_Text extends CHCampo {
    JTextComponent comp;
    CFLib.Validador vld;

    CHCampo_Text(String tag, JTextComponent comp, CFLib.Validador vld, CBRegisto reg) {
        super(tag, reg);
        this.comp = comp;
        this.vld = vld;
        comp.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) { commit(); }
        });
        if (comp instanceof JTextField) {
            ((JTextField) comp).addActionListener(e -> commit());
        }
    }

    CHCampo_Text(String tag, JTextField comp, CFLib.Validador vld) {
        this(tag, comp, vld, null);
    }

    // Takes the text as the new value when it changed and is valid; true if taken.
    boolean take() {
        String s = comp.getText().trim();
        if (s.equals(v)) {
            return false;
        }
        if (vld != null && !vld.valida(s)) {
            Toolkit.getDefaultToolkit().beep();
            comp.setText(v);
            return false;
        }
        v = s;
        return true;
    }

    void commit() {
        if (take()) {
            changed();
        }
    }

    void extract() { take(); }

    void show() { comp.setText(v); }
}
