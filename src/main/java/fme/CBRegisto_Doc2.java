/*
 * Builds the "Doc2" documents page: a DocList over CTabelas.Doc2 drawn into the page's document
 * panel, and a "visto" checkbox whose only option value is "1". refresh lays out the list again
 * for the page's ambito, copies its notes into the notes label as HTML, and resizes the page to
 * the list's height and note count.
 */
package fme;

class CBRegisto_Doc2 extends CBRegisto {

    public String getPagina() { return "Doc2"; }

    DocList mostra = null;
    Frame_Doc2 PAG = null;

    CBRegisto_Doc2() {
        tag = "Doc2";

        PAG = (Frame_Doc2)fmeFrame.Paginas.getPage(getPagina());
        if (PAG == null) { return; }
        started = true;

        mostra = new DocList(this, CTabelas.Doc2,
            PAG.getJPanel_Docs(), PAG.jLabel_ColunaFrame.getY(),
            12, 616, 49);
        // refresh needs only mostra and PAG, both set just above, so it can run before the
        // checkbox is added.
        refresh();

        String[] chk = {"1"};
        CHCampo_Opt visto = new CHCampo_Opt("visto",chk,this);
        visto.addComponent(PAG.getJCheckBox_Visto());
        visto.dummy = PAG.jCheckBox_VistoClear;
        Campos.add(visto);
    }

    void refresh() {
        mostra.refresh(PAG.ambito, PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.setComponentSize(mostra.height, mostra.n_notas);
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Outros Documentos");
        }

        CHCampo_Opt opt = (CHCampo_Opt)getByName("visto");
        // The checkbox is required only while it is visible.
        if ((opt != null) && (opt.jcomps.elementAt(0).isVisible()) && opt.isEmpty()) {
            err_list.add_msg(new CHValid_Msg("visto", "O Promotor compromete-se a manter... - %o"));
        }

        extract();

        return err_list;
    }
    

}
