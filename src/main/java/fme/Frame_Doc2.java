package fme;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A page listing the documents of a table, each with its box, the notes below them, and the
 * promoter's commitment box (hidden on page Doc1).
 */
class Frame_Doc2 extends DefaultFrame {

    // Only documents of this ambito, or of none, are listed.
    String ambito = "";

    JPanel jPanel_Docs = new JPanel(null);
    JLabel jLabel_ColunaFrame = new JLabel("Documento");
    JLabel jLabel_Notas = new JLabel();
    JCheckBox jCheckBox_Visto = new JCheckBox(
        "<html>O Promotor compromete-se a manter na sua posse os documentos acima indicados e a apresentá-los quando lhe forem pedidos.</html>");
    JCheckBox jCheckBox_VistoClear = dummy();

    Frame_Doc2(String titulo) {
        super(titulo);
        jPanel_Docs.setBounds(10, 40, 760, 100);
        add(jPanel_Docs);
        jLabel_ColunaFrame.setBounds(12, 0, 500, 20);
        jPanel_Docs.add(jLabel_ColunaFrame);
        JLabel entregue = new JLabel("Entregue");
        entregue.setBounds(566, 0, 70, 20);
        jPanel_Docs.add(entregue);
        add(jLabel_Notas);
        add(jCheckBox_Visto);
    }

    JPanel getJPanel_Docs() { return jPanel_Docs; }

    JCheckBox getJCheckBox_Visto() { return jCheckBox_Visto; }

    // Sizes the list panel to height, then places the n_notas notes and the commitment box below.
    void setComponentSize(int height, int n_notas) {
        jPanel_Docs.setSize(760, height);
        int y = 50 + height;
        jLabel_Notas.setBounds(10, y, 760, 34 * n_notas);
        y += 34 * n_notas + 10;
        jCheckBox_Visto.setBounds(10, y, 760, 40);
        fim(780, y + 50);
    }
}
