/*
 * Builds validation messages, each tied to a field tag or, with row and column set, to a table
 * cell, and replaces the %o marker with the mandatory-fill text.
 */
package fme;

/**
 * One validation message, tied to a field tag or to a table cell.
 */
class CHValid_Msg {
    String tag = "";
    String msg = "";
    /**
     * Row and col stay -1 for a message tied to a field rather than a cell.
     */
    int row = -1;
    int col = -1;

    static String expand(String s) {
        return s.replace("%o", "Preenchimento obrigatório");
    }

    CHValid_Msg(String tag, String msg) {
        this.tag = tag;
        this.msg = expand(msg);
    }

    CHValid_Msg(String tag, String msg, int row, int col) {
        this(tag, msg);
        this.row = row;
        this.col = col;
    }

    CHValid_Msg(TabError e) {
        this("", e.msg("Linha %L: %T - %o"), e.row, e.col);
    }

    CHValid_Msg(TabError e, String msg) {
        this("", e.msg("Linha %L: ") + expand(msg), e.row, e.col);
    }
}
