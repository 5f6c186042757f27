/*
 * Tests the rules the jobs rest on, working directly on the CFLib validators and the CBData
 * records. Values are often set with setStringValue or setColValue instead of through widgets, and
 * each validar result is read as text with Base.msgs. The sites-table tests trace how LocalInv
 * edits reach Operacao's region fields, the Doc1 and Doc2 ticks, and the numbering, tipologia and
 * GEO checks.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on: validators, numbers, the operation's and the sites' checks, and
 * the mended slips of the sites table.
 */
class RegrasTest extends Base {

    CBTabela_LocalInv t() { return CBData.LocalInv; }

    @Test
    void validadores() {
        // The expected results show that a postal code needs its hyphen, 29 February passes only
        // in a leap year, a percentage accepts a comma but not more than 100, VALOR_S accepts a
        // negative value while VALOR_0 does not, and VLD_INT accepts empty text.
        assertTrue(CFLib.VLD_NIF.valida("123456789"));
        assertFalse(CFLib.VLD_NIF.valida("123456780"));
        assertTrue(CFLib.VLD_NIF.valida("500000000"));
        assertTrue(CFLib.VLD_COD_POSTAL.valida("3000-123"));
        assertFalse(CFLib.VLD_COD_POSTAL.valida("3000123"));
        assertTrue(CFLib.VLD_DATA.valida("2028-02-29"));
        assertFalse(CFLib.VLD_DATA.valida("2026-02-29"));
        assertTrue(CFLib.VLD_PERC.valida("45,5"));
        assertFalse(CFLib.VLD_PERC.valida("100.5"));
        assertFalse(CFLib.VLD_ANO_CAND.valida("20a6"));
        assertFalse(CFLib.VLD_EMAIL.valida("nome@dominio"));
        assertTrue(CFLib.VLD_VALOR_S.valida("-2.5"));
        assertFalse(CFLib.VLD_VALOR_0.valida("-2.5"));
        assertTrue(CFLib.VLD_INT.valida(""));
    }

    @Test
    void campoRecusaTextoInvalido() {
        Frame_IdPromotor p = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
        // Rejected text is undone: the NIF field and its data keep the last valid value, and "x"
        // leaves the area cell empty.
        type(p.getJTextField_NIF(), "123456789");
        type(p.getJTextField_NIF(), "12345678a");
        assertEquals("123456789", p.getJTextField_NIF().getText());
        assertEquals("123456789", v(CBData.Promotor, "nif"));
        edit(t(), "area", 0, "x");
        assertEquals("", t().getColValue("area", 0));
    }

    @Test
    void numeros() {
        // to_string strips trailing zeros, so 4.0 gives "4", and rounds to two places, so 2.345
        // gives "2.35". to_double reads a comma as the decimal mark and turns bad or empty text
        // into 0.
        assertEquals("4", _lib.to_string(4.0));
        assertEquals("1.5", _lib.to_string(1.5));
        assertEquals("2.35", _lib.to_string(2.345));
        assertEquals(1.5, _lib.to_double("1,5"));
        assertEquals(0, _lib.to_double("abc"));
        assertEquals(0, _lib.to_double(""));
    }

    /**
     * Sets the three values that steer the operation checks, then returns its messages.
     */
    String operacao(String zif, String pgf, String benef) {
        CBData.Operacao.getByName("temZif").setStringValue(zif);
        CBData.Operacao.getByName("temPGF").setStringValue(pgf);
        CBData.Promotor.getByName("beneficiario").setStringValue(benef);
        return msgs(CBData.Operacao.validar(null));
    }

    @Test
    void operacaoPgfZif() {
        // With ZIF "1", PGF "0" and beneficiary "01", the PGF annex and the ZIF decree are
        // required. With ZIF "0" the PGF for approval is asked for instead, and with PGF "1" its
        // reference. Once botaoAnexo holds "pois", the annex is no longer asked for.
        String m = operacao("1", "0", "01");
        assertTrue(m.contains("PGF Anexar"), m);
        assertTrue(m.contains("ZIF - Preenchimento") && m.contains("Decreto regulamentar"), m);
        assertFalse(m.contains("PGF Ref.") || m.contains("PGF para aprovação"), m);
        m = operacao("0", "0", "02");
        assertTrue(m.contains("PGF para aprovação"), m);
        assertFalse(m.contains("PGF Anexar") || m.contains("Decreto"), m);
        m = operacao("0", "1", "02");
        assertTrue(m.contains("PGF Ref."), m);
        assertFalse(m.contains("PGF para aprovação"), m);
        CBData.Operacao.getByName("botaoAnexo").setStringValue("pois");
        assertFalse(operacao("1", "0", "01").contains("PGF Anexar"));
    }

