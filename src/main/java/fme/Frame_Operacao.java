/*
 * Builds the operation page from fixed-position rows: field initializers call campo, box and label
 * in textual order after the DefaultFrame constructor, and the constructor body then adjusts the
 * finished components. The rows hold the holding's name and region, the forest management plan
 * questions, the ZIF, a grid of site counts and areas per alínea, the burned-area and
 * prior-support questions, and the investment total and dates. The getters return the components
 * themselves. The hidden Clear boxes are not added to the panel.
 */
package fme;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

/** Page 4: the holding, its forest management plan (PGF), the ZIF, the intervention sites and the investment. */
class Frame_Operacao extends DefaultFrame {

    /**
     * A label width of 150 puts each left-column field at 160, and 160+610 ends at 770, the
     * title's right edge.
     */
    JTextField jTextField_PGF_exploracao = campo("Nome da exploração", new JTextField(), 10, 35, 150, 610);
    JTextField jTextField_Regiao = campo("NUTS II", new JTextField(), 10, 60, 150, 230);
    /**
     * The NUTS III label at 400, 70 pixels wide, starts its field at 470, and the field ends at
     * 770.
     */
    JTextField jTextField_NutsIII = campo("NUTS III", new JTextField(), 400, 60, 70, 300);
    JTextField jTextField_Prof = campo("PROF", new JTextField(), 10, 85, 150, 610);

    { label("Plano de Gestão Florestal (PGF)", 10, 120, 400);
      label("Tem PGF aprovado?", 10, 145, 310); }
    /**
     * The Sim box at 330 sits just right of the question label, which ends at 320. Sim and Não are
     * independent boxes.
     */
    JCheckBox jCheckBox_PGFAprov_Sim = box("Sim", 330, 145, 60);
    JCheckBox jCheckBox_PGFAprov_Nao = box("Não", 400, 145, 60);
    JTextField jTextField_PGF_N = campo("PGF Ref.", new JTextField(), 10, 170, 150, 200);
    JTextField jTextField_PGF_area = campo("PGF Área (ha)", new JTextField(), 370, 170, 100, 100);
    /**
     * A single box rather than a Sim/Não pair. It has its own hidden Clear box in the list below.
     */
    JCheckBox jCheckBox_PGFApresentado = box("PGF apresentado para aprovação", 10, 195, 300);
    { label("O projecto situa-se no âmbito de uma ZIF?", 10, 220, 310); }
    JCheckBox jCheckBox_ZIF_Sim = box("Sim", 330, 220, 60);
    JCheckBox jCheckBox_ZIF_Nao = box("Não", 400, 220, 60);
    /**
     * campo is generic, so the JButton comes back typed as a JButton. Its empty 0-width label
     * places it at 480 on the ZIF question row. The constructor disables it, and nothing in this
     * class enables it.
     */
    JButton jButtonZIF = campo("", new JButton("Anexar PGF/ZIF"), 480, 220, 0, 150);
    JTextField jTextField_Zif = campo("ZIF", new JTextField(), 10, 245, 150, 200);
    JTextField jTextField_Decreto = campo("Decreto regulamentar", new JTextField(), 370, 245, 160, 240);

    // Grid of sites: number of sites and area per alínea.
    { label("Locais de intervenção", 10, 280, 400);
      // The column headings sit over the grid: counts run from 625 to 685 under "N.º de locais" at
      // 605, and areas run from 700 to 770 under "Área (ha)".
      label("N.º de locais", 605, 280, 92); label("Área (ha)", 700, 280, 70); }
    /**
     * Each alínea row has a 615-pixel label, so the count field starts at 10+615=625. The area
     * field follows at 700 with no label of its own.
     */
    JTextField jTextField_alineaA_Parcelas1 = campo("a) Reconversão de povoamentos florestais mal adaptados", new JTextField(), 10, 305, 615, 60);
    JTextField jTextField_alineaA_area1 = campo("", new JTextField(), 700, 305, 0, 70);
    JTextField jTextField_alineaA_Parcelas2 = campo("b) Beneficiação de material de base", new JTextField(), 10, 330, 615, 60);
    JTextField jTextField_alineaA_area2 = campo("", new JTextField(), 700, 330, 0, 70);
    JTextField jTextField_alineaA_Parcelas3 = campo("c) Melhoria de povoamentos florestais", new JTextField(), 10, 355, 615, 60);
    JTextField jTextField_alineaA_area3 = campo("", new JTextField(), 700, 355, 0, 70);
    /**
     * The seed-orchard row uses the same two columns as the three alínea a) rows above it.
     */
    JTextField jTextField_alineaB_Parcelas = campo("Instalação de pomares de sementes, progenitores familiares, clones e mistura clonal", new JTextField(), 10, 380, 615, 60);
    JTextField jTextField_alineaB_area = campo("", new JTextField(), 700, 380, 0, 70);

    { label("Os locais da alínea a) integram áreas ardidas?", 10, 415, 470); }
    /**
     * The three burned-area questions take one row each, 25 pixels apart. The constructor hides
     * the a) pair, while the b) and c) pairs start visible.
     */
    JCheckBox jCheckBox_alineaC_combo1_Sim = box("Sim", 490, 415, 60);
    JCheckBox jCheckBox_alineaC_combo1_Nao = box("Não", 560, 415, 60);
    { label("Os locais da alínea b) integram áreas ardidas?", 10, 440, 470); }
    JCheckBox jCheckBox_alineaC_combo2_Sim = box("Sim", 490, 440, 60);
    JCheckBox jCheckBox_alineaC_combo2_Nao = box("Não", 560, 440, 60);
    { label("Os locais da alínea c) integram áreas ardidas?", 10, 465, 470); }
    JCheckBox jCheckBox_alineaC_combo3_Sim = box("Sim", 490, 465, 60);
    JCheckBox jCheckBox_alineaC_combo3_Nao = box("Não", 560, 465, 60);
    { label("Beneficiou de apoio em quadros comunitários anteriores?", 10, 490, 470); }
    /**
     * The prior-support question keeps the same Sim/Não columns at 490 and 560.
     */
    JCheckBox jCheckBox_apoioQCA_Sim = box("Sim", 490, 490, 60);
    JCheckBox jCheckBox_apoioQCA_Nao = box("Não", 560, 490, 60);

