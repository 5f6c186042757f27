package fme;

/**
 * The documents of the promoter (page Doc1), ticked by the flags that the other pages set.
 */
class CBRegisto_Doc1 extends CBRegisto {

    public String getPagina() { return "Doc1"; }

    DocList mostra = null;
    Frame_Doc2 PAG = null;

    CBRegisto_Doc1() {
        tag = "Doc1";

        PAG = (Frame_Doc2)fmeFrame.Paginas.getPage(getPagina());
        if (PAG == null) { return; }
        started = true;

        mostra = new DocList(this, CTabelas.Doc1,
            PAG.getJPanel_Docs(), PAG.jLabel_ColunaFrame.getY(),
            12, 616, 49);
        refresh();
    }

    void refresh() {
        mostra.refresh(PAG.ambito, PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.setComponentSize(mostra.height, mostra.n_notas);
    }
}
