package fme;

/**
 * The financing table of the project.
 */
class Frame_Financ extends Frame_Intervencoes {

    Frame_Financ() {
        super("7. Financiamento", new String[] {"FinancInd"}, new String[] {"Fontes de financiamento"});
    }
}