    { label("Investimento", 10, 525, 400); }
    /**
     * The investment block starts 35 pixels below the last question row, as each new section does.
     */
    JTextField jTextField_invTotal = campo("Investimento total", new JTextField(), 10, 550, 150, 120);
    /**
     * The 360-pixel labels put both date fields at 370 to 460. The expected format is only stated
     * in the label text.
     */
    JTextField jTextField_initInv = campo("Data de início do investimento (aaaa-mm-dd)", new JTextField(), 10, 575, 360, 90);
    JTextField jTextField_endInv = campo("Data de conclusão do investimento (aaaa-mm-dd)", new JTextField(), 10, 600, 360, 90);

    // Hidden boxes ticked while their group has no answer.
    JCheckBox jCheckBox_ZIF_Clear = dummy(), jCheckBox_PGFAprov_Clear = dummy(), jCheckBox_alineaC_combo1_Clear = dummy(),
        jCheckBox_alineaC_combo2_Clear = dummy(), jCheckBox_alineaC_combo3_Clear = dummy(),
        jCheckBox_apoioQCA_Clear = dummy(), jCheckBox_PGFApresentado_Clear = dummy();

    Frame_Operacao() {
        super("4. Caracterização da Operação");
        // Filled from the promoter's data.
        jTextField_Regiao.setEditable(false); jTextField_NutsIII.setEditable(false); jTextField_Prof.setEditable(false);
        // Shown once an alínea a) site or area is filled in.
        jCheckBox_alineaC_combo1_Sim.setVisible(false); jCheckBox_alineaC_combo1_Nao.setVisible(false);
        // The button starts disabled.
        jButtonZIF.setEnabled(false);
        // The last row ends at 600+20=620, so a height of 635 leaves 15 pixels below it.
        fim(800, 635);
    }

    /**
     * Each getter returns the component itself, not a copy.
     */
    JTextField getJTextField_PGF_exploracao() { return jTextField_PGF_exploracao; }
    JTextField getJTextField_Regiao() { return jTextField_Regiao; }
    JTextField getJTextField_NutsIII() { return jTextField_NutsIII; }
    JTextField getJTextField_PGF_N() { return jTextField_PGF_N; }
    JTextField getJTextField_PGF_area() { return jTextField_PGF_area; }
    JTextField getJTextField_Zif() { return jTextField_Zif; }
    JTextField getJTextField_Decreto() { return jTextField_Decreto; }
    JTextField getJTextField_Prof() { return jTextField_Prof; }
    JTextField getJTextField_alineaA_Parcelas1() { return jTextField_alineaA_Parcelas1; }
    JTextField getJTextField_alineaA_Parcelas2() { return jTextField_alineaA_Parcelas2; }
    JTextField getJTextField_alineaA_Parcelas3() { return jTextField_alineaA_Parcelas3; }
    JTextField getJTextField_alineaA_area1() { return jTextField_alineaA_area1; }
    JTextField getJTextField_alineaA_area2() { return jTextField_alineaA_area2; }
    JTextField getJTextField_alineaA_area3() { return jTextField_alineaA_area3; }
    JTextField getJTextField_alineaB_Parcelas() { return jTextField_alineaB_Parcelas; }
    JTextField getJTextField_alineaB_area() { return jTextField_alineaB_area; }
    JTextField getJTextField_invTotal() { return jTextField_invTotal; }
    JTextField getJTextField_initInv() { return jTextField_initInv; }
    JTextField getJTextField_endInv() { return jTextField_endInv; }
    JCheckBox getJCheckBox_ZIF_Sim() { return jCheckBox_ZIF_Sim; }
    JCheckBox getJCheckBox_ZIF_Nao() { return jCheckBox_ZIF_Nao; }
    JCheckBox getJCheckBox_PGFAprov_Sim() { return jCheckBox_PGFAprov_Sim; }
    JCheckBox getJCheckBox_PGFAprov_Nao() { return jCheckBox_PGFAprov_Nao; }
    JCheckBox getJCheckBox_alineaC_combo1_Sim() { return jCheckBox_alineaC_combo1_Sim; }
    JCheckBox getJCheckBox_alineaC_combo1_Nao() { return jCheckBox_alineaC_combo1_Nao; }
    JCheckBox getJCheckBox_alineaC_combo2_Sim() { return jCheckBox_alineaC_combo2_Sim; }
    JCheckBox getJCheckBox_alineaC_combo2_Nao() { return jCheckBox_alineaC_combo2_Nao; }
    JCheckBox getJCheckBox_alineaC_combo3_Sim() { return jCheckBox_alineaC_combo3_Sim; }
    JCheckBox getJCheckBox_alineaC_combo3_Nao() { return jCheckBox_alineaC_combo3_Nao; }
    JCheckBox getJCheckBox_apoioQCA_Sim() { return jCheckBox_apoioQCA_Sim; }
    JCheckBox getJCheckBox_apoioQCA_Nao() { return jCheckBox_apoioQCA_Nao; }
    JCheckBox getJCheckBox_PGFApresentado() { return jCheckBox_PGFApresentado; }
    JButton getJButtonZIF() { return jButtonZIF; }
}
