/*
 * Builds the promoter's identification page from fixed-position rows: each field initializer calls
 * campo, box or label from DefaultFrame, which puts a label and its component on one 20-pixel
 * line, adds both to the panel and returns the component so it can be kept as a field. The
 * initializers run in textual order after the DefaultFrame constructor has set the null layout and
 * the title, and before the constructor body, which then locks the four NUTS fields and sets the
 * page size. The getters return the components themselves. The hidden dummy boxes are not added to
 * the panel.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** Page 1: identification of the promoter, the person responsible, the consultant and the VAT regime. */
class Frame_IdPromotor extends DefaultFrame {

    /**
     * Rows step down 25 pixels from y=35. A label width of 150 starts each left-column field at
     * x=160.
     */
    JTextField jTextField_AnoCand = campo("Ano de candidatura", new JTextField(), 10, 35, 150, 60);
    /**
     * Colectiva/Singular and público/privado are two pairs of independent boxes on one row, and
     * nothing on this page groups them.
     */
    JCheckBox jCheckBox_Colectiva = box("Pessoa colectiva", 10, 60, 160);
    JCheckBox jCheckBox_Singular = box("Pessoa singular", 180, 60, 160);
    JCheckBox jCheckBox_publico = box("Pessoa pública", 400, 60, 160);
    JCheckBox jCheckBox_privado = box("Pessoa privada", 570, 60, 160);
    JTextField jTextField_NIF = campo("NIF", new JTextField(), 10, 85, 150, 110);
    /**
     * The combo starts with no items.
     */
    JComboBox<String> jComboBox_Beneficiario = campo("Tipo de beneficiário", new JComboBox<>(), 10, 110, 150, 400);
    /**
     * This shares the beneficiary-type row. The label at 570 plus width 130 puts the field at 700,
     * so it ends at 770, the right edge of the name field (160+610) and of the title.
     */
    JTextField jTextField_Nassociados = campo("Nº de associados", new JTextField(), 570, 110, 130, 70);
    JTextField jTextField_Nome = campo("Nome", new JTextField(), 10, 135, 150, 610);
    JTextField jTextField_Morada = campo("Morada", new JTextField(), 10, 160, 150, 610);
    JTextField jTextField_Localidade = campo("Localidade", new JTextField(), 10, 185, 150, 230);
    JTextField jTextField_CodPostal = campo("Código postal", new JTextField(), 400, 185, 100, 80);
    /**
     * An empty label of width 0 places the postal locality right after the code: the code runs
     * from 500 to 580, and the locality from 585 to 770.
     */
    JTextField jTextField_LocPostal = campo("", new JTextField(), 585, 185, 0, 185);
    JComboBox<String> jComboBox_Distrito = campo("Distrito", new JComboBox<>(), 10, 210, 150, 200);
    JComboBox<String> jComboBox_Concelho = campo("Concelho", new JComboBox<>(), 370, 210, 70, 200);
    /**
     * NUTS II and NUTS III are each a code field followed by an unlabelled name field. The NUTS II
     * code ends at 160+40=200, and its name starts at 205.
     */
    JTextField jTextField_Regiao = campo("NUTS II", new JTextField(), 10, 235, 150, 40);
    JTextField jTextField_RegiaoD = campo("", new JTextField(), 205, 235, 0, 195);
    JTextField jTextField_NutsIII = campo("NUTS III", new JTextField(), 410, 235, 70, 40);
    JTextField jTextField_NutsIIID = campo("", new JTextField(), 525, 235, 0, 245);
    JTextField jTextField_Telefone = campo("Telefone", new JTextField(), 10, 260, 150, 110);
    JTextField jTextField_Telefax = campo("Telefax", new JTextField(), 280, 260, 60, 110);
    JTextField jTextField_EMail = campo("E-mail", new JTextField(), 460, 260, 60, 250);
    JTextField jTextField_URL = campo("URL", new JTextField(), 10, 285, 150, 220);
    /**
     * The 300-pixel label leaves the date field at 690 to 770. set_individual toggles whether it
     * can be edited.
     */
    JTextField jTextField_initActiv = campo("Data de início da actividade (aaaa-mm-dd)", new JTextField(), 390, 285, 300, 80);

