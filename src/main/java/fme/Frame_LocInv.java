package fme;

import java.awt.Dimension;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * The table of the investment sites, with its row buttons.
 */
class Frame_LocInv extends DefaultFrame {

    // The header is tall enough for the titles of three lines.
    JTable jTable_localInv = new JTable() {
        protected JTableHeader createDefaultTableHeader() {
            return new JTableHeader(columnModel) {
                public Dimension getPreferredSize() {
                    return new Dimension(super.getPreferredSize().width, 52);
                }
            };
        }
    };
    JScrollPane jScrollPane_localInv = new JScrollPane(jTable_localInv);

    Frame_LocInv() {
        super("5. Caracterização da Localização dos Investimentos");
        // The table reads the scroll pane's width when its columns are built.
        jScrollPane_localInv.setBounds(10, 40, 1000, 400);
        add(jScrollPane_localInv);
        botao("Apagar linha", 10, () -> CBData.LocalInv.on_del_row());
        botao("Subir linha", 150, () -> CBData.LocalInv.on_up_row());
        botao("Copiar linha", 290, () -> CBData.LocalInv.on_copy_row());
        botao("GEO", 430, () -> CBData.LocalInv.on_set_geo());
        fim(1020, 490);
    }

    void botao(String text, int x, Runnable r) {
        JButton b = new JButton(text);
        b.setBounds(x, 450, 130, 25);
        b.addActionListener(e -> r.run());
        add(b);
    }

    JTable getJTable_localInv() { return jTable_localInv; }

    JScrollPane getJScrollPane_localInv() { return jScrollPane_localInv; }

    // After a GEO file is set: shows the ticked GEO.
    void enable_PromLocal2() {
        jTable_localInv.repaint();
    }
}
