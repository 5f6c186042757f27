/*
 * Collects the operation-characterization answers spread over three text pages. These are five
 * yes/no options and an introduction text on "txt_proj_introducao", plus the objectives and
 * justification texts on two other pages. If any of the three pages is missing, the constructor
 * stops before setting started, so the fields are bound all together or not at all. Validation is
 * split by page, using fmeFrame.Paginas.getTag(). validar checks only the description text of
 * whichever of its two pages is currently shown. validar2 checks the five options and the
 * introduction text only while the introduction page is shown.
 */
package fme;

class CBRegisto_DescInd extends CBRegisto {

    CBRegisto_DescInd() {
        tag = "DescInd";

        Frame_Texto1B_2 P1 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("txt_proj_objectivos");
        if (P1 == null) { return; }
        Frame_Texto1B_2 P2 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("txt_proj_fundamentacao");
        if (P2 == null) { return; }
        Frame_Texto1B_4 PAG = (Frame_Texto1B_4)fmeFrame.Paginas.getPage("txt_proj_introducao");
        if (PAG == null) { return; }
        started = true;

        // These are the two values shared by all five options. validar2 treats "1" as a positive
        // answer and an empty value as unanswered.
        String[] opt2 = {"1","0"};

        // projectos de inovação
        CHCampo_Opt p1 = new CHCampo_Opt("p1", opt2, this);
        p1.addComponent(PAG.jCheckBox_p1s);
        p1.addComponent(PAG.jCheckBox_p1n);
        p1.dummy = PAG.jCheckBox_p1d;
        Campos.add(p1);

        CHCampo_Opt p2 = new CHCampo_Opt("p2", opt2, this);
        p2.addComponent(PAG.jCheckBox_p2s);
        p2.addComponent(PAG.jCheckBox_p2n);
        p2.dummy = PAG.jCheckBox_p2d;
        Campos.add(p2);

        CHCampo_Opt p3 = new CHCampo_Opt("p3", opt2, this);
        p3.addComponent(PAG.jCheckBox_p3s);
        p3.addComponent(PAG.jCheckBox_p3n);
        p3.dummy = PAG.jCheckBox_p3d;
        Campos.add(p3);

        CHCampo_Opt p4 = new CHCampo_Opt("p4", opt2, this);
        p4.addComponent(PAG.jCheckBox_p4s);
        p4.addComponent(PAG.jCheckBox_p4n);
        p4.dummy = PAG.jCheckBox_p4d;
        Campos.add(p4);

        CHCampo_Opt p5 = new CHCampo_Opt("p5", opt2, this);
        p5.addComponent(PAG.jCheckBox_p5s);
        p5.addComponent(PAG.jCheckBox_p5n);
        p5.dummy = PAG.jCheckBox_p5d;
        Campos.add(p5);

        // descricoes
        Campos.add(new CHCampo_TextArea("txt_proj_objectivos", P1.getJTextArea_Txt(), this));
        Campos.add(new CHCampo_TextArea("txt_proj_fundamentacao", P2.getJTextArea_Txt(), this));
        Campos.add(new CHCampo_TextArea("txt_proj_introducao", PAG.getJTextArea_Txt(), this));
    }
    
    CHValid_Grp validar(CHValid_Grp err_list) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização da Operação");
        }

        // The page tag is compared case-insensitively. A blank description on a page that is not
        // currently shown produces no message here.
        if (( fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_objectivos"))
            && getByName("txt_proj_objectivos").isEmpty() ) {
            err_list.add_msg(new CHValid_Msg("txt_proj_objectivos", "Descrição de Objectivos - %o"));
        }
        
        if (( fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_fundamentacao"))
            && getByName("txt_proj_fundamentacao").isEmpty() ) {
            err_list.add_msg(new CHValid_Msg("txt_proj_fundamentacao", "Fundamentação dos Investimentos - %o"));
        }

        return err_list;
    }


    CHValid_Grp validar2(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização da Operação");
        }

        if ( fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao")) {

            // The introduction text is required only when at least one of p1 to p5 holds "1". For
            // example, all five at "0" with an empty text gives no message, while p3 = "1" with an
            // empty text adds one.
            if ((
                getByName("p1").v.equalsIgnoreCase("1")
                || getByName("p2").v.equalsIgnoreCase("1")
                || getByName("p3").v.equalsIgnoreCase("1")
                || getByName("p4").v.equalsIgnoreCase("1")
                || getByName("p5").v.equalsIgnoreCase("1")
                ) && (  getByName("txt_proj_introducao").isEmpty() )) {

                err_list.add_msg(new CHValid_Msg("txt_proj_introducao", "Justificar as opções escolhidas - %o"));

            }

            // Each option left with an empty value gets its own message. A page with nothing
            // answered therefore yields exactly five messages: none comes from the text, since no
            // option holds "1".
            if (getByName("p1").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p1", "O projecto prevê a introdução de novos produtos - %o"));
            }
            if (getByName("p2").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p2", "O projecto prevê a introdução de novos processos - %o"));
            }
            if (getByName("p3").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p3", "O projecto prevê a introdução de novas tecnologias - %o"));
            }
            if (getByName("p4").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p4", "Outros indicadores (1) - %o"));
            }
            if (getByName("p5").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p5", "Outros indicadores (2) - %o"));
            }

        }
        return err_list;
    }

}
