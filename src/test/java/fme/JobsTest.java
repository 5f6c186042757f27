/*
 * Checks each job of the form through the window that Base.abrir builds before every test. Pages
 * are reached through fmeFrame.Paginas and their getters, data through the shared CBData records,
 * and actions go through the components a user would touch: typed text with its action event,
 * combo picks, clicks, and cell edits through the table model. Most assertions check both the
 * visible effect of an action and the value it leaves in another record, so changes to a page's
 * listeners or to CBData's cross-record updates show up here.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of the form, through the window as fmeFrame builds it.
 */
class JobsTest extends Base {

    /**
     * These casts throw ClassCastException if a tag is ever registered with another page type.
     */
    Frame_IdPromotor id() { return (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor"); }

    Frame_Operacao op() { return (Frame_Operacao) fmeFrame.Paginas.getPage("Operacao"); }

    @Test
    void j1_start() {
        // Both the list and the pane hold ten entries, showing that pagina keeps them in step.
        assertEquals(10, fmeFrame.Load.size());
        assertEquals(10, fmeFrame.tabs.getTabCount());
        for (String tag : new String[] {"IdPromotor", "Operacao", "LocInv", "Intervencoes", "Financ",
                "txt_proj_objectivos", "txt_proj_fundamentacao", "txt_proj_introducao", "Doc1", "Doc2"}) {
            assertNotNull(fmeFrame.Paginas.getPage(tag), tag);
        }
        // Index 4 is the fifth page registered, so getTag must return its tag.
        fmeFrame.tabs.setSelectedIndex(4);
        assertEquals("LocInv", fmeFrame.Paginas.getTag());
        assertEquals("Ficheiro", f.getJMenuBar().getMenu(0).getText());
        assertEquals("Novo", f.getJMenuBar().getMenu(0).getItem(0).getText());
        assertEquals("Gravar", f.getJMenuBar().getMenu(0).getItem(1).getText());
        assertEquals("Validar", f.getJMenuBar().getMenu(1).getText());
    }

    @Test
    void j2_dadosGerais() {
        // The default year is 2026. The replaceAll drops any line starting with "Autoriza", so an
        // untouched Dados Gerais may report only the authorisation message.
        assertEquals("2026", id().getjTextField_AnoCand().getText());
        assertEquals("", msgs(CBData.DadosGerais.validar(null)).replaceAll("Autoriza.*\n", ""));
        // 2030 lies outside the 2026–2027 range quoted in the expected message.
        type(id().getjTextField_AnoCand(), "2030");
        String m = msgs(CBData.DadosGerais.validar(null));
        assertTrue(m.contains("Ano de Candidatura começa em 2026 e termina em 2027"), m);
        assertTrue(m.contains("Autorização de utilização de dados - Preenchimento obrigatório"), m);
        id().getJCheckBox_AutSim().doClick();
        assertEquals("1", v(CBData.DadosGerais, "aut_dados"));
    }

    @Test
    void j3_promotor() {
        // Picking a concelho fills the district and region fields: Águeda gives Aveiro, PT16,
        // Centro and Região de Aveiro.
        pick(id().getJComboBox_Concelho(), "Águeda");
        assertEquals("Aveiro", id().getJComboBox_Distrito().getSelectedItem());
        assertEquals("PT16", id().getJTextField_Regiao().getText());
        assertEquals("Centro", id().getJTextField_RegiaoD().getText());
        assertEquals("Região de Aveiro", id().getJTextField_NutsIIID().getText());

        // Picking a district narrows the concelho list: Coimbra leaves 5 items, with Arganil at
        // index 1.
        pick(id().getJComboBox_Distrito(), "Coimbra");
        assertEquals(5, id().getJComboBox_Concelho().getItemCount());
        assertEquals("Arganil", id().getJComboBox_Concelho().getItemAt(1));

        // A natural-person beneficiary ticks Singular, locks the activity-start and associates
        // fields, and ticks doc_1000 but not doc_1001.
        pick(id().getJComboBox_Beneficiario(), "Pessoa singular");
        assertTrue(id().getJCheckBox_Singular().isSelected());
        assertFalse(id().getJCheckBox_Colectiva().isSelected());
        assertFalse(id().getJTextField_initActiv().isEditable());
        assertFalse(id().getJTextField_Nassociados().isEditable());
        assertTrue(ticked(CBData.Doc1, "doc_1000"));
        assertFalse(ticked(CBData.Doc1, "doc_1001"));

        // The operation's PGF answer is set to Não first. Choosing the ZIF managing entity then
        // makes the promoter a legal person, sets the operation's temZif to "1", ticks ZIF Sim,
        // enables the ZIF button and ticks doc_1081.
        op().getJCheckBox_PGFAprov_Nao().doClick();
        pick(id().getJComboBox_Beneficiario(), "Entidade gestora de ZIF");
        assertTrue(id().getJTextField_Nassociados().isEditable());
        assertTrue(id().getJCheckBox_Colectiva().isSelected());
        assertEquals("1", v(CBData.Operacao, "temZif"));
        assertTrue(op().getJCheckBox_ZIF_Sim().isSelected());
        assertTrue(op().getJButtonZIF().isEnabled());
        assertTrue(ticked(CBData.Doc1, "doc_1081"));

        id().getJCheckBox_Singular().doClick();
        assertEquals("0", v(CBData.Promotor, "pessoa_sc"));
        assertFalse(id().getJTextField_initActiv().isEditable());

        // The promoter's name reaches the Operação page header, in brackets after the page title.
        type(id().getJTextField_Nome(), "Matas do Vouga");
        assertEquals("4. Caracterização da Operação   [ Matas do Vouga ]", op().jLabel_PAG.getText());

        // The promoter's required fields are split between validar and validar3, so their texts
        // are joined before searching.
        String m = msgs(CBData.Promotor.validar(null)) + msgs(CBData.Promotor.validar3(null));
        assertTrue(m.contains("Nº de Identificação Fiscal - Preenchimento obrigatório"), m);
        assertTrue(m.contains("Telemóvel - Preenchimento obrigatório"), m);
        // Answering Sim to the consultant question makes validar2 ask for the technician's name.
        id().getJCheckBox_Consult_Sim().doClick();
        assertTrue(msgs(CBData.Promotor.validar2(null)).contains("Nome do técnico responsável"));
    }

    @Test
    void j4_regimeIva() {
        // The investment table starts with 5 columns. AR keeps 5 and ticks doc_1005. RN unticks
        // AR, drops it to 4 columns, leaves OCE at 3 and unticks doc_1005. PR brings OCE and
        // FinancInd to 4 columns each.
        Frame_Intervencoes inv = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
        assertEquals(5, inv.tabelas.get("Intervencoes").getColumnCount());
        id().getJCheckBox_AR().doClick();
        assertEquals("0", v(CBData.RegimeIva, "regime_iva"));
        assertEquals("1", v(CBData.Doc1, "doc_1005"));
        assertEquals(5, inv.tabelas.get("Intervencoes").getColumnCount());
        id().getJCheckBox_RN().doClick();
        assertFalse(id().getJCheckBox_AR().isSelected());
        assertEquals(4, inv.tabelas.get("Intervencoes").getColumnCount());
        assertEquals(3, inv.tabelas.get("OCE").getColumnCount());
        assertEquals("0", v(CBData.Doc1, "doc_1005"));
        id().getJCheckBox_PR().doClick();
        assertEquals(4, inv.tabelas.get("OCE").getColumnCount());
        assertEquals(4, ((Frame_Financ) fmeFrame.Paginas.getPage("Financ")).tabelas.get("FinancInd").getColumnCount());
        // Removing every line that contains "taxa" leaves nothing, so once a regime is chosen only
        // rate messages may remain.
        assertEquals("", msgs(CBData.RegimeIva.validar(null)).replaceAll(".*taxa.*\n", ""));
        // Clearing the data hides the rate field and its label again and brings back the demand to
        // choose a regime.
        CBData.clear();
        assertFalse(id().getJTextField_Taxa().isVisible());
        assertFalse(id().getJLabel_Taxa().isVisible());
        assertTrue(msgs(CBData.RegimeIva.validar(null)).contains("Tem que escolher o regime de IVA"));
    }

    @Test
    void j5_operacao() {
        // The alínea C answer stays hidden until a parcel count is typed. A count of 2 ticks
        // doc_2011, a count of 1 in the other field ticks doc_2020, and emptying both reverses
        // these.
        assertFalse(op().jCheckBox_alineaC_combo1_Sim.isVisible());
        type(op().getJTextField_alineaA_Parcelas2(), "2");
        assertTrue(ticked(CBData.Doc2, "doc_2011"));
        assertTrue(op().jCheckBox_alineaC_combo1_Sim.isVisible());
        type(op().getJTextField_alineaA_Parcelas1(), "1");
        assertTrue(ticked(CBData.Doc2, "doc_2020"));
        type(op().getJTextField_alineaA_Parcelas2(), "");
        type(op().getJTextField_alineaA_Parcelas1(), "");
        assertFalse(ticked(CBData.Doc2, "doc_2011"));
        assertFalse(op().jCheckBox_alineaC_combo1_Nao.isVisible());

        // The button is enabled by hand because doClick does nothing on a disabled button; the
        // click stores "pois" in botaoAnexo.
        op().getJButtonZIF().setEnabled(true);
        op().getJButtonZIF().doClick();
        assertEquals("pois", v(CBData.Operacao, "botaoAnexo"));
        String m = msgs(CBData.Operacao.validar(null));
        assertTrue(m.contains("Tem PGF Aprovado? - Preenchimento obrigatório"), m);
        assertTrue(m.contains("Data de Início do Investimento"), m);
    }

    @Test
    void j6_descricao() {
        // Index 1 is the Objectivos page. Setting the text area's text, with no action event, is
        // enough for CBData.validar to stop asking for the description.
        fmeFrame.tabs.setSelectedIndex(1);
        assertTrue(msgs(CBData.DescInd.validar(null)).contains("Descrição de Objectivos"));
        Frame_Texto1B_2 p = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_objectivos");
        p.getJTextArea_Txt().setText("Reconverter 10 ha de eucaliptal.");
        assertFalse(CBData.validar().stream().anyMatch(g -> msgs(g).contains("Descrição de Objectivos")));

        // Index 7 is the Inovação page. Once options are ticked, validar2 asks for a justification
        // and names processes but not products.
        fmeFrame.tabs.setSelectedIndex(7);
        Frame_Texto1B_4 q = (Frame_Texto1B_4) fmeFrame.Paginas.getPage("txt_proj_introducao");
        q.jCheckBox_p3s.doClick();
        q.jCheckBox_p1n.doClick();
        String m = msgs(CBData.DescInd.validar2(null));
        assertTrue(m.contains("Justificar as opções escolhidas"), m);
        assertFalse(m.contains("novos produtos"), m);
        assertTrue(m.contains("novos processos"), m);
    }

    @Test
    void j7_localInv() throws Exception {
        // The sites table has 16 rows and 28 model columns, of which the JTable shows 21; edit
        // maps model columns to view columns through handler.vis.
        CBTabela_LocalInv t = CBData.LocalInv;
        assertEquals(16, t.dados.size());
        assertEquals(28, t.cols.length);
        assertEquals(21, t.handler.j.getColumnCount());
        // A concelho picked by name fills its code column (Covilhã gives "0503") and its PROF.
        edit(t, "concelho_d", 0, "Covilhã");
        assertEquals("0503", t.getColValue("concelho", 0));
        assertEquals("PROF Centro Interior", t.getColValue("prof_d", 0));

        // The freguesia filter fills a combo from row 0's concelho: 4 items, Teixoso at index 1.
        // The sub-region filter gives Cova da Beira.
        SteppedComboBox cbo = new SteppedComboBox();
        t._filter_populate_freguesias(cbo, 0);
        assertEquals(4, cbo.getItemCount());
        assertEquals("Teixoso", cbo.getItemAt(1));
        t._filter_populate_subregiao(cbo, 0);
        assertEquals("Cova da Beira", cbo.getItemAt(1));
        edit(t, "freguesia_d", 0, "Teixoso");
        assertEquals("050312", t.getColValue("freguesia", 0));

        // Rows 0 and 2 share local 1, so row 2 becomes prédio "2". Setting the tipologia on row 0
        // also gives row 2 code "02".
        edit(t, "n_local", 0, "1");
        edit(t, "n_local", 1, "2");
        edit(t, "n_local", 2, "1");
        assertEquals("2", t.getColValue("predio", 2));
        edit(t, "tipologia_d", 0, "Beneficiação de material de base");
        assertEquals("02", t.getColValue("tipologia", 2));
        assertTrue(ticked(CBData.Doc2, "doc_2011"));
        // Arrendamento on row 1 ticks doc_1021, and ticking the ap column on row 1 ticks doc_2032.
        edit(t, "f_explora_d", 1, "Arrendamento");
        assertTrue(ticked(CBData.Doc1, "doc_1021"));
        edit(t, "ap", 1, Boolean.TRUE);
        assertTrue(ticked(CBData.Doc2, "doc_2032"));
        // Covilhã has 3 area units and Águeda 5, so the operation takes Águeda's NUTS III and
        // PROF.
        edit(t, "area", 0, "3");
        edit(t, "concelho_d", 1, "Águeda");
        edit(t, "area", 1, "5");
        assertEquals("Região de Aveiro", v(CBData.Operacao, "nuts_iii_d"));
        assertEquals("PROF Centro Litoral", v(CBData.Operacao, "Prof"));

        // Moving row 1 up puts local 2 at row 0 and the selection follows it. The copy is inserted
        // below as row 1 (16 to 17 rows), and delete removes it again. Delete with nothing
        // selected returns false.
        select(t, 1);
        assertTrue(t.on_up_row());
        assertEquals("2", t.getColValue("n_local", 0));
        assertTrue(t.on_copy_row());
        assertEquals("Águeda", t.getColValue("concelho_d", 1));
        assertEquals(17, t.dados.size());
        assertTrue(t.on_del_row());
        assertEquals(16, t.dados.size());
        t.handler.j.clearSelection();
        assertFalse(t.on_del_row());

        // The chooser picks the temporary file. Row 0 then holds its path and its geo flag reads
        // TRUE, and only a "Local 1 GEO" line may remain among the GEO messages.
        File geo = File.createTempFile("local", ".geo");
        select(t, 0);
        chooser(geo, () -> t.on_set_geo());
        assertEquals(geo.getPath(), t.getColValue("geo_dir", 0));
        assertEquals(Boolean.TRUE, t.handler.getValueAt(0, t.handler.vis.indexOf(t.colIndex("geo"))));
        assertEquals("", msgs(t.validarGEO(null)).replaceAll("Local 1 GEO.*\n", ""));
    }

    @Test
    void j8_documentos() {
        // Doc1 has one field per reference row. Doc2's panel holds two components per reference
        // row plus two more. Doc1's Visto box stays hidden as fmeFrame left it.
        Frame_Doc2 d1 = (Frame_Doc2) fmeFrame.Paginas.getPage("Doc1");
        Frame_Doc2 d2 = (Frame_Doc2) fmeFrame.Paginas.getPage("Doc2");
        assertEquals(CTabelas.Doc1.rows.size(), CBData.Doc1.Campos.size());
        assertEquals(2 * CTabelas.Doc2.rows.size() + 1, d2.getJPanel_Docs().getComponentCount() - 1);
        assertTrue(d2.jLabel_Notas.getText().contains("(1)"));
        assertFalse(d1.getJCheckBox_Visto().isVisible());
        pick(id().getJComboBox_Beneficiario(), "Pessoa singular");
        assertTrue(ticked(CBData.Doc1, "doc_1000"));
        // Doc2 keeps reporting the promoter's commitment until its Visto box is ticked, and then
        // reports nothing.
        assertTrue(msgs(CBData.Doc2.validar(null)).contains("O Promotor compromete-se"));
        d2.getJCheckBox_Visto().doClick();
        assertTrue(CBData.Doc2.validar(null).msgs.isEmpty());
        // Setting the data value also ticks the box, so updates flow from data to view as well as
        // from view to data.
        CBData.Doc2.getByName("doc_2034").setStringValue("1");
        assertTrue(ticked(CBData.Doc2, "doc_2034"));
    }

    @Test
    void j9_validar() {
        // On an untouched form only these seven groups are returned, in this order.
        String[] titulos = CBData.validar().stream().map(g -> g.title).toArray(String[]::new);
        assertArrayEquals(new String[] {"Dados Gerais", "Identificação do Promotor", "Responsável pela Operação",
            "Enquadramento do Regime do IVA", "Caracterização da Operação",
            "Caracterização da Localização dos Investimentos", "Outros Documentos"}, titulos);
    }

    @Test
    void j10_gravar(@TempDir Path dir) throws Exception {
        // Saving writes each code followed by its description: Coimbra gives concelho 0603 and
        // distrito 06, and Cooperativa gives 04. The ampersand is escaped, the table cell is
        // included and the default year appears.
        pick(id().getJComboBox_Concelho(), "Coimbra");
        pick(id().getJComboBox_Beneficiario(), "Cooperativa");
        type(id().getJTextField_Morada(), "Rua A & B");
        edit(CBData.LocalInv, "artigos", 0, "Art. 12");
        File out = dir.resolve("c.xml").toFile();
        chooser(out, () -> f.gravar());
        String x = Files.readString(out.toPath());
        assertTrue(x.contains("<concelho>0603</concelho><concelho_d>Coimbra</concelho_d>"), x);
        assertTrue(x.contains("<distrito>06</distrito><distrito_d>Coimbra</distrito_d>"), x);
        assertTrue(x.contains("<beneficiario>04</beneficiario><beneficiario_d>Cooperativa</beneficiario_d>"), x);
        assertTrue(x.contains("<morada>Rua A &amp; B</morada>"), x);
        assertTrue(x.contains("<artigos>Art. 12</artigos>"), x);
        assertTrue(x.contains("<ano_cand>2026</ano_cand>"), x);
    }

    @Test
    void j11_novo() {
        // Novo empties the name and the tables, keeps the 16 site rows, restores year 2026 and the
        // page header, lifts the district filter (12 concelhos) and hides alínea C again.
        pick(id().getJComboBox_Distrito(), "Coimbra");
        pick(id().getJComboBox_Concelho(), "Lousã");
        type(id().getJTextField_Nome(), "Matas do Vouga");
        type(id().getjTextField_AnoCand(), "2027");
        type(op().getJTextField_alineaA_Parcelas1(), "1");
        edit(CBData.LocalInv, "n_local", 3, "1");
        edit(CBData.Intervencoes, "valor", 0, "100");
        f.getJMenuBar().getMenu(0).getItem(0).doClick();
        assertEquals("", id().getJTextField_Nome().getText());
        assertEquals("2026", v(CBData.DadosGerais, "ano_cand"));
        assertTrue(CBData.LocalInv.isEmpty());
        assertEquals(16, CBData.LocalInv.dados.size());
        assertTrue(CBData.Intervencoes.isEmpty());
        DefaultFrame loc = (DefaultFrame) fmeFrame.Paginas.getPage("LocInv");
        assertEquals(loc.get_text(), loc.jLabel_PAG.getText());
        assertEquals(12, id().getJComboBox_Concelho().getItemCount());
        assertFalse(op().jCheckBox_alineaC_combo1_Sim.isVisible());
    }

    @Test
    void j12_investimentos() {
        // With a 40% rate, 1000 plus 230 of VAT gives a total of 1138, which equals 1000 + 230 ×
        // (100 − 40)/100. Ticking art53 drops the VAT from the total and a column from FinancInd.
        type(id().getJTextField_Taxa(), "40");
        CBTabela_Inv t = CBData.Intervencoes;
        edit(t, "valor", 0, "1000");
        edit(t, "iva", 0, "230");
        assertEquals("1138", t.getColValue("total", 0));
        edit(CBData.OCE, "valor", 0, "50");
        edit(CBData.OCE, "valor", 1, "25.5");
        // The OCE total label adds 50 and 25.5 to give 75.5.
        assertEquals("Total: 75.5 €", ((Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes")).totais.get("OCE").getText());
        id().getJCheckBox_art53().doClick();
        assertEquals("1000", t.getColValue("total", 0));
        assertEquals(3, ((Frame_Financ) fmeFrame.Paginas.getPage("Financ")).tabelas.get("FinancInd").getColumnCount());
    }
}
