package fme;

import java.util.Vector;

/**
 * Base of the registos: a tag and the fields of one part of the form.
 */
class CBRegisto {
    String tag = "";
    boolean started = false;
    Vector<CHCampo> Campos = new Vector<CHCampo>();

    public String getPagina() { return ""; }

    CHCampo getByName(String tag) {
        for (CHCampo c : Campos) {
            if (c.tag.equals(tag)) {
                return c;
            }
        }
        return null;
    }

    // Pulls every component's value into its field.
    void extract() {
        for (CHCampo c : Campos) {
            c.extract();
        }
    }

    void clear() {
        for (CHCampo c : Campos) {
            c.clear();
        }
    }

    void init() {}

    // Called after the user changed the field of that tag.
    void on_update(String tag) {}

    // The XML of a tag that is not written as a plain element; "" for a plain one.
    String on_xml(String tag) { return ""; }

    // The code element and a <tag_d> element with its description in the table t.
    String on_xml_d(String tag, CTabela t) {
        String v = getByName(tag).v;
        return elem(tag, v) + elem(tag + "_d", t.getDesign(v));
    }

    CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }

    String xml() {
        StringBuilder s = new StringBuilder("<" + tag + ">\n");
        for (CHCampo c : Campos) {
            String x = on_xml(c.tag);
            s.append(x.length() > 0 ? x : elem(c.tag, c.v)).append("\n");
        }
        return s.append("</" + tag + ">\n").toString();
    }

    static String elem(String tag, String v) {
        return "<" + tag + ">" + v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            + "</" + tag + ">";
    }
}