    { label("Responsável pela operação", 10, 320, 400); }
    /**
     * The contact person's block repeats the two-column grid, with fields at 160 and, after a
     * 60-pixel label, at 520.
     */
    JTextField jTextField_RespNome = campo("Nome", new JTextField(), 10, 345, 150, 290);
    JTextField jTextField_RespFunc = campo("Função", new JTextField(), 460, 345, 60, 250);
    JTextField jTextField_RespMovel = campo("Telemóvel", new JTextField(), 10, 370, 150, 110);
    JTextField jTextField_RespEMail = campo("E-mail", new JTextField(), 280, 370, 60, 250);

    { label("Entidade consultora responsável pela elaboração do pedido de apoio", 10, 405, 600);
      // The question label ends at 470, just before the Sim box at 480.
      label("O pedido de apoio foi elaborado por uma entidade consultora?", 10, 430, 460); }
    JCheckBox jCheckBox_Consult_Sim = box("Sim", 480, 430, 60);
    JCheckBox jCheckBox_Consult_Nao = box("Não", 550, 430, 60);
    /**
     * The consultant's fields follow at y=455 with the same 25-pixel step, and come after the
     * Sim/Não row.
     */
    JTextField jTextField_ConsNIF = campo("NIF", new JTextField(), 10, 455, 150, 110);
    JTextField jTextField_ConsNome = campo("Nome", new JTextField(), 280, 455, 60, 430);
    JTextField jTextField_ConsMorada = campo("Morada", new JTextField(), 10, 480, 150, 610);
    JTextField jTextField_ConsCodPostal = campo("Código postal", new JTextField(), 10, 505, 150, 80);
    JTextField jTextField_ConsLocPostal = campo("", new JTextField(), 245, 505, 0, 200);
    JTextField jTextField_ConsContacto = campo("Contacto", new JTextField(), 455, 505, 70, 245);
    JTextField jTextField_ConsTelefone = campo("Telefone", new JTextField(), 10, 530, 150, 110);
    JTextField jTextField_ConsEmail = campo("E-mail", new JTextField(), 280, 530, 60, 250);
    JTextField jTextField_NomeTecnico = campo("Técnico responsável", new JTextField(), 10, 555, 150, 290);
    JTextField jTextField_HabTecnico = campo("Habilitações", new JTextField(), 460, 555, 90, 220);

    { label("Enquadramento do regime de IVA", 10, 590, 400); }
    /**
     * Seven regime boxes in three columns at x 10, 250 and 480. Widths 230, 220 and 290 end the
     * columns at 240, 470 and 770.
     */
    JCheckBox jCheckBox_AR = box("Não sujeito (AR)", 10, 615, 230);
    JCheckBox jCheckBox_RN = box("Regime normal", 250, 615, 220);
    JCheckBox jCheckBox_PR = box("Pro-rata", 480, 615, 290);
    JCheckBox jCheckBox_art2 = box("Art.º 2.º", 10, 640, 230);
    JCheckBox jCheckBox_art9 = box("Isento art.º 9.º", 250, 640, 220);
    JCheckBox jCheckBox_art53 = box("Regime especial de isenção art.º 53.º", 480, 640, 290);
    JCheckBox jCheckBox_artSemIva = box("Sem IVA", 10, 665, 230);
    /**
     * The rate label is kept as a field, unlike the other labels, so it has its own getter. Its
     * 130-pixel width ends at 380, where the unlabelled rate field begins.
     */
    JLabel jLabel_Taxa = label("Taxa/pro-rata (%)", 250, 665, 130);
    JTextField jTextField_Taxa = campo("", new JTextField(), 380, 665, 0, 60);

    /**
     * A full-width box from 10 to 770 on the last row. It ends at 720, so the constructor's height
     * of 735 leaves 15 pixels below it.
     */
    JCheckBox jCheckBox_AutSim = box("Autorizo a utilização dos dados constantes deste pedido de apoio", 10, 700, 760);

    // Hidden boxes ticked while their group has no answer.
    JCheckBox jCheckBox_AutClear = dummy(), jCheckBox_PessoaClear = dummy(), jCheckBox_PessoaClear2 = dummy(),
        jCheckBox_ConsultClear = dummy(), jCheckBox_IvaClear = dummy();

    /**
     * super must come first. The title label therefore exists before the field initializers add
     * the rest, and the body below runs with every field already built.
     */
    Frame_IdPromotor() {
        super("1. Identificação do Promotor");
        // NUTS codes and names are filled from the chosen concelho.
        jTextField_Regiao.setEditable(false); jTextField_RegiaoD.setEditable(false);
        jTextField_NutsIII.setEditable(false); jTextField_NutsIIID.setEditable(false);
        fim(800, 735);
    }

