package fme;

import java.awt.Rectangle;
import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * A combo whose list may be wider than the combo itself (popupWidth), as in a narrow table cell.
 */
class SteppedComboBox extends JComboBox<String> {
    int popupWidth = 0;

    SteppedComboBox() {
        setUI(new BasicComboBoxUI() {
            protected ComboPopup createPopup() {
                return new BasicComboPopup(comboBox) {
                    protected Rectangle computePopupBounds(int x, int y, int w, int h) {
                        return super.computePopupBounds(x, y, Math.max(w, popupWidth), h);
                    }
                };
            }
        });
    }

    void setPopupWidth(int w) {
        popupWidth = w;
    }
}
