package fme;

import java.math.BigDecimal;

/**
 * Number helpers shared by the registos and tables.
 */
class _lib {

    // Accepts "." or "," as the decimal mark; empty or bad text gives 0.
    static double to_double(String s) {
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // A whole number is written without decimals (4.0 gives "4"), any other with up to two.
    static String to_string(double d) {
        return BigDecimal.valueOf(Math.round(d * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    // Nearest whole number.
    static double round(double d) {
        return Math.round(d);
    }
}
