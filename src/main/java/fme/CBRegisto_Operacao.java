/*
 * Binds the "Operacao" page's fields and validates them. The fields are the exploration name and
 * region texts, the PGF reference and area, ZIF and PGF yes/no options, alínea A and B parcel
 * counts and areas, three further yes/no options, a QCA option, total investment, start and end
 * dates, a presentation checkbox and an attachment button. on_update reacts to field changes: it
 * re-enables the attachment button, sets document flags in CBData.Doc2 and shows or hides the
 * first alínea C pair. validar adds required-field messages, several of which depend on temZif,
 * temPGF and the promoter's beneficiario value from CBData.Promotor.
 */
package fme;

class CBRegisto_Operacao extends CBRegisto {

    public String getPagina() { return "Operacao"; }
    
    Frame_Operacao PAG = null;

    CBRegisto_Operacao() {
        tag = "Operacao";
        PAG = (Frame_Operacao)fmeFrame.Paginas.getPage(getPagina());
        if (PAG == null) {
            return;
        }
        started = true;

        // These are the values for the two-checkbox yes/no options. validar and on_update compare
        // them with "1" and "0", and treat an empty value as unanswered.
        String[] opt2 = {"1","0"};

        Campos.add(new CHCampo_Text("nome_exploracao", PAG.getJTextField_PGF_exploracao(), null, this));
        Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_Regiao(), null));
        Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIII(), null));
        Campos.add(new CHCampo_Text("PGF_N", PAG.getJTextField_PGF_N(), null, this));
        Campos.add(new CHCampo_Text("PGF_area", PAG.getJTextField_PGF_area(), CFLib.VLD_VALOR_0, this));
        
        CHCampo_Opt temZif = new CHCampo_Opt("temZif", opt2, this);
        temZif.addComponent(PAG.getJCheckBox_ZIF_Sim());
        temZif.addComponent(PAG.getJCheckBox_ZIF_Nao());
        temZif.dummy = PAG.jCheckBox_ZIF_Clear;
        Campos.add(temZif);
        CHCampo_Opt temPGF = new CHCampo_Opt("temPGF", opt2, this);
        temPGF.addComponent(PAG.getJCheckBox_PGFAprov_Sim());
        temPGF.addComponent(PAG.getJCheckBox_PGFAprov_Nao());
        temPGF.dummy = PAG.jCheckBox_PGFAprov_Clear;
        Campos.add(temPGF);

        // validar requires Zif and Decreto only when temZif is "1"; it never checks Prof.
        Campos.add(new CHCampo_Text("Zif", PAG.getJTextField_Zif(), null));
        Campos.add(new CHCampo_Text("Decreto", PAG.getJTextField_Decreto(), null));
        Campos.add(new CHCampo_Text("Prof", PAG.getJTextField_Prof(), null));

        Campos.add(new CHCampo_Text("alineaA_parcelas1", PAG.getJTextField_alineaA_Parcelas1(), CFLib.VLD_INT, this));
        Campos.add(new CHCampo_Text("alineaA_parcelas2", PAG.getJTextField_alineaA_Parcelas2(), CFLib.VLD_INT, this));
        Campos.add(new CHCampo_Text("alineaA_parcelas3", PAG.getJTextField_alineaA_Parcelas3(), CFLib.VLD_INT, this));
        Campos.add(new CHCampo_Text("alineaA_area1", PAG.getJTextField_alineaA_area1(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text("alineaA_area2", PAG.getJTextField_alineaA_area2(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text("alineaA_area3", PAG.getJTextField_alineaA_area3(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text("alineaB_parcelas", PAG.getJTextField_alineaB_Parcelas(), CFLib.VLD_INT, this));
        Campos.add(new CHCampo_Text("alineaB_area", PAG.getJTextField_alineaB_area(), CFLib.VLD_VALOR_0, this));

        CHCampo_Opt alineaC = new CHCampo_Opt("alineaC_combo1", opt2, this);
        alineaC.addComponent(PAG.getJCheckBox_alineaC_combo1_Sim());
        alineaC.addComponent(PAG.getJCheckBox_alineaC_combo1_Nao());
        alineaC.dummy = PAG.jCheckBox_alineaC_combo1_Clear;
        Campos.add(alineaC);
        CHCampo_Opt alineaD = new CHCampo_Opt("alineaD_combo2", opt2, this);
        alineaD.addComponent(PAG.getJCheckBox_alineaC_combo2_Sim());
        alineaD.addComponent(PAG.getJCheckBox_alineaC_combo2_Nao());
        alineaD.dummy = PAG.jCheckBox_alineaC_combo2_Clear;
        Campos.add(alineaD);
        CHCampo_Opt alineaE = new CHCampo_Opt("alineaE_combo3", opt2, this);
        alineaE.addComponent(PAG.getJCheckBox_alineaC_combo3_Sim());
        alineaE.addComponent(PAG.getJCheckBox_alineaC_combo3_Nao());
        alineaE.dummy = PAG.jCheckBox_alineaC_combo3_Clear;
        Campos.add(alineaE);

        CHCampo_Opt apoioQCA = new CHCampo_Opt("apoioQCA", opt2, this);
        apoioQCA.addComponent(PAG.getJCheckBox_apoioQCA_Sim());
        apoioQCA.addComponent(PAG.getJCheckBox_apoioQCA_Nao());
        apoioQCA.dummy = PAG.jCheckBox_apoioQCA_Clear;
        Campos.add(apoioQCA);

        Campos.add(new CHCampo_Text("invTotal", PAG.getJTextField_invTotal(), CFLib.VLD_VALOR_0));

        Campos.add(new CHCampo_Text("initInv", PAG.getJTextField_initInv(), CFLib.VLD_DATA));
        Campos.add(new CHCampo_Text("endInv", PAG.getJTextField_endInv(), CFLib.VLD_DATA));

        // Unlike the yes/no pairs above, this option has a single checkbox plus its clear box.
        // validar requires it only in the non-"01" beneficiario case.
        CHCampo_Opt apresentado = new CHCampo_Opt("apresentado", this);
        apresentado.setOptions("1","0");
        apresentado.addComponent(PAG.getJCheckBox_PGFApresentado());
        apresentado.dummy = PAG.jCheckBox_PGFApresentado_Clear;
        Campos.add(apresentado);

        // validar requires this field when temZif is "1", temPGF is "0" and beneficiario is "01".
        Campos.add(new CHCampo_DocButton("botaoAnexo", PAG.getJButtonZIF(), this));
        
    }

    void on_update(String tag) {

        // A value is written into the button field first. The button is enabled only if the field
        // then reports itself as not empty.
        if (tag.equalsIgnoreCase("botaoAnexo")) {
            getByName("botaoAnexo").setStringValue("pois");
            if (!getByName("botaoAnexo").isEmpty()) {
                PAG.getJButtonZIF().setEnabled(true);
            }
        }

        // Filling alineaA_parcelas2 sets Doc2's doc_2011 to "1", and clearing it sets "0". The
        // started guard skips the write when Doc2's page was not found, because Doc2 sets started
        // only after its page exists.
        if (tag.equalsIgnoreCase("alineaA_parcelas2")) {
            if (getByName("alineaA_parcelas2").isEmpty()) {
                if (CBData.Doc2.started)
                    CBData.Doc2.getByName("doc_2011").setStringValue("0");
            } else {
                if (CBData.Doc2.started)
                    CBData.Doc2.getByName("doc_2011").setStringValue("1");
            }
        }

        // Same pattern for alineaA_parcelas1, which drives four Doc2 flags together: doc_2012,
        // doc_2013, doc_2020 and doc_2031, all "1" or all "0".
        if (tag.equalsIgnoreCase("alineaA_parcelas1")) {
            if (getByName("alineaA_parcelas1").isEmpty()) {
                if (CBData.Doc2.started) {
                    CBData.Doc2.getByName("doc_2012").setStringValue("0");
                    CBData.Doc2.getByName("doc_2013").setStringValue("0");
                    CBData.Doc2.getByName("doc_2020").setStringValue("0");
                    CBData.Doc2.getByName("doc_2031").setStringValue("0");
                }
            } else {
                if (CBData.Doc2.started) {
                    CBData.Doc2.getByName("doc_2012").setStringValue("1");
                    CBData.Doc2.getByName("doc_2013").setStringValue("1");
                    CBData.Doc2.getByName("doc_2020").setStringValue("1");
                    CBData.Doc2.getByName("doc_2031").setStringValue("1");
                }
            }
        }

        // Any of the six alínea A fields can change whether the first alínea C yes/no pair is
        // visible, so the check below reads all six rather than just the changed one.
        if ( tag.equalsIgnoreCase("alineaA_parcelas1")
                || tag.equalsIgnoreCase("alineaA_parcelas2")
                || tag.equalsIgnoreCase("alineaA_parcelas3")
                || tag.equalsIgnoreCase("alineaA_area1")
                || tag.equalsIgnoreCase("alineaA_area2")
                || tag.equalsIgnoreCase("alineaA_area3")) {

            // The pair is hidden only while all six values are empty strings. For example, typing
            // an area into alineaA_area3 alone is enough to show it again.
            if ( getByName("alineaA_parcelas1").v.equalsIgnoreCase("")
                && getByName("alineaA_parcelas2").v.equalsIgnoreCase("")
                && getByName("alineaA_parcelas3").v.equalsIgnoreCase("")
                && getByName("alineaA_area1").v.equalsIgnoreCase("")
                && getByName("alineaA_area2").v.equalsIgnoreCase("")
                && getByName("alineaA_area3").v.equalsIgnoreCase("")) {

                PAG.jCheckBox_alineaC_combo1_Nao.setVisible(false);
                PAG.jCheckBox_alineaC_combo1_Sim.setVisible(false);

            } else {

                PAG.jCheckBox_alineaC_combo1_Nao.setVisible(true);
                PAG.jCheckBox_alineaC_combo1_Sim.setVisible(true);
                on_update("alineaB_parcelas");

            }
        }

    }

    CHValid_Grp validar(CHValid_Grp err_list) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização da Operação");
        }


        if (getByName("nome_exploracao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("nome_exploracao", "Nome da exploração - %o"));
        }

        if (getByName("temPGF").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("temPGF", "Tem PGF Aprovado? - %o"));
        }

        // PGF_N is required only when temPGF is "1", whereas PGF_area is required whatever temPGF
        // holds.
        if (getByName("PGF_N").isEmpty() && getByName("temPGF").v.equalsIgnoreCase("1")) {
            err_list.add_msg(new CHValid_Msg("PGF_N", "PGF Ref. - %o"));
        }
        if (getByName("PGF_area").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("PGF_area", "PGF Área - %o"));
        }

        // The attachment is required only for beneficiario "01" with temZif "1" and temPGF "0".
        // For example, temZif "0" with the same other values asks for nothing here.
        if (   getByName("temZif").v.equalsIgnoreCase("1")
            && getByName("temPGF").v.equalsIgnoreCase("0")
            && CBData.Promotor.getByName("beneficiario").v.equalsIgnoreCase("01")
            && getByName("botaoAnexo").isEmpty()) {

            err_list.add_msg(new CHValid_Msg("botaoAnexo", "PGF Anexar - %o"));
        }

        // For any other beneficiario with temPGF "0", the apresentado checkbox is required
        // instead, provided temZif is answered either way. For example, temZif "0", temPGF "0" and
        // beneficiario "02" require apresentado.
        if (   !getByName("temZif").v.equalsIgnoreCase("")
            && getByName("temPGF").v.equalsIgnoreCase("0")
            && !CBData.Promotor.getByName("beneficiario").v.equalsIgnoreCase("01")
            && getByName("apresentado").isEmpty() ) {

            err_list.add_msg(new CHValid_Msg("apresentado", "PGF para aprovação - %o"));
        }
        
        // An unanswered temZif reports only itself. The ZIF name and decree become required only
        // once temZif holds "1".
        if (getByName("temZif").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("temZif", "O projecto situa-se no âmbito de uma ZIF ? - %o"));
        } else {
            if (getByName("temZif").getStringValue().equalsIgnoreCase("1")) {

                if (getByName("Zif").isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("Zif", "ZIF - %o"));
                }

                if (getByName("Decreto").isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("Decreto", "Decreto regulamentar - %o"));
                }

            }
        }

        // Only presence is checked here; the two dates are not compared with each other.
        if (getByName("initInv").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("initInv", "Data de Início do Investimento - %o"));
        }
        if (getByName("endInv").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("endInv", "Data de Conclusão do Investimento - %o"));
        }

        return err_list;
    }

}
