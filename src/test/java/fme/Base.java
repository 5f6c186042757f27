package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeEach;

/**
 * Builds the window as main does, without showing it, and acts on its components as a user does.
 */
abstract class Base {
    fmeFrame f;

    @BeforeEach
    void abrir() {
        // The reference tables are shared by every window of the JVM; each test starts unfiltered.
        CTabelas.ConcelhosF1.clear_filter();
        f = new fmeFrame();
    }

    static void type(JTextField t, String s) {
        t.setText(s);
        t.postActionEvent();
    }

    static void pick(JComboBox<String> c, String item) {
        c.setSelectedItem(item);
    }

    static String v(CBRegisto r, String tag) {
        return r.getByName(tag).v;
    }

    static boolean ticked(CBRegisto r, String tag) {
        return ((CHCampo_Opt) r.getByName(tag)).jcomps.elementAt(0).isSelected();
    }

    // Edits a cell of the table through its model, as the JTable does.
    static void edit(CBTabela t, String col, int row, Object v) {
        t.handler.setValueAt(v, row, t.handler.vis.indexOf(t.colIndex(col)));
    }

    static void select(CBTabela t, int row) {
        t.handler.j.setRowSelectionInterval(row, row);
    }

    static String msgs(CHValid_Grp g) {
        StringBuilder s = new StringBuilder();
        for (CHValid_Msg m : g.msgs) {
            s.append(m.msg).append("\n");
        }
        return s.toString();
    }

    // Runs r, which opens a file chooser, and picks the file in it as a user does.
    static void chooser(File file, Runnable r) throws Exception {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    JFileChooser fc = w.isShowing() ? find(w) : null;
                    if (fc != null) {
                        SwingUtilities.invokeLater(() -> {
                            fc.setSelectedFile(file);
                            fc.approveSelection();
                        });
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.start();
        r.run();
        t.join();
    }

    static JFileChooser find(Component c) {
        if (c instanceof JFileChooser) {
            return (JFileChooser) c;
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                JFileChooser fc = find(k);
                if (fc != null) {
                    return fc;
                }
            }
        }
        return null;
    }
}
