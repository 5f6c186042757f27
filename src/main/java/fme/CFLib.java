package fme;

import java.time.LocalDate;

/**
 * The validators of the text fields and table columns. Empty text is always valid.
 */
class CFLib {

    // The application years allowed.
    static final int ANO_INICIAL = 2026;
    static final int ANO_FINAL = 2027;

    static class Validador {
        String re;

        Validador(String re) { this.re = re; }

        boolean valida(String s) {
            return s.length() == 0 || (s.matches(re) && check(s));
        }

        boolean check(String s) { return true; }
    }

    // Four digits; the range is checked by CBRegisto_DadosGerais.validar.
    static class VLD_Ano extends Validador {
        public int ano_inicial = ANO_INICIAL;
        public int ano_final = ANO_FINAL;

        VLD_Ano() { super("\\d{4}"); }
    }

    static final VLD_Ano VLD_ANO_CAND = new VLD_Ano();

    static final Validador VLD_PERC = new Validador("\\d+([.,]\\d+)?") {
        boolean check(String s) { return _lib.to_double(s) <= 100; }
    };

    static final Validador VLD_VALOR_0 = new Validador("\\d+([.,]\\d+)?");

    static final Validador VLD_VALOR_S = new Validador("[-+]?\\d+([.,]\\d+)?");

    static final Validador VLD_INT = new Validador("\\d+");

    static final Validador VLD_DATA = new Validador("\\d{4}-\\d{2}-\\d{2}") {
        boolean check(String s) {
            try {
                LocalDate.parse(s);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }
    };

    // Nine digits, the last one the mod-11 check digit of the other eight.
    static final Validador VLD_NIF = new Validador("\\d{9}") {
        boolean check(String s) {
            int soma = 0;
            for (int i = 0; i < 8; i++) {
                soma += (s.charAt(i) - '0') * (9 - i);
            }
            int dig = 11 - soma % 11;
            return (dig >= 10 ? 0 : dig) == s.charAt(8) - '0';
        }
    };

    static final Validador VLD_COD_POSTAL = new Validador("\\d{4}-\\d{3}");

    static final Validador VLD_EMAIL = new Validador("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
}
