package fme;

/**
 * Base of the fields of a registo: a tag and its value v ("" when empty, never null).
 */
class CHCampo {
    String tag;
    String v = "";
    CBRegisto reg = null;

    CHCampo(String tag, CBRegisto reg) {
        this.tag = tag;
        this.reg = reg;
    }

    // Sets the value and shows it, without calling on_update.
    void setStringValue(String s) {
        v = (s == null) ? "" : s;
        show();
    }

    String getStringValue() { return v; }

    boolean isEmpty() { return v.length() == 0; }

    void clear() { setStringValue(""); }

    // Pulls the component's value into v.
    void extract() {}

    // Shows v in the component.
    void show() {}

    // Tells the registo, if any, that the user changed this field.
    void changed() {
        if (reg != null) {
            reg.on_update(tag);
        }
    }
}
