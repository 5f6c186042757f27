/*
 * Adds five yes/no question rows above the inherited text area, which the constructor places at
 * y=200, under the justification label.
 */
package fme;

import javax.swing.JCheckBox;

/**
 * The introduction page: five yes/no questions (p1..p5), then the text that justifies them.
 */
class Frame_Texto1B_4 extends Frame_Texto1B_2 {

    /**
     * These initializers run after the Frame_Texto1B_2 constructor returns, so the boxes are added
     * after the text area. The rows are 25 pixels apart from y=40, and each question has a hidden
     * d box.
     */
    JCheckBox jCheckBox_p1s = box("Sim", 600, 40, 60), jCheckBox_p1n = box("Não", 670, 40, 60), jCheckBox_p1d = dummy();
    JCheckBox jCheckBox_p2s = box("Sim", 600, 65, 60), jCheckBox_p2n = box("Não", 670, 65, 60), jCheckBox_p2d = dummy();
    JCheckBox jCheckBox_p3s = box("Sim", 600, 90, 60), jCheckBox_p3n = box("Não", 670, 90, 60), jCheckBox_p3d = dummy();
    JCheckBox jCheckBox_p4s = box("Sim", 600, 115, 60), jCheckBox_p4n = box("Não", 670, 115, 60), jCheckBox_p4d = dummy();
    JCheckBox jCheckBox_p5s = box("Sim", 600, 140, 60), jCheckBox_p5n = box("Não", 670, 140, 60), jCheckBox_p5d = dummy();

    Frame_Texto1B_4(String titulo) {
        super(titulo, 200);
        label("O projecto prevê a introdução de novos produtos", 10, 40, 580);
        label("O projecto prevê a introdução de novos processos", 10, 65, 580);
        label("O projecto prevê a introdução de novas tecnologias", 10, 90, 580);
        label("Outros indicadores (1)", 10, 115, 580);
        label("Outros indicadores (2)", 10, 140, 580);
        label("Justificação das opções escolhidas:", 10, 175, 580);
    }
}
