/*
 * Binds the promoter identification fields of the IdPromotor page into the Campos list, keeps
 * dependent fields and other registers in step as values change, and checks the required fields in
 * three groups. The constructor builds every field from the page's widgets, so when the page is
 * missing nothing is registered and started stays false. on_update reacts to one tag per call: a
 * concelho fills distrito and the NUTS fields, a distrito refilters the concelho list, a
 * beneficiario type sets checkboxes, editability and flags in CBData.Doc1 and CBData.Operacao, and
 * the name is shown on each loaded frame's label. validar, validar2 and validar3 each add messages
 * to a passed-in or new CHValid_Grp and return it.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {
    @Override
    public String getPagina() {
        return "IdPromotor";
    }
    /**
     * Page whose widgets back every field; stays null when the page is not found, and the
     * constructor then stops early.
     */
    Frame_IdPromotor PAG = null;

    
    CBRegisto_Promotor () {
        tag = "Promotor";
        
        PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
        // Without the page no fields are added and started stays false; other registers test
        // started before touching a register, as this class does with CBData.Doc1.started.
        if (PAG == null) return;
        
        started = true;
        
        // Shared value list for the two-choice option fields pessoa_sc, pessoa and tem_cons, each
        // of which gets two checkboxes, one per value.
        String opt2[] = {"1", "0"};
        CHCampo_Opt pessoa_sc = new CHCampo_Opt("pessoa_sc", opt2, this);
        pessoa_sc.addComponent(PAG.getJCheckBox_Colectiva());
        pessoa_sc.addComponent(PAG.getJCheckBox_Singular());
        pessoa_sc.dummy = PAG.jCheckBox_PessoaClear;
        Campos.add(pessoa_sc);
        
        // Every tag that on_update handles (pessoa_sc, nome, concelho, distrito, beneficiario) is
        // among the fields built with this as the last argument; the address and contact fields
        // below are built without it.
        Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), CFLib.VLD_NIF, this));
        Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));
        
        Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(), null));
        Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(), null));
        Campos.add(new CHCampo_Text("cod_postal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL));
        Campos.add(new CHCampo_Text("loc_postal", PAG.getJTextField_LocPostal(), null));
        Campos.add(new CHCampo_Combo("concelho", "ConcelhosF1", PAG.getJComboBox_Concelho(), this));
        Campos.add(new CHCampo_Combo("distrito", "Distritos", PAG.getJComboBox_Distrito(), this));
        Campos.add(new CHCampo_Text("nuts_ii", PAG.getJTextField_Regiao(), null));
        Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_RegiaoD(), null));
        Campos.add(new CHCampo_Text("nuts_iii", PAG.getJTextField_NutsIII(), null));
        Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIIID(), null));
        Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(), null));
        Campos.add(new CHCampo_Text("telefax", PAG.getJTextField_Telefax(), null));
        Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL));
        Campos.add(new CHCampo_Text("url", PAG.getJTextField_URL(), null));
        Campos.add(new CHCampo_Combo("beneficiario", "Beneficiario", PAG.getJComboBox_Beneficiario(), this));
        Campos.add(new CHCampo_Text("Nassociados", PAG.getJTextField_Nassociados(), CFLib.VLD_INT));
        Campos.add(new CHCampo_Text("dataInit", PAG.getJTextField_initActiv(), CFLib.VLD_DATA));
 
        Campos.add(new CHCampo_Text("resp_nome", PAG.getJTextField_RespNome(), null));
        Campos.add(new CHCampo_Text("resp_funcao", PAG.getJTextField_RespFunc(), null));
        Campos.add(new CHCampo_Text("resp_telefone", PAG.getJTextField_RespMovel(), null, this));
        Campos.add(new CHCampo_Text("resp_email", PAG.getJTextField_RespEMail(), CFLib.VLD_EMAIL, this));

        CHCampo_Opt pessoa = new CHCampo_Opt("pessoa", opt2, this);
        pessoa.addComponent(PAG.getJCheckBox_publico());
        pessoa.addComponent(PAG.getJCheckBox_privado());
        pessoa.dummy = PAG.jCheckBox_PessoaClear2;
        Campos.add(pessoa);
        
        CHCampo_Opt tem_cons = new CHCampo_Opt("tem_cons", opt2, this);
        tem_cons.addComponent(PAG.getJCheckBox_Consult_Sim());
        tem_cons.addComponent(PAG.getJCheckBox_Consult_Nao());
        tem_cons.dummy = PAG.jCheckBox_ConsultClear;
        Campos.add(tem_cons);
        Campos.add(new CHCampo_Text("consultor_nif", PAG.getJTextField_ConsNIF(), CFLib.VLD_NIF));
        Campos.add(new CHCampo_Text("consultor_nome", PAG.getJTextField_ConsNome(), null));
        Campos.add(new CHCampo_Text("consultor_morada", PAG.getJTextField_ConsMorada(), null));
        Campos.add(new CHCampo_Text("consultor_cod_postal", PAG.getJTextField_ConsCodPostal(), CFLib.VLD_COD_POSTAL));
        Campos.add(new CHCampo_Text("consultor_loc_postal", PAG.getJTextField_ConsLocPostal(), null));
        Campos.add(new CHCampo_Text("consultor_contacto", PAG.getJTextField_ConsContacto(), null));
        Campos.add(new CHCampo_Text("consultor_telefone", PAG.getJTextField_ConsTelefone(), null));
        Campos.add(new CHCampo_Text("consultor_email", PAG.getJTextField_ConsEmail(), CFLib.VLD_EMAIL));
        Campos.add(new CHCampo_Text("tecnico_nome", PAG.getJTextField_NomeTecnico(), null));
        Campos.add(new CHCampo_Text("tecnico_habilitacoes", PAG.getJTextField_HabTecnico(), null));
        
    }
   
    /**
     * Reacts to a change of one field tag; the separate if blocks never overlap because tag is a
     * single value, and the nome branch returns right after relabelling the frames.
     */
    @Override void on_update(String tag) { // called after updating this tag
        
        // The page's individual mode follows the Colectiva checkbox rather than the raw field
        // value, and LocalInv's UI is refreshed first.
        if (tag.equals("pessoa_sc")) { // SINGULAR/COLECTIVA
            CBData.LocalInv.updateUI();
            PAG.set_individual(!PAG.getJCheckBox_Colectiva().isSelected());
       
        } if (tag.equals("concelho")) {
            // The concelho code drives the location fields: its NUTS II and NUTS III codes come
            // from the Concelhos table, and their descriptions from the NUTS_II and NUTS_III
            // tables.
            String concelho = getByName("concelho").getStringValue();
            if (concelho.length() > 0) {
                String nuts_ii = CTabelas.Concelhos.lookup(0, concelho, 5);
                String nuts_iii = CTabelas.Concelhos.lookup(0, concelho, 2);  
                // The first two characters of a concelho code are taken as its distrito code, so a
                // concelho "0312" sets distrito to "03".
                getByName("distrito").setStringValue(concelho.substring(0, 2));
                getByName("nuts_ii").setStringValue(nuts_ii);
                getByName("nuts_ii_d").setStringValue(CTabelas.NUTS_II.getDesign(nuts_ii));
                getByName("nuts_iii").setStringValue(nuts_iii);
                getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));
            } else {
                // An empty concelho clears the four NUTS fields but leaves distrito as it is.
                getByName("nuts_iii_d").setStringValue("");
                getByName("nuts_iii").setStringValue("");
                getByName("nuts_ii_d").setStringValue("");
                getByName("nuts_ii").setStringValue("");
            }
        
        } if (tag.equals("distrito")) {    
            // Keeps the concelho combo, which is filled from the ConcelhosF1 table, in line with
            // the chosen distrito.
            String distrito = getByName("distrito").getStringValue();
            String concelho = getByName("concelho").getStringValue();
            if (distrito.length() == 0) {
                // With no distrito the filter is removed and the full concelho list is restored.
                CTabelas.ConcelhosF1.clear_filter();
                CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
            } else if (concelho.length() == 0 || !distrito.equals(concelho.substring(0, 2))) {
                // Filtering happens only when no concelho is set or when it lies in another
                // distrito; if the current concelho already starts with this distrito code, as
                // when the concelho branch has just derived it, the list is not rebuilt.
                CTabelas.ConcelhosF1.set_filter(3, distrito);
                CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
            }
            
        } if (tag.equals("beneficiario")) {
                // The beneficiario's type comes from the Beneficiario table; an empty type skips
                // the whole branch and leaves every dependent setting untouched.
                String Tipo = CTabelas.Beneficiario.lookup(0,getByName(tag).v,2);
                if(!Tipo.equals("")){
                    // Type "S" lets the user enter Nassociados and "N" locks it; any other type
                    // leaves its editability as it was.
                    if(Tipo.equals("S")){
                        PAG.getJTextField_Nassociados().setEditable(true);
                        }
                    else if(Tipo.equals("N")){
                            PAG.getJTextField_Nassociados().setEditable(false);
                         }
                    String selected = getByName(tag).v;
                    // Code "09" marks the promoter as singular and locks the activity start date,
                    // which validar then does not require because it checks dataInit only when
                    // Colectiva is selected; every other code marks it as colectiva. The Doc1
                    // flags doc_1000, doc_1001 and doc_1006 are set to match, but only once Doc1
                    // has started.
                    if (selected.equals("09")) {
                        PAG.getJCheckBox_Singular().setSelected(true);
                        PAG.getJCheckBox_Colectiva().setSelected(false);
                        PAG.getJTextField_initActiv().setEditable(false);
                        
                        if (CBData.Doc1.started) {
                            CBData.Doc1.getByName("doc_1000").setStringValue("1");
                            CBData.Doc1.getByName("doc_1001").setStringValue("0");
                            CBData.Doc1.getByName("doc_1006").setStringValue("0");
                        }
                    } else {
                        PAG.getJCheckBox_Singular().setSelected(false);
                        PAG.getJCheckBox_Colectiva().setSelected(true);
                        PAG.getJTextField_initActiv().setEditable(true);
                        
                        if (CBData.Doc1.started) {
                            CBData.Doc1.getByName("doc_1000").setStringValue("0");
                            CBData.Doc1.getByName("doc_1001").setStringValue("1");
                            CBData.Doc1.getByName("doc_1006").setStringValue("1");
                        }
                    }
                    
                    // Only code "01" keeps the Operacao ZIF data; any other code clears temZif and
                    // botaoAnexo and disables the ZIF button on the Operacao page.
                    if (!selected.equals("01")) {
                        CBData.Operacao.getByName("temZif").clear();
                        CBData.Operacao.getByName("botaoAnexo").clear();
                        
                        Frame_Operacao PAG2 = (Frame_Operacao) fmeFrame.Paginas.getPage("Operacao");
                        PAG2.getJButtonZIF().setEnabled(false);
                    }
                    if (selected.equals("01")) {
                        // For "01" temZif is forced to "1", so the ZIF button is enabled exactly
                        // when temPGF is "0".
                        CBData.Operacao.getByName("temZif").setStringValue("1");
                        if(CBData.Operacao.getByName("temZif").v.equalsIgnoreCase("1") && CBData.Operacao.getByName("temPGF").v.equalsIgnoreCase("0")){
                            Frame_Operacao PAG2 = (Frame_Operacao) fmeFrame.Paginas.getPage("Operacao");
                            PAG2.getJButtonZIF().setEnabled(true);
                        }
                        CBData.Doc1.getByName("doc_1081").setStringValue("1");
                        CBData.Doc1.getByName("doc_1082").setStringValue("1");
                    } else {
                        CBData.Doc1.getByName("doc_1081").setStringValue("0");
                        CBData.Doc1.getByName("doc_1082").setStringValue("0");
                    }
                    // As with doc_1081 and doc_1082 for "01", each pair of Doc1 flags is "1" only
                    // for its own code ("06" here, "02" below) and "0" otherwise, so switching
                    // code turns off the previous code's pair.
                    if (selected.equals("06")) {
                        CBData.Doc1.getByName("doc_1071").setStringValue("1");
                        CBData.Doc1.getByName("doc_1072").setStringValue("1");
                    } else {
                        CBData.Doc1.getByName("doc_1071").setStringValue("0");
                        CBData.Doc1.getByName("doc_1072").setStringValue("0");
                    }
                    if (selected.equals("02")) {
                        CBData.Doc1.getByName("doc_1121").setStringValue("1");
                        CBData.Doc1.getByName("doc_1122").setStringValue("1");
                    } else {
                        CBData.Doc1.getByName("doc_1121").setStringValue("0");
                        CBData.Doc1.getByName("doc_1122").setStringValue("0");
                    }
                } 
        } 
            
        // Only once CBData.Grupo has started is the promoter name added to each loaded frame's
        // page label; for the name "ABC" a label becomes its get_text() value followed by "   [
        // ABC ]", and an empty name restores the plain text.
        if (tag.equals("nome") && CBData.Grupo.started) {
            String nome = getByName("nome").v;
            if (nome.length () > 0)
                nome = "   [ " + nome + " ]";
            
            for (int i = 0; i < fmeFrame.Load.size(); i++) {
                DefaultFrame df =  fmeFrame.Load.elementAt(i).frame;
                // Frames that have no page label are skipped.
                if (df.jLabel_PAG != null)
                    df.jLabel_PAG.setText(df.get_text() + nome);
            }return;
        }
    }
    @Override
    String on_xml(String tag) { // called when generating xml for that tag

       // Only concelho, distrito and beneficiario get extra XML, each through on_xml_d with the
       // table that matches its code; any other tag adds the empty string.
       if (tag.equals("concelho")) 
            return on_xml_d(tag, CTabelas.Concelhos);
       else if (tag.equals("distrito")) 
            return on_xml_d(tag, CTabelas.Distritos);
       else if (tag.equals("beneficiario")) 
            return on_xml_d(tag, CTabelas.Beneficiario);
        return "";
    }    
    /**
     * Checks the mandatory promoter fields; a null group is replaced by a new one titled for this
     * section, otherwise messages go into the caller's group, which is returned either way.
     */
    CHValid_Grp validar (CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Identificação do Promotor");
        
        this.extract();
        
        if (getByName("nif").isEmpty())
            err_list.add_msg(new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o"));
       if (getByName("nome").isEmpty())
            err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
       if (getByName("morada").isEmpty())
           err_list.add_msg(new CHValid_Msg("morada", "Morada (Sede Social) - %o"));
        if (getByName("localidade").isEmpty())
            err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
        if (getByName("cod_postal").isEmpty())
            err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
        if (getByName("loc_postal").isEmpty())
            err_list.add_msg(new CHValid_Msg("loc_postal", 
                "Código Postal (localidade) - %o"));
         if (getByName("distrito").isEmpty())
            err_list.add_msg(new CHValid_Msg("distrito", 
                "Distrito - %o"));
        if (getByName("concelho").isEmpty())
            err_list.add_msg(new CHValid_Msg("concelho", 
                "Concelho - %o")); 
        if (getByName("telefone").isEmpty())
            err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));
        if (getByName("email").isEmpty())
            err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
        
        if (getByName("beneficiario").isEmpty())
            err_list.add_msg(new CHValid_Msg("beneficiario", "Beneficiário (tipo) - %o"));
        
        // Nassociados is required unless the beneficiario type is "N", so it is also required when
        // the type lookup returns an empty string.
        String s = CTabelas.Beneficiario.lookup(0,getByName("beneficiario").v,2);
        if (!s.equalsIgnoreCase("N"))   
            if (getByName("Nassociados").isEmpty())
                err_list.add_msg(new CHValid_Msg("Nassociados", "Nº de associados/aderentes - %o"));
        // dataInit is required only for a colectiva promoter, which matches on_update locking that
        // field for code "09".
        if (getByName("dataInit").isEmpty() && PAG.getJCheckBox_Colectiva().isSelected())
                err_list.add_msg(new CHValid_Msg("dataInit", "Data de Início da Actividade - %o"));
        if (getByName("tem_cons").isEmpty())
                err_list.add_msg(new CHValid_Msg("tem_cons", "O pedido de apoio foi elaborado por uma entidade consultora - %o"));
        if (getByName("pessoa").isEmpty())
                err_list.add_msg(new CHValid_Msg("pessoa", "Definição de pessoa Publica ou Privada - %o"));
        
        return err_list;
    }
    /**
     * Consultant and technician fields are required only when tem_cons holds "1"; any other value,
     * including empty, adds no message here, while validar reports an empty tem_cons.
     */
    CHValid_Grp validar2 (CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Entidade consultora responsável pela elaboração do pedido de apoio");
        
        this.extract();
        if (getByName("tem_cons").v.equals("1")) {
            if (getByName("consultor_nif").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_nif", "Nº de Identificação Social do Consultor - %o"));
            if (getByName("consultor_nome").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_nome", "Nome ou Designação Social do Consultor - %o"));
            if (getByName("consultor_morada").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_morada", "Morada (Sede Social) do Consultor - %o"));
            if (getByName("consultor_cod_postal").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_cod_postal", "Código Postal do Consultor - %o"));
            if (getByName("consultor_loc_postal").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_loc_postal", 
                    "Código Postal (localidade) do Consultor - %o"));
            if (getByName("consultor_contacto").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_contacto", "Contacto do Consultor - %o"));
            if (getByName("consultor_telefone").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_telefone", "Telefone do Consultor - %o"));
            if (getByName("consultor_email").isEmpty())
                err_list.add_msg(new CHValid_Msg("consultor_email", "E-mail do Consultor - %o"));
            if (getByName("tecnico_nome").isEmpty())
                err_list.add_msg(new CHValid_Msg("tecnico_nome", "Nome do técnico responsável - %o"));    
            if (getByName("tecnico_habilitacoes").isEmpty())
                err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes", "Habilitações do responsável - %o"));
        }
        return err_list;
    }
    CHValid_Grp validar3 (CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Responsável pela Operação");
        // Unlike validar and validar2, no extract() call comes before these checks, so they test
        // the field values as last stored.
        if (getByName("resp_nome").isEmpty())
            err_list.add_msg(new CHValid_Msg("resp_nome", "Nome - %o"));
        if (getByName("resp_funcao").isEmpty())
            err_list.add_msg(new CHValid_Msg("resp_funcao", "Função - %o"));
        if (getByName("resp_telefone").isEmpty())
            err_list.add_msg(new CHValid_Msg("resp_telefone", "Telemóvel - %o"));
        if (getByName("resp_email").isEmpty())
            err_list.add_msg(new CHValid_Msg("resp_email", "E-mail - %o"));
 
        return err_list;
    }
  
}
