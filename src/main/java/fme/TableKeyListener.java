package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JTable;

/**
 * The Delete key empties the selected editable cell through the table's model, so the table's
 * on_update runs as for any edit.
 */
class TableKeyListener extends KeyAdapter {
    CBTabela tab;

    TableKeyListener(CBTabela tab) {
        this.tab = tab;
    }

    public void keyPressed(KeyEvent e) {
        JTable j = tab.handler.j;
        int r = j.getSelectedRow();
        int c = j.getSelectedColumn();
        if (e.getKeyCode() == KeyEvent.VK_DELETE && !j.isEditing() && r >= 0 && c >= 0
            && j.getModel().isCellEditable(r, c)) {
            j.getModel().setValueAt(j.getModel().getColumnClass(c) == Boolean.class ? Boolean.FALSE : "", r, c);
        }
    }
}
