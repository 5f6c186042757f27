package fme;

import java.util.Hashtable;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The investment tables of the project, one under the other, each with its total.
 */
class Frame_Intervencoes extends DefaultFrame {

    // False while the VAT regime leaves the IVA out (regimes 1 and 5).
    boolean showIVA = true;

    Hashtable<String, JTable> tabelas = new Hashtable<String, JTable>();
    Hashtable<String, JLabel> totais = new Hashtable<String, JLabel>();

    // tags[i] is the table's tag, titulos[i] its title.
    Frame_Intervencoes(String titulo, String[] tags, String[] titulos) {
        super(titulo);
        int y = 40;
        for (int i = 0; i < tags.length; i++) {
            label(titulos[i], 10, y, 500);
            JTable j = new JTable();
            JScrollPane sp = new JScrollPane(j);
            sp.setBounds(10, y + 22, 760, 150);
            add(sp);
            tabelas.put(tags[i], j);
            totais.put(tags[i], label("Total: 0", 570, y + 175, 200));
            y += 210;
        }
        fim(780, y);
    }

    Frame_Intervencoes() {
        this("6. Investimentos",
            new String[] {"Intervencoes", "IntervencoesR", "Infraestruturas", "OCE"},
            new String[] {"Intervenções nos locais", "Intervenções (R)", "Infra-estruturas", "Outros custos elegíveis (OCE)"});
    }
}
