package fme;

import java.awt.Dimension;
import java.awt.Font;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base of every page: a panel with a null layout whose components are placed with setBounds,
 * under the page title jLabel_PAG.
 */
class DefaultFrame extends JPanel {

    JLabel jLabel_PAG = null;
    private String titulo = "";

    DefaultFrame(String titulo) {
        this.titulo = titulo;
        setLayout(null);
        jLabel_PAG = new JLabel(titulo);
        jLabel_PAG.setFont(jLabel_PAG.getFont().deriveFont(Font.BOLD, 14f));
        jLabel_PAG.setBounds(10, 5, 760, 25);
        add(jLabel_PAG);
    }

    // The page's own title, without the promoter's name.
    String get_text() { return titulo; }

    JLabel label(String text, int x, int y, int w) {
        JLabel l = new JLabel(text);
        l.setBounds(x, y, w, 20);
        add(l);
        return l;
    }

    // A label of width lw followed by the component of width w, on one line.
    <T extends JComponent> T campo(String text, T c, int x, int y, int lw, int w) {
        label(text, x, y, lw);
        c.setBounds(x + lw, y, w, 20);
        add(c);
        return c;
    }

    JCheckBox box(String text, int x, int y, int w) {
        return campo("", new JCheckBox(text), x, y, 0, w);
    }

    // A hidden box, ticked while its group has no answer.
    static JCheckBox dummy() {
        JCheckBox b = new JCheckBox();
        b.setVisible(false);
        return b;
    }

    // Sets the page's size so that its scroll pane scrolls.
    void fim(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }
}
