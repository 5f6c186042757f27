package fme;

import java.util.Vector;
import javax.swing.JFileChooser;

/**
 * The data of the whole form: every registo and table, created once the pages exist.
 */
class CBData {
    static CBRegisto_Promotor Promotor;
    static CBRegisto_DadosGerais DadosGerais;
    static CBRegisto_RegimeIva RegimeIva;
    static CBRegisto_Operacao Operacao;
    static CBRegisto_DescInd DescInd;
    static CBRegisto_Doc1 Doc1;
    static CBRegisto_Doc2 Doc2;
    static CBTabela_LocalInv LocalInv;
    static CBTabela_Inv Intervencoes;
    static CBTabela_Inv IntervencoesR;
    static CBTabela_Inv Infraestruturas;
    static CBTabela_Inv OCE;
    static CBTabela_Inv FinancInd;
    // No fields and no page: started once everything else exists.
    static CBRegisto Grupo;

    static void init() {
        Promotor = new CBRegisto_Promotor();
        DadosGerais = new CBRegisto_DadosGerais();
        RegimeIva = new CBRegisto_RegimeIva();
        Operacao = new CBRegisto_Operacao();
        DescInd = new CBRegisto_DescInd();
        Doc1 = new CBRegisto_Doc1();
        Doc2 = new CBRegisto_Doc2();
        LocalInv = new CBTabela_LocalInv();
        Intervencoes = new CBTabela_Inv("Intervencoes", "Intervencoes");
        IntervencoesR = new CBTabela_Inv("IntervencoesR", "Intervencoes");
        Infraestruturas = new CBTabela_Inv("Infraestruturas", "Intervencoes");
        OCE = new CBTabela_Inv("OCE", "Intervencoes");
        FinancInd = new CBTabela_Inv("FinancInd", "Financ");
        Grupo = new CBRegisto();
        Grupo.started = true;
        DadosGerais.init();
    }

    static CBRegisto[] registos() {
        return new CBRegisto[] {DadosGerais, Promotor, RegimeIva, Operacao, DescInd, Doc1, Doc2};
    }

    static CBTabela[] tabelas() {
        return new CBTabela[] {LocalInv, Intervencoes, IntervencoesR, Infraestruturas, OCE, FinancInd};
    }

    // Novo: empties the whole form, then seeds the year again.
    static void clear() {
        for (CBRegisto r : registos()) {
            r.clear();
        }
        for (CBTabela t : tabelas()) {
            t.clear();
        }
        // The titles, the concelho list and the alínea a) boxes follow the now-empty values.
        Promotor.on_update("nome");
        Promotor.on_update("distrito");
        Operacao.on_update("alineaA_parcelas1");
        DadosGerais.init();
    }

    // Validar: every validation in its order; the groups that hold messages.
    static Vector<CHValid_Grp> validar() {
        for (CBRegisto r : registos()) {
            r.extract();
        }
        Vector<CHValid_Grp> v = new Vector<CHValid_Grp>();
        v.add(DadosGerais.validar(null));
        v.add(Promotor.validar(null));
        v.add(Promotor.validar2(null));
        v.add(Promotor.validar3(null));
        v.add(RegimeIva.validar(null));
        v.add(Operacao.validar(null));
        v.add(DescInd.validar(null));
        v.add(DescInd.validar2(null));
        v.add(LocalInv.validar(null));
        v.add(LocalInv.validar2(null));
        v.add(LocalInv.validar3(null));
        v.add(LocalInv.validar4(null));
        v.add(LocalInv.validarGEO(null));
        v.add(Doc2.validar(null));
        v.removeIf(g -> g.msgs.isEmpty());
        return v;
    }

    // Gravar: the whole form as XML.
    static String xml() {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n");
        for (CBRegisto r : registos()) {
            r.extract();
            s.append(r.xml());
        }
        for (CBTabela t : tabelas()) {
            t.handler.__garbage_stop_editing();
            s.append(t.xml());
        }
        return s.append("</fme>\n").toString();
    }

    // The investment totals of the individual project.
    static void on_update_proj_ind() {
        Intervencoes.calcTotal();
        IntervencoesR.calcTotal();
        Infraestruturas.calcTotal();
        OCE.calcTotal();
    }

    // The financing total.
    static void on_update_proj_agr() {
        FinancInd.calcTotal();
    }

    // Lets the user pick the GEO file of the table's selected row; geo_dir takes its path.
    static void on_set_geo(CBTabela t) {
        int row = t.handler.j.getSelectedRow();
        if (row < 0) {
            return;
        }
        JFileChooser fc = new JFileChooser();
        if (fc.showOpenDialog(t.handler.j) == JFileChooser.APPROVE_OPTION) {
            String path = fc.getSelectedFile().getPath();
            t.setColValue("geo_dir", row, path);
            t.on_update("geo_dir", row, path);
        }
    }
}
