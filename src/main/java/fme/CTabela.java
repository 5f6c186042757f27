package fme;

import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import javax.swing.JComboBox;

/**
 * A reference table: rows of text columns, read from the resource tabelas/<file>.txt (UTF-8, ";"
 * between columns). A filtered view shares the rows of its table and keeps its own filter.
 */
class CTabela {
    String name;
    Vector<String[]> rows;
    int filtroCol = -1;
    String filtroVal = "";
    // Set by clear_combo: the next populate gives an empty list.
    boolean vazia = false;

    CTabela(String name, Vector<String[]> rows) {
        this.name = name;
        this.rows = rows;
    }

    CTabela(String name) {
        this(name, new Vector<String[]>());
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                CTabela.class.getResourceAsStream("tabelas/" + name + ".txt"), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                if (l.length() > 0) {
                    rows.add(l.split(";", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("tabela " + name, e);
        }
    }

    static String col(String[] row, int c) {
        return c < row.length ? row[c] : "";
    }

    boolean passa(String[] row) {
        return filtroCol < 0 || col(row, filtroCol).equals(filtroVal);
    }

    // Column col of the first row, within the filter, whose keyCol equals key; "" when none.
    String lookup(int keyCol, String key, int col) {
        for (String[] row : rows) {
            if (passa(row) && col(row, keyCol).equals(key)) {
                return col(row, col);
            }
        }
        return "";
    }

    String getDesign(String code) {
        return lookup(0, code, 1);
    }

    void set_filter(int col, String value) {
        filtroCol = col;
        filtroVal = value;
        vazia = false;
    }

    void clear_filter() {
        filtroCol = -1;
        vazia = false;
    }

    void clear_combo() {
        vazia = true;
    }

    void _populateComboBox(JComboBox<String> cbo) {
        _populateComboBox(cbo, "");
    }

    // An empty first item, then the descriptions of the rows that pass the filter; the row of
    // selectedCode is selected. The combo's listeners hear nothing of it.
    void _populateComboBox(JComboBox<String> cbo, String selectedCode) {
        ActionListener[] ls = cbo.getActionListeners();
        for (ActionListener l : ls) {
            cbo.removeActionListener(l);
        }
        cbo.removeAllItems();
        cbo.addItem("");
        for (String[] row : rows) {
            if (!vazia && passa(row)) {
                cbo.addItem(col(row, 1));
                if (row[0].equals(selectedCode)) {
                    cbo.setSelectedItem(col(row, 1));
                }
            }
        }
        for (ActionListener l : ls) {
            cbo.addActionListener(l);
        }
    }

    // EstabFlor: rebuilt from the locals typed in the LocalInv table.
    void refresh() {
        rows.clear();
        CBTabela t = CBData.LocalInv;
        for (int i = 0; t != null && i < t.dados.size(); i++) {
            String n = t.getColValue("n_local", i);
            if (n.length() > 0 && lookup(0, n, 0).length() == 0) {
                rows.add(new String[] {n, n});
            }
        }
    }
}
