/*
 * Builds the application window. The constructor adds each page to the static Load list and, in
 * the same call, wraps it in a scrolled tab of the static tabs pane, so a tab's index is also that
 * page's index in Load, which Paginas.getTag depends on. CBData.init is called only after all ten
 * pages are registered. The Ficheiro and Validar menus then hand off to CBData to clear, save as
 * XML or validate. Because Load and tabs are static, each new window empties Load and replaces
 * tabs, and Paginas answers for the window built last.
 */
package fme;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The main window: every page in a tab of its own, and the menu Ficheiro (Novo, Gravar, Sair)
 * and Validar.
 */
public class fmeFrame extends JFrame {

    // A registered page and its tag.
    static class Pagina {
        String tag;
        DefaultFrame frame;

        Pagina(String tag, DefaultFrame frame) {
            this.tag = tag;
            this.frame = frame;
        }
    }

    /**
     * Pages in registration order, which is also tab order; static, so all windows share it.
     */
    static Vector<Pagina> Load = new Vector<Pagina>();
    static JTabbedPane tabs = null;

    static class Paginas {
        // The page registered under the tag, or null.
        static DefaultFrame getPage(String tag) {
            // Linear search with equals: the first page registered under the tag wins, and an
            // unknown or null tag gives null.
            for (Pagina p : Load) {
                if (p.tag.equals(tag)) {
                    return p.frame;
                }
            }
            return null;
        }

        // The tag of the page now shown.
        static String getTag() {
            // The selected tab's index is used directly as an index into Load; with no tab
            // selected getSelectedIndex returns -1 and elementAt throws.
            return Load.elementAt(tabs.getSelectedIndex()).tag;
        }
    }

    fmeFrame() {
        super("Formulário de candidatura");
        // Without this, a second window would keep the first window's pages in front of its own,
        // and getTag's index would point at the wrong ones.
        Load.clear();
        tabs = new JTabbedPane(JTabbedPane.LEFT, JTabbedPane.SCROLL_TAB_LAYOUT);
        pagina("IdPromotor", "Promotor", new Frame_IdPromotor());
        pagina("txt_proj_objectivos", "Objectivos", new Frame_Texto1B_2("2. Objectivos do Projecto", 40));
        pagina("txt_proj_fundamentacao", "Fundamentação", new Frame_Texto1B_2("3. Fundamentação dos Investimentos", 40));
        pagina("Operacao", "Operação", new Frame_Operacao());
        pagina("LocInv", "Localização", new Frame_LocInv());
        pagina("Intervencoes", "Investimentos", new Frame_Intervencoes());
        pagina("Financ", "Financiamento", new Frame_Financ());
        pagina("txt_proj_introducao", "Inovação", new Frame_Texto1B_4("8. Inovação"));
        pagina("Doc1", "Documentos", new Frame_Doc2("9. Documentos do Promotor"));
        pagina("Doc2", "Outros documentos", new Frame_Doc2("10. Outros Documentos"));
        ((Frame_Doc2) Paginas.getPage("Doc1")).getJCheckBox_Visto().setVisible(false);
        CBData.init();

        JMenuBar mb = new JMenuBar();
        JMenu fich = new JMenu("Ficheiro");
        item(fich, "Novo", () -> CBData.clear());
        item(fich, "Gravar", () -> gravar());
        item(fich, "Sair", () -> dispose());
        mb.add(fich);
        JMenu val = new JMenu("Validar");
        item(val, "Validar", () -> validar());
        mb.add(val);
        setJMenuBar(mb);
        setContentPane(tabs);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(1100, 760);
    }

    void pagina(String tag, String titulo, DefaultFrame frame) {
        Load.add(new Pagina(tag, frame));
        tabs.addTab(titulo, new JScrollPane(frame));
    }

    void item(JMenu m, String text, Runnable r) {
        JMenuItem i = new JMenuItem(text);
        i.addActionListener(e -> r.run());
        m.add(i);
    }

    // The validation messages under their groups' titles, or a word that none was found.
    void validar() {
        // Each group gives its title line followed by its messages, each indented three spaces; an
        // empty group list gets a plain information dialog instead.
        Vector<CHValid_Grp> grupos = CBData.validar();
        StringBuilder s = new StringBuilder();
        for (CHValid_Grp g : grupos) {
            s.append(g.title).append("\n");
            for (CHValid_Msg m : g.msgs) {
                s.append("   ").append(m.msg).append("\n");
            }
        }
        if (grupos.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Não foram encontrados erros.", "Validar", JOptionPane.INFORMATION_MESSAGE);
        } else {
            // The text is put in a scroll pane of fixed preferred size, so a long list scrolls
            // instead of stretching the dialog past the screen.
            JScrollPane sp = new JScrollPane(new JTextArea(s.toString()));
            sp.setPreferredSize(new Dimension(700, 450));
            JOptionPane.showMessageDialog(this, sp, "Validar", JOptionPane.WARNING_MESSAGE);
        }
    }

    void gravar() {
        JFileChooser fc = new JFileChooser();
        // Cancelling the chooser writes nothing.
        fc.setSelectedFile(new File("candidatura.xml"));
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            gravar(fc.getSelectedFile());
        }
    }

    void gravar(File f) {
        try {
            // The whole XML string is encoded as UTF-8 and written in one call, replacing any
            // existing file; an IOException is shown to the user and goes no further.
            Files.write(f.toPath(), CBData.xml().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Não foi possível gravar: " + e.getMessage(), "Gravar", JOptionPane.ERROR_MESSAGE);
        }
    }

    public static void main(String[] args) {
        // The window is built and shown on the Swing event thread.
        SwingUtilities.invokeLater(() -> new fmeFrame().setVisible(true));
    }
}
