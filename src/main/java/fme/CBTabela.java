package fme;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Base of the tables: rows of text cells (dados), the column models (cols) and the handler that
 * shows them in a JTable.
 */
class CBTabela {
    String tag = "";
    boolean started = false;
    Vector<String[]> dados = new Vector<String[]>();
    CHTabColModel[] cols = {};
    CHTabHandler handler = null;
    // The number of rows the table keeps at least.
    int n_init = 0;

    public String getPagina() { return ""; }

    void init_handler(JTable j) {
        handler = new CHTabHandler(this, j);
    }

    String[] linha() {
        String[] r = new String[cols.length];
        Arrays.fill(r, "");
        return r;
    }

    // n empty rows.
    void init_dados(int n) {
        n_init = n;
        dados.clear();
        for (int i = 0; i < n; i++) {
            dados.add(linha());
        }
        fire();
    }

    void fire() {
        if (handler != null) {
            handler.fireTableDataChanged();
        }
    }

    int colIndex(String col) {
        for (int i = 0; i < cols.length; i++) {
            if (cols[i].name.equals(col)) {
                return i;
            }
        }
        throw new IllegalArgumentException(col);
    }

    String getColValue(String col, int row) {
        return dados.elementAt(row)[colIndex(col)];
    }

    // Sets a cell without calling on_update.
    void setColValue(String col, int row, String v) {
        dados.elementAt(row)[colIndex(col)] = v;
    }

    boolean isRowEmpty(int row) {
        for (String s : dados.elementAt(row)) {
            if (s.length() > 0) {
                return false;
            }
        }
        return true;
    }

    boolean isEmpty() {
        for (int i = 0; i < dados.size(); i++) {
            if (!isRowEmpty(i)) {
                return false;
            }
        }
        return true;
    }

    boolean isColEmpty(String col) {
        for (int i = 0; i < dados.size(); i++) {
            if (getColValue(col, i).length() > 0) {
                return false;
            }
        }
        return true;
    }

    // The largest number in the column, 0 if none.
    double getMax(String col) {
        double max = 0;
        for (int i = 0; i < dados.size(); i++) {
            max = Math.max(max, _lib.to_double(getColValue(col, i)));
        }
        return max;
    }

    // Called after the user edited a cell.
    void on_update(String col, int row, String v) {}

    void updateUI() {}

    // The selected row, with any cell edit ended first; -1 when none.
    int selected() {
        handler.__garbage_stop_editing();
        return handler.j.getSelectedRow();
    }

    void select(int row) {
        fire();
        handler.j.setRowSelectionInterval(row, row);
    }

    boolean on_del_row() {
        int r = selected();
        if (r < 0) {
            return false;
        }
        dados.remove(r);
        if (dados.size() < n_init) {
            dados.add(linha());
        }
        select(Math.min(r, dados.size() - 1));
        return true;
    }

    boolean on_up_row() {
        int r = selected();
        if (r < 1) {
            return false;
        }
        dados.add(r - 1, dados.remove(r));
        select(r - 1);
        return true;
    }

    boolean on_copy_row() {
        int r = selected();
        if (r < 0) {
            return false;
        }
        dados.add(r + 1, dados.elementAt(r).clone());
        select(r + 1);
        return true;
    }

    // For a non-empty row, an error for each column marked R in mask that is empty; null if none.
    TabError[] isIncompletAll(int row, String mask) {
        if (isRowEmpty(row)) {
            return null;
        }
        Vector<TabError> e = new Vector<TabError>();
        for (int c = 0; c < cols.length && c < mask.length(); c++) {
            if (mask.charAt(c) == 'R' && dados.elementAt(row)[c].length() == 0) {
                e.add(new TabError(row, c, cols[c].title.replace("<br>", " ").replaceAll("<[^>]*>", "").trim()));
            }
        }
        return e.isEmpty() ? null : e.toArray(new TabError[0]);
    }

    // In table t, each value velho[i] of column col becomes novo[i]; cbo is then filled from ct.
    void update_key(CBTabela t, JComboBox<String> cbo, CTabela ct, int keyCol, String col, String[] velho, String[] novo) {
        for (int r = 0; r < t.dados.size(); r++) {
            int i = Arrays.asList(velho).indexOf(t.getColValue(col, r));
            if (i >= 0 && velho[i].length() > 0) {
                t.setColValue(col, r, novo[i]);
            }
        }
        ct._populateComboBox(cbo);
        t.fire();
    }

    // A message for each row whose GEO is ticked and whose file does not exist.
    void verificaGeo(CHValid_Grp err_list) {
        for (int i = 0; i < dados.size(); i++) {
            if (getColValue("geo", i).equals("1") && !new File(getColValue("geo_dir", i)).isFile()) {
                err_list.add_msg(new CHValid_Msg(new TabError(i, colIndex("geo"), ""), "Ficheiro GEO não encontrado"));
            }
        }
    }

    void clear() {
        if (handler != null) {
            handler.__garbage_stop_editing();
        }
        init_dados(n_init);
    }

    CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }

    // The non-empty rows, each column marked xml an element.
    String xml() {
        StringBuilder s = new StringBuilder("<" + tag + ">\n");
        for (int i = 0; i < dados.size(); i++) {
            if (!isRowEmpty(i)) {
                s.append("<linha>");
                for (int c = 0; c < cols.length; c++) {
                    if (cols[c].xml) {
                        s.append(CBRegisto.elem(cols[c].name, dados.elementAt(i)[c]));
                    }
                }
                s.append("</linha>\n");
            }
        }
        return s.append("</" + tag + ">\n").toString();
    }
}
