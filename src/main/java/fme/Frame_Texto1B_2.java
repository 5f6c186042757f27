/*
 * A titled page holding one word-wrapped free-text area, 760 by 300 pixels, placed at the height y
 * the caller gives.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A page with one free text.
 */
class Frame_Texto1B_2 extends DefaultFrame {

    JTextArea jTextArea_Txt = new JTextArea();
    JScrollPane jScrollPane_Txt = new JScrollPane(jTextArea_Txt);

    Frame_Texto1B_2(String titulo, int y) {
        super(titulo);
        jTextArea_Txt.setLineWrap(true);
        jTextArea_Txt.setWrapStyleWord(true);
        jScrollPane_Txt.setBounds(10, y, 760, 300);
        add(jScrollPane_Txt);
        // A page height of y+310 leaves 10 pixels under the 300-pixel area.
        fim(780, y + 310);
    }

    JTextArea getJTextArea_Txt() { return jTextArea_Txt; }
}
