/*
 * Registers the general-data fields of the "IdPromotor" page and validates them: a
 * candidature-year text field and an authorization option with a single checkbox. The constructor
 * binds these fields and sets started only when that page exists. init seeds the year with the
 * validator's first allowed year, then runs on_update, which has CBData recompute the individual
 * and aggregated project data. validar extracts the page values before checking the fields.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto {

    public String getPagina() { return "IdPromotor"; }
    
    Frame_IdPromotor PAG = null;

    CBRegisto_DadosGerais() {
        tag = "DadosGerais";
        PAG = (Frame_IdPromotor)fmeFrame.Paginas.getPage(getPagina());
        if (PAG == null) {
            return;
        }
        started = true;

        Campos.add(new CHCampo_Text("ano_cand", PAG.getjTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));       

        CHCampo_Opt aut = new CHCampo_Opt("aut_dados", this);
        aut.setOptions("1","0");
        aut.addComponent(PAG.getJCheckBox_AutSim());
        aut.dummy = PAG.jCheckBox_AutClear;
        Campos.add(aut);

    }

    void init() {
        getByName("ano_cand").setStringValue(Integer.toString( CFLib.VLD_ANO_CAND.ano_inicial ));
        on_update("ano_cand");
    }

    void on_update(String tag) {
        if (tag.equals("ano_cand")) {
            CBData.on_update_proj_ind();
            CBData.on_update_proj_agr();
        }
    }
    
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Dados Gerais");
        }
            extract();

        if (getByName("ano_cand").isEmpty()) {        
            err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Candidatura - %o"));
        } else {
            // parseInt expects the non-empty value to be numeric. Both bounds are inclusive. When
            // ano_inicial equals ano_final, the message names that single year; otherwise it gives
            // the span.
            int ano_cand = Integer.parseInt(getByName("ano_cand").v);
            if ((ano_cand < CFLib.VLD_ANO_CAND.ano_inicial)
              ||(ano_cand > CFLib.VLD_ANO_CAND.ano_final)) {
                String msg = (CFLib.VLD_ANO_CAND.ano_inicial == CFLib.VLD_ANO_CAND.ano_final) ?
                    "só pode ser " + CFLib.VLD_ANO_CAND.ano_inicial :
                    "começa em " + CFLib.VLD_ANO_CAND.ano_inicial + " e termina em " + CFLib.VLD_ANO_CAND.ano_final;
                err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Candidatura " + msg));
            }

        }
        if (getByName("aut_dados").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("aut_dados", "Autorização de utilização de dados - %o"));
        }

        return err_list;
    }

}
