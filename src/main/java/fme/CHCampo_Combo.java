package fme;

import javax.swing.JComboBox;

/**
 * A combo filled with the descriptions of a reference table; the value is the code of the chosen
 * row.
 */
class CHCampo_Combo extends CHCampo {
    JComboBox<String> cbo;
    CTabela tab;

    CHCampo_Combo(String tag, String tableName, JComboBox<String> cbo, CBRegisto reg) {
        super(tag, reg);
        this.cbo = cbo;
        tab = CTabelas.get(tableName);
        tab._populateComboBox(cbo);
        // Filling the combo by code adds no listener call, and selecting v's row by code finds v
        // unchanged, so only a user's choice reaches on_update.
        cbo.addActionListener(e -> {
            String s = code();
            if (!s.equals(v)) {
                v = s;
                changed();
            }
        });
    }

    String code() {
        Object d = cbo.getSelectedItem();
        return (d == null || d.equals("")) ? "" : tab.lookup(1, d.toString(), 0);
    }

    void extract() { v = code(); }

    void show() { cbo.setSelectedItem(tab.getDesign(v)); }
}
