package fme;

import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The documents of a table, each a line with its description and a box, bound to a field
 * doc_<code> of the registo ("1" ticked).
 */
class DocList {
    CTabela docs;
    Vector<JLabel> labels = new Vector<JLabel>();
    Vector<JCheckBox> boxes = new Vector<JCheckBox>();
    int x;
    int width;
    int checkWidth;
    // Filled by refresh: the bottom of the list, the notes joined with <br> and their number.
    int height = 0;
    String notas = "";
    int n_notas = 0;

    DocList(CBRegisto reg, CTabela docs, JPanel panel, int y, int x, int width, int checkWidth) {
        this.docs = docs;
        this.x = x;
        this.width = width;
        this.checkWidth = checkWidth;
        for (String[] d : docs.rows) {
            JLabel l = new JLabel();
            JCheckBox b = new JCheckBox();
            panel.add(l);
            panel.add(b);
            labels.add(l);
            boxes.add(b);
            CHCampo_Opt doc = new CHCampo_Opt("doc_" + d[0], new String[] {"1"}, reg);
            doc.addComponent(b);
            reg.Campos.add(doc);
        }
    }

    // Lays out the documents of the ambito (those of no ambito too) from below the column label
    // at y; a document with a note points to it by its number.
    void refresh(String ambito, int y) {
        y += 25;
        notas = "";
        n_notas = 0;
        for (int i = 0; i < docs.rows.size(); i++) {
            String[] d = docs.rows.elementAt(i);
            String amb = CTabela.col(d, 2);
            boolean show = amb.length() == 0 || amb.equals(ambito);
            String texto = d[1];
            if (show && CTabela.col(d, 3).length() > 0) {
                n_notas++;
                texto += " (" + n_notas + ")";
                notas += (notas.length() > 0 ? "<br>" : "") + "(" + n_notas + ") " + CTabela.col(d, 3);
            }
            int h = 20 * (1 + texto.length() / 90);
            labels.elementAt(i).setText("<html>" + texto + "</html>");
            labels.elementAt(i).setBounds(x, y, width - checkWidth - 10, h);
            boxes.elementAt(i).setBounds(x + width - checkWidth, y, checkWidth, 20);
            labels.elementAt(i).setVisible(show);
            boxes.elementAt(i).setVisible(show);
            if (show) {
                y += h + 4;
            }
        }
        height = y + 5;
    }
}