    @Test
    void descIndSoNaPaginaIntroducao() {
        // Only p3 is ticked. validar2 stays silent until tab 7 is selected, then gives one message
        // until the introduction text is filled.
        for (String p : new String[] {"p1", "p2", "p3", "p4", "p5"}) {
            CBData.DescInd.getByName(p).setStringValue(p.equals("p3") ? "1" : "0");
        }
        assertTrue(CBData.DescInd.validar2(null).msgs.isEmpty());
        fmeFrame.tabs.setSelectedIndex(7);
        assertEquals(1, CBData.DescInd.validar2(null).msgs.size());
        CBData.DescInd.getByName("txt_proj_introducao").setStringValue("Novas tecnologias de viveiro.");
        assertTrue(CBData.DescInd.validar2(null).msgs.isEmpty());
    }

    @Test
    void linhasIncompletasEProprietario() {
        // Only row 0 is touched, so only "Linha 1" is incomplete and the list counts as not empty.
        // Arrendamento requires the owner's name. Conta Própria forbids it, and rede_nat adds a
        // Regime Florestal message.
        edit(t(), "n_local", 0, "1");
        edit(t(), "f_explora_d", 0, "Arrendamento");
        String m = msgs(t().validar(null));
        assertTrue(m.contains("Linha 1 incompleta: Concelho - Preenchimento obrigatório"), m);
        assertFalse(m.contains("Linha 2") || m.contains("Lista vazia"), m);
        assertTrue(msgs(t().validar3(null)).contains("Linha 1: Nome do Proprietário - Preenchimento obrigatório"));
        edit(t(), "f_explora_d", 0, "Conta Própria");
        edit(t(), "nome_prop", 0, "Ana");
        edit(t(), "rede_nat", 0, Boolean.TRUE);
        m = msgs(t().validar3(null));
        assertTrue(m.contains("Nome do Proprietário - Não se pode preencher") && m.contains("Regime Florestal"), m);
    }

    @Test
    void locaisPorTipologiaENumeracao() {
        // Locals 1, 1, 2, 4: reconversion is set on rows 0 and 2, that is on locals 1 and 2, and a
        // parcel count of 2 passes while 3 gives one message. The numbering skips 3, so row 4 is
        // flagged.
        String[] locais = {"1", "1", "2", "4"};
        for (int i = 0; i < 4; i++) {
            edit(t(), "n_local", i, locais[i]);
        }
        edit(t(), "tipologia_d", 0, "Reconversão de povoamentos florestais mal adaptados");
        edit(t(), "tipologia_d", 2, "Reconversão de povoamentos florestais mal adaptados");
        type(((Frame_Operacao) fmeFrame.Paginas.getPage("Operacao")).getJTextField_alineaA_Parcelas1(), "2");
        assertTrue(t().validar2(null).msgs.isEmpty());
        type(((Frame_Operacao) fmeFrame.Paginas.getPage("Operacao")).getJTextField_alineaA_Parcelas1(), "3");
        assertEquals(1, t().validar2(null).msgs.size());
        String m = msgs(t().validar4(null));
        assertEquals("Linha 4: Local - Não se encontra coerente a numeração\n", m);
    }

    @Test
    void geo() throws Exception {
        // Rows 0 and 1 are both local 1 and both get a GEO path, and local 2 gets none. Only row
        // 1's path is missing on disk. Each path is stored and then on_update is run, as an edit
        // would do.
        edit(t(), "n_local", 0, "1");
        edit(t(), "n_local", 1, "1");
        edit(t(), "n_local", 2, "2");
        File f = File.createTempFile("local", ".geo");
        for (String[] g : new String[][] {{"0", f.getPath()}, {"1", "/nao/existe.geo"}}) {
            t().setColValue("geo_dir", Integer.parseInt(g[0]), g[1]);
            t().on_update("geo_dir", Integer.parseInt(g[0]), g[1]);
        }
        String m = msgs(t().validarGEO(null));
        assertTrue(m.contains("Local 1 não pode ter mais do que um GEO"), m);
        assertTrue(m.contains("Local 2 GEO - Preenchimento obrigatório"), m);
        assertTrue(m.contains("Linha 2: Ficheiro GEO não encontrado"), m);
        assertFalse(m.contains("Linha 1:"), m);
    }