    // The start-of-activity date applies only to a non-individual promoter.
    void set_individual(boolean ind) { jTextField_initActiv.setEditable(!ind); }

    /**
     * Each getter returns the component itself, so anything done through it shows on the page.
     * This one is spelled getjTextField_AnoCand, with a lower-case j, and must be called by that
     * name.
     */
    JTextField getjTextField_AnoCand() { return jTextField_AnoCand; }
    JTextField getJTextField_NIF() { return jTextField_NIF; }
    JTextField getJTextField_Nome() { return jTextField_Nome; }
    JTextField getJTextField_Morada() { return jTextField_Morada; }
    JTextField getJTextField_Localidade() { return jTextField_Localidade; }
    JTextField getJTextField_CodPostal() { return jTextField_CodPostal; }
    JTextField getJTextField_LocPostal() { return jTextField_LocPostal; }
    JTextField getJTextField_Regiao() { return jTextField_Regiao; }
    JTextField getJTextField_RegiaoD() { return jTextField_RegiaoD; }
    JTextField getJTextField_NutsIII() { return jTextField_NutsIII; }
    JTextField getJTextField_NutsIIID() { return jTextField_NutsIIID; }
    JTextField getJTextField_Telefone() { return jTextField_Telefone; }
    JTextField getJTextField_Telefax() { return jTextField_Telefax; }
    JTextField getJTextField_EMail() { return jTextField_EMail; }
    JTextField getJTextField_URL() { return jTextField_URL; }
    JTextField getJTextField_Nassociados() { return jTextField_Nassociados; }
    JTextField getJTextField_initActiv() { return jTextField_initActiv; }
    JTextField getJTextField_RespNome() { return jTextField_RespNome; }
    JTextField getJTextField_RespFunc() { return jTextField_RespFunc; }
    JTextField getJTextField_RespMovel() { return jTextField_RespMovel; }
    JTextField getJTextField_RespEMail() { return jTextField_RespEMail; }
    JTextField getJTextField_ConsNIF() { return jTextField_ConsNIF; }
    JTextField getJTextField_ConsNome() { return jTextField_ConsNome; }
    JTextField getJTextField_ConsMorada() { return jTextField_ConsMorada; }
    JTextField getJTextField_ConsCodPostal() { return jTextField_ConsCodPostal; }
    JTextField getJTextField_ConsLocPostal() { return jTextField_ConsLocPostal; }
    JTextField getJTextField_ConsContacto() { return jTextField_ConsContacto; }
    JTextField getJTextField_ConsTelefone() { return jTextField_ConsTelefone; }
    JTextField getJTextField_ConsEmail() { return jTextField_ConsEmail; }
    JTextField getJTextField_NomeTecnico() { return jTextField_NomeTecnico; }
    JTextField getJTextField_HabTecnico() { return jTextField_HabTecnico; }
    JTextField getJTextField_Taxa() { return jTextField_Taxa; }
    /**
     * The rate label is the only label here with a getter.
     */
    JLabel getJLabel_Taxa() { return jLabel_Taxa; }
    JComboBox<String> getJComboBox_Concelho() { return jComboBox_Concelho; }
    JComboBox<String> getJComboBox_Distrito() { return jComboBox_Distrito; }
    JComboBox<String> getJComboBox_Beneficiario() { return jComboBox_Beneficiario; }
    JCheckBox getJCheckBox_Colectiva() { return jCheckBox_Colectiva; }
    JCheckBox getJCheckBox_Singular() { return jCheckBox_Singular; }
    JCheckBox getJCheckBox_publico() { return jCheckBox_publico; }
    JCheckBox getJCheckBox_privado() { return jCheckBox_privado; }
    JCheckBox getJCheckBox_Consult_Sim() { return jCheckBox_Consult_Sim; }
    JCheckBox getJCheckBox_Consult_Nao() { return jCheckBox_Consult_Nao; }
    JCheckBox getJCheckBox_AutSim() { return jCheckBox_AutSim; }
    JCheckBox getJCheckBox_AR() { return jCheckBox_AR; }
    JCheckBox getJCheckBox_RN() { return jCheckBox_RN; }
    JCheckBox getJCheckBox_PR() { return jCheckBox_PR; }
    JCheckBox getJCheckBox_art2() { return jCheckBox_art2; }
    JCheckBox getJCheckBox_art9() { return jCheckBox_art9; }
    JCheckBox getJCheckBox_art53() { return jCheckBox_art53; }
    JCheckBox getJCheckBox_artSemIva() { return jCheckBox_artSemIva; }
}
