package fme;

/**
 * An investment table (Intervencoes, IntervencoesR, Infraestruturas, OCE on page Intervencoes,
 * FinancInd on page Financ): rows of a designation, a value and its IVA, and their total.
 */
class CBTabela_Inv extends CBTabela {

    String pagina;
    Frame_Intervencoes PAG = null;
    // Editor of the local column of Intervencoes, filled from CTabelas.EstabFlor.
    SteppedComboBox cboEstabs = new SteppedComboBox();

    public String getPagina() { return pagina; }

    CBTabela_Inv(String tag, String pagina) {
        this.tag = tag;
        this.pagina = pagina;
        PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage(pagina);
        if (PAG == null) {
            return;
        }
        started = true;
        updateUI();
        init_dados(8);
    }

    // Shows the IVA column only while the page's showIVA is true.
    void updateUI() {
        if (!started) return;
        boolean local = tag.equals("Intervencoes");
        cols = new CHTabColModel[] {
            new CHTabColModel("n_local", "Local", local, true, local, null),
            new CHTabColModel("designacao", "Designação", true, true, true, null),
            new CHTabColModel("valor", "Valor (€)", true, true, true, CFLib.VLD_VALOR_0),
            new CHTabColModel("iva", "IVA (€)", true, true, PAG.showIVA, CFLib.VLD_VALOR_0),
            new CHTabColModel("total", "Total (€)", true, false, true, null)};
        init_handler(PAG.tabelas.get(tag));
        handler.width = 740;
        if (local) {
            handler.set_col_comboF(0, 0.1, cboEstabs, CTabelas.EstabFlor, 1, 100);
        }
        handler.set_col_text(1, local ? 0.45 : 0.55, "L");
        handler.set_col_text(2, 0.15, "R");
        if (PAG.showIVA) {
            handler.set_col_text(3, 0.15, "R");
        }
        handler.set_col_text(4, 0.15, "R");
        calcTotal();
    }

    void _filter_populate_estabflor(SteppedComboBox cbo, int row) {
        CTabelas.EstabFlor.refresh();
        CTabelas.EstabFlor._populateComboBox(cbo, getColValue("n_local", row));
    }

    void on_update(String col, int row, String v) {
        if (col.equals("valor") || col.equals("iva")) {
            calcTotal();
        }
    }

    // Each row's total is its value plus the part of its IVA left after the pro-rata (the IVA is
    // left out while hidden); the page shows the table's sum.
    void calcTotal() {
        if (!started) return;
        double pro_rata = _lib.to_double(CBData.RegimeIva.getByName("pro_rata").v);
        double soma = 0;
        for (int i = 0; i < dados.size(); i++) {
            String valor = getColValue("valor", i);
            String iva = getColValue("iva", i);
            double t = _lib.to_double(valor) + (PAG.showIVA ? _lib.to_double(iva) * (100 - pro_rata) / 100 : 0);
            setColValue("total", i, (valor + iva).length() == 0 ? "" : _lib.to_string(t));
            soma += t;
        }
        PAG.totais.get(tag).setText("Total: " + _lib.to_string(soma) + " €");
        handler.j.repaint();
    }
}
