/*
 * Binds the IVA regime section of the IdPromotor page, switches IVA display on dependent pages and
 * recalculates totals as values change, and checks that a regime is chosen. The taxa and pro_rata
 * fields are both bound to the same Taxa text field.
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto {
    @Override
    public String getPagina() {
        return "IdPromotor";
    }
    Frame_IdPromotor PAG = null;

    
    CBRegisto_RegimeIva () {
        tag = "RegimeIva";
        
        PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
        if (PAG == null) return;
        started = true;
        
        Campos.add(new CHCampo_Text("taxa", PAG.getJTextField_Taxa(), CFLib.VLD_PERC, this));
        
        // Seven regime values, one per checkbox, in the order the checkboxes are added below.
        String opt7[] = {"0", "1", "2", "3", "4", "5", "6"};
        CHCampo_Opt iva = new CHCampo_Opt("regime_iva", opt7, this);
        iva.addComponent(PAG.getJCheckBox_AR());
        iva.addComponent(PAG.getJCheckBox_RN());
        iva.addComponent(PAG.getJCheckBox_PR());
        iva.addComponent(PAG.getJCheckBox_art2());
        iva.addComponent(PAG.getJCheckBox_art9());
        iva.addComponent(PAG.getJCheckBox_art53());
        iva.addComponent(PAG.getJCheckBox_artSemIva());
        iva.dummy = PAG.jCheckBox_IvaClear;
        Campos.add(iva);
        
        // pro_rata shares the Taxa widget with taxa; its changes drive the total recalculation in
        // on_update.
        Campos.add(new CHCampo_Text("pro_rata", PAG.getJTextField_Taxa(), CFLib.VLD_PERC, this));
        
    }
    /**
     * After the base clear, the Taxa field and its label are hidden, so validar then skips the
     * taxa check.
     */
    @Override void clear() {
        super.clear();
        PAG.getJTextField_Taxa().setVisible(false);
        PAG.getJLabel_Taxa().setVisible(false);
    }
    

    @Override void on_update(String tag) { // called after updating this tag
        // A new pro_rata value recalculates the Intervencoes, Infraestruturas and OCE totals.
        if (tag.equals("pro_rata")) {
          CBData.Intervencoes.calcTotal();
          CBData.Infraestruturas.calcTotal();
          CBData.OCE.calcTotal();
        }
        // Regimes "1" and "5" hide the IVA columns on the Intervencoes and Financ pages and set
        // Doc1's doc_1005 to "0"; regimes "0" to "4" show them and set it to "1"; "6" or an empty
        // value changes nothing.
        if (tag.equals("regime_iva")) {
            if (getByName("regime_iva").getStringValue().equalsIgnoreCase("1") ||
                getByName("regime_iva").getStringValue().equalsIgnoreCase("5")) {
                Frame_Intervencoes PAG_Intervencoes = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
                PAG_Intervencoes.showIVA = false;
                Frame_Financ PAG_Financ = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
                PAG_Financ.showIVA = false;
                
                CBData.FinancInd.updateUI();
                CBData.Intervencoes.updateUI();
                CBData.IntervencoesR.updateUI();
                CBData.Infraestruturas.updateUI();
                CBData.OCE.updateUI();
                
                
             if (CBData.Doc1.started)
                  CBData.Doc1.getByName("doc_1005").setStringValue("0");
            } else if (getByName("regime_iva").getStringValue().equalsIgnoreCase("0") ||
                getByName("regime_iva").getStringValue().equalsIgnoreCase("2") ||
                getByName("regime_iva").getStringValue().equalsIgnoreCase("3") ||
                getByName("regime_iva").getStringValue().equalsIgnoreCase("4")) {
                // These regimes show the IVA columns again, which regime "1" or "5" may have hidden.
                Frame_Intervencoes PAG_Intervencoes = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
                PAG_Intervencoes.showIVA = true;
                Frame_Financ PAG_Financ = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
                PAG_Financ.showIVA = true;
                CBData.FinancInd.updateUI();
                CBData.Intervencoes.updateUI();
                CBData.IntervencoesR.updateUI();
                CBData.Infraestruturas.updateUI();
                CBData.OCE.updateUI();
             if (CBData.Doc1.started)
                  CBData.Doc1.getByName("doc_1005").setStringValue("1");
            }
        }
        return;

    }
    CHValid_Grp validar (CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Enquadramento do Regime do IVA");
        
        this.extract();
        
        if (getByName("regime_iva").isEmpty())
            err_list.add_msg(new CHValid_Msg("regime_iva", "Tem que escolher o regime de IVA - %o"));
        // The taxa message is filed under the regime_iva tag and is checked only while the Taxa
        // field is visible.
        if(PAG.getJTextField_Taxa().isVisible() && PAG.getJTextField_Taxa().getText().isEmpty())
            err_list.add_msg(new CHValid_Msg("regime_iva", "Tem indicar a taxa do IVA - %o"));
            
      
        return err_list;
    }
    
  
}