    @Test
    void maiorAreaEEmpate() {
        // Arouca has the largest single area (3), yet Centro is expected while Aveiro and Águeda
        // together reach 4. At 3 against 3 the result turns to Norte.
        edit(t(), "concelho_d", 0, "Arouca");
        edit(t(), "area", 0, "3");
        edit(t(), "concelho_d", 1, "Aveiro");
        edit(t(), "area", 1, "2");
        edit(t(), "concelho_d", 2, "Águeda");
        edit(t(), "area", 2, "2");
        assertEquals("Centro", v(CBData.Operacao, "nuts_ii_d"));
        assertEquals("Região de Aveiro", v(CBData.Operacao, "nuts_iii_d"));
        edit(t(), "area", 2, "1");
        assertEquals("Norte", v(CBData.Operacao, "nuts_ii_d"));
        assertEquals("PROF Entre Douro e Minho", v(CBData.Operacao, "Prof"));
    }

    @Test
    void apagarComAreaDecimal() {
        // After deleting Arouca's 4, Centro and PROF Centro Litoral are expected, and they also
        // show in the Operação field. Copying row 0 brings Covilhã's 1.5 to 3, which changes the
        // NUTS III, so the decimal area counts in full.
        edit(t(), "concelho_d", 0, "Covilhã");
        edit(t(), "area", 0, "1.5");
        edit(t(), "concelho_d", 1, "Águeda");
        edit(t(), "area", 1, "1");
        edit(t(), "concelho_d", 2, "Aveiro");
        edit(t(), "area", 2, "1");
        edit(t(), "concelho_d", 3, "Arouca");
        edit(t(), "area", 3, "4");
        select(t(), 3);
        assertTrue(t().on_del_row());
        assertEquals("Centro", v(CBData.Operacao, "nuts_ii_d"));
        assertEquals("PROF Centro Litoral",
            ((Frame_Operacao) fmeFrame.Paginas.getPage("Operacao")).getJTextField_Prof().getText());
        select(t(), 0);
        assertTrue(t().on_copy_row());
        assertEquals("Beiras e Serra da Estrela", v(CBData.Operacao, "nuts_iii_d"));
    }

    @Test
    void documentosDasFormasDeExploracao() {
        // Beneficiary "08" with Baldio on row 0 ticks doc_1131 and doc_1152 but not doc_1061.
        // Delegação on row 1 ticks doc_1091. Switching row 0 to Conta Própria unticks doc_1131 and
        // ticks doc_1009.
        CBData.Promotor.getByName("beneficiario").setStringValue("08");
        edit(t(), "f_explora_d", 0, "Baldio");
        assertTrue(ticked(CBData.Doc1, "doc_1131"));
        assertTrue(ticked(CBData.Doc1, "doc_1152"));
        assertFalse(ticked(CBData.Doc1, "doc_1061"));
        edit(t(), "f_explora_d", 1, "Delegação");
        assertTrue(ticked(CBData.Doc1, "doc_1091"));
        edit(t(), "f_explora_d", 0, "Conta Própria");
        assertFalse(ticked(CBData.Doc1, "doc_1131"));
        assertTrue(ticked(CBData.Doc1, "doc_1009"));
    }

    @Test
    void tipologiaDoLocalDaAsFlags() {
        // Both rows are local 1, so the tipologia set on row 0 overwrites row 1's reconversion
        // with "02", moving the tick from doc_2012 to doc_2011.
        edit(t(), "n_local", 0, "1");
        edit(t(), "n_local", 1, "1");
        edit(t(), "tipologia_d", 1, "Reconversão de povoamentos florestais mal adaptados");
        assertTrue(ticked(CBData.Doc2, "doc_2012"));
        edit(t(), "tipologia_d", 0, "Beneficiação de material de base");
        assertEquals("02", t().getColValue("tipologia", 1));
        assertTrue(ticked(CBData.Doc2, "doc_2011"));
        assertFalse(ticked(CBData.Doc2, "doc_2012"));
    }
}
