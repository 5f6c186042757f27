package fme;

import java.awt.Component;
import java.awt.Toolkit;
import java.lang.reflect.Method;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The model of a CBTabela's JTable over its dados: the shown columns only, check columns as
 * booleans stored as "1" or "". A user's edit is checked by the column's validator, stored, and
 * then passed to the table's on_update.
 */
class CHTabHandler extends AbstractTableModel {
    CBTabela tab;
    JTable j;
    int width = 0;
    // Index in cols of each shown column.
    Vector<Integer> vis = new Vector<Integer>();

    CHTabHandler(CBTabela tab, JTable j) {
        this.tab = tab;
        this.j = j;
        for (int i = 0; i < tab.cols.length; i++) {
            if (tab.cols[i].visible) {
                vis.add(i);
            }
        }
        if (j.isEditing()) {
            j.getCellEditor().cancelCellEditing();
        }
        j.setModel(this);
        j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        j.getTableHeader().setReorderingAllowed(false);
    }

    CHTabColModel col(int c) {
        return tab.cols[vis.elementAt(c)];
    }

    public int getRowCount() { return tab.dados.size(); }

    public int getColumnCount() { return vis.size(); }

    public String getColumnName(int c) { return col(c).title; }

    public Class<?> getColumnClass(int c) { return col(c).is_check ? Boolean.class : String.class; }

    public boolean isCellEditable(int r, int c) { return col(c).editable; }

    public Object getValueAt(int r, int c) {
        String s = tab.dados.elementAt(r)[vis.elementAt(c)];
        return col(c).is_check ? Boolean.valueOf(s.equals("1")) : s;
    }

    public void setValueAt(Object o, int r, int c) {
        CHTabColModel m = col(c);
        String s = m.is_check ? (Boolean.TRUE.equals(o) ? "1" : "") : (o == null ? "" : o.toString().trim());
        if (m.vld != null && !m.vld.valida(s)) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        tab.dados.elementAt(r)[vis.elementAt(c)] = s;
        tab.on_update(m.name, r, s);
        j.repaint();
    }

    TableColumn column(int col, double frac) {
        TableColumn tc = j.getColumnModel().getColumn(vis.indexOf(col));
        tc.setPreferredWidth((int) (width * frac));
        return tc;
    }

    void set_col_text(int col, double frac, String align) {
        DefaultTableCellRenderer r = new DefaultTableCellRenderer();
        r.setHorizontalAlignment(align.equals("L") ? SwingConstants.LEFT
            : align.equals("C") ? SwingConstants.CENTER : SwingConstants.RIGHT);
        column(col, frac).setCellRenderer(r);
    }

    void set_col_check(int col, double frac) {
        column(col, frac);
    }

    // A combo of the descriptions (column descCol) of the table ct.
    SteppedComboBox combo(SteppedComboBox cbo, CTabela ct, int popupWidth) {
        if (cbo == null) {
            cbo = new SteppedComboBox();
        }
        cbo.setPopupWidth(popupWidth);
        ct._populateComboBox(cbo);
        return cbo;
    }

    void set_col_comboS(int col, double frac, SteppedComboBox cbo, CTabela ct, int descCol, int popupWidth) {
        column(col, frac).setCellEditor(new DefaultCellEditor(combo(cbo, ct, popupWidth)));
    }

    // As set_col_comboS, but before each edit the table's _filter_populate_<name> fills the combo
    // for the row, name being ct's name in lower case less its "f1".
    void set_col_comboF(int col, double frac, SteppedComboBox cbo, CTabela ct, int descCol, int popupWidth) {
        String name = "_filter_populate_" + ct.name.toLowerCase().replaceAll("f1$", "");
        column(col, frac).setCellEditor(new DefaultCellEditor(combo(cbo, ct, popupWidth)) {
            public Component getTableCellEditorComponent(JTable t, Object value, boolean sel, int row, int c) {
                try {
                    Method m = tab.getClass().getDeclaredMethod(name, SteppedComboBox.class, int.class);
                    m.invoke(tab, getComponent(), row);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
                return super.getTableCellEditorComponent(t, value, sel, row, c);
            }
        });
    }

    // Ends any cell edit so that its value is stored.
    void __garbage_stop_editing() {
        if (j.isEditing()) {
            j.getCellEditor().stopCellEditing();
        }
    }
}
