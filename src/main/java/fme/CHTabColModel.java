package fme;

/**
 * One column of a CBTabela. Hidden columns hold codes and have no title.
 */
class CHTabColModel {
    String name;
    String title;
    boolean xml;
    boolean editable;
    boolean visible;
    CFLib.Validador vld;
    boolean is_check = false;

    CHTabColModel(String name, String title, boolean xml, boolean editable, boolean visible, CFLib.Validador vld) {
        this.name = name;
        this.title = title;
        this.xml = xml;
        this.editable = editable;
        this.visible = visible;
        this.vld = vld;
    }
}
