package fme;

/**
 * An error found in one cell of a table.
 */
class TabError {
    int row;
    int col;
    String title;

    TabError(int row, int col, String title) {
        this.row = row;
        this.col = col;
        this.title = title;
    }

    // %L is the row number as shown (row + 1), %T the column's title, %o the required-field text.
    String msg(String fmt) {
        return CHValid_Msg.expand(fmt.replace("%L", Integer.toString(row + 1)).replace("%T", title));
    }
}
