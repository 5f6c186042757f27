package fme;

import java.util.Vector;

/**
 * The reference tables. A view XF1 shares the rows of X and keeps a filter of its own.
 */
class CTabelas {
    static CTabela Concelhos = new CTabela("Concelhos");
    static CTabela ConcelhosF1 = new CTabela("ConcelhosF1", Concelhos.rows);
    static CTabela Distritos = new CTabela("Distritos");
    static CTabela NUTS_II = new CTabela("NUTS_II");
    static CTabela NUTS_III = new CTabela("NUTS_III");
    static CTabela Beneficiario = new CTabela("Beneficiario");
    static CTabela Freguesias = new CTabela("Freguesias");
    static CTabela FreguesiasF1 = new CTabela("FreguesiasF1", Freguesias.rows);
    static CTabela PROF = new CTabela("PROF");
    static CTabela SubRegiao = new CTabela("SubRegiao");
    static CTabela SubRegiaoF1 = new CTabela("SubRegiaoF1", SubRegiao.rows);
    static CTabela TipoFlor = new CTabela("TipoFlor");
    static CTabela Tipo = new CTabela("Tipo");
    static CTabela Fexploracao = new CTabela("Fexploracao");
    static CTabela EstabFlor = new CTabela("EstabFlor", new Vector<String[]>());
    static CTabela Doc1 = new CTabela("Doc1");
    static CTabela Doc2 = new CTabela("Doc2");

    // The table of that name, as CHCampo_Combo names it.
    static CTabela get(String name) {
        try {
            return (CTabela) CTabelas.class.getDeclaredField(name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
