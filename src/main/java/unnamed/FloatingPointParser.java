/*
 * Pre-checks floating-point text for Double.parseDouble. isValidFloatingPoint moves one index
 * through the trimmed string stage by stage: an optional sign, then a 0x hexadecimal mantissa,
 * decimal digits with an optional point, or the names NaN or Infinity, then an optional exponent
 * and an optional f or d suffix. parseDoubleOrNull returns null for text the check rejects or
 * parseDouble refuses.
 */
package unnamed;

public abstract class FloatingPointParser extends NumberParserBase {

    // Checks that the trimmed string is a decimal or hexadecimal floating-point literal, NaN or Infinity
    public static final boolean isValidFloatingPoint(String s) {
        int len = s.length() - 1; // index of the last character
        int i = 0;

        // Characters at or below the space code count as whitespace, as in String.trim; input that
        // is all blank is rejected just below.
        for (; i <= len && s.charAt(i) <= ' '; i++) {
        }

        if (i > len)
            return false;

        for (; len > i && s.charAt(len) <= ' '; len--) {
        }

        if (s.charAt(i) == '+' || s.charAt(i) == '-') {
            i++;
        }

        if (i > len) {
            return false;
        }
        int t;
        boolean is_hex = false;

        if (s.charAt(i) == '0') {
            t = i + 1;
            // A bare "0" is valid; a 0 followed by anything other than x falls through to the
            // decimal scan with i still on it.
            if (t > len)
                return true;
            // OR-ing with 0x20 folds ASCII upper case to lower, so both x and X match; the same
            // trick is used for hex digits, exponent markers and suffixes.
            if ((s.charAt(t) | 0x20) == 'x') {
                is_hex = true;
                i += 2;
                t = i;
                for (; t <= len; t++) {
                    char ch = s.charAt(t);
                    if (!(ch >= '0' && ch <= '9') &&
                        !((ch | 0x20) >= 'a' && (ch | 0x20) <= 'f'))
                        break;
                }

                boolean g1 = (i != t);
                boolean g2 = false;
                if (t <= len) {
                    if (s.charAt(t) == '.') {
                        t++;
                        int f = t;
                        for (; f <= len; f++) {
                            char ch = s.charAt(f);
                            if (!(ch >= '0' && ch <= '9') &&
                                !((ch | 0x20) >= 'a' && (ch | 0x20) <= 'f'))
                                break;
                        }
                        g2 = (t != f);
                        t = f;
                    }
                } else {
                    // a hexadecimal literal needs an exponent
                    t = -1;
                }

                // At least one hex digit is required before or after the point: "0x.p1" is
                // rejected, while "0x1.p1" passes.
                if (!(g1 || g2)) {
                    t = -1;
                }

                i = t;

                // A hexadecimal mantissa must be followed by an exponent, so reaching the end
                // here, as in "0x1A", fails.
                if (t == -1 || i > len) {
                    return false;
                }
            }
        }

        if (!is_hex) {
            t = i;

            for (; t <= len; t++) {
                char ch = s.charAt(t);
                if (!(ch >= '0' && ch <= '9')) {
                    break;
                }
            }

            boolean g1 = (i != t);

            if (t > len) {
                i = t;
            } else {
                boolean g2 = false;

                if (s.charAt(t) == '.') {
                    t++;

                    for (i = t; i <= len; i++) {
                        char ch = s.charAt(i);
                        if (!(ch >= '0' && ch <= '9')) {
                            break;
                        }
                    }

                    g2 = (t != i);
                } else {
                    i = t;
                }

                if (!g1 && !g2) {
                    String name = null;
                    // With no digits at all, the rest must be a special name: exactly 3 characters
                    // from i for NaN or 8 for Infinity, found at i by StringUtils.indexOf.
                    if (len == i + 2) {
                        name = "NaN";
                    } else if (len == i + 7) {
                        name = "Infinity";
                    }

                    if (name != null && StringUtils.indexOf(s, name, i, false) == i) {
                        i = len + 1;
                    } else {
                        i = -1;
                    }
                }
            }

            if (i == -1) {
                return false;
            }

            if (i > len) {
                return true;
            }
        }

        // The exponent marker is p for hex and e for decimal; it needs at least one digit after
        // its optional sign, so "1e" and "1e+" fail.
        if ((s.charAt(i) | 0x20) == (is_hex ? 'p' : 'e')) {
            i++;
            if (i > len) {
                return false;
            } else {
                if (s.charAt(i) == '+' || s.charAt(i) == '-') {
                    i++;
                    if (i > len) {
                        return false;
                    }
                }

                for (; i <= len; i++) {
                    char ch = s.charAt(i);
                    if (!(ch >= '0' && ch <= '9')) {
                        break;
                    }
                }

                if (i > len) {
                    return true;
                }
            }

            // One character may follow the exponent digits, and only an f or d suffix is accepted,
            // as in "1e5f".
            if (i == len) {
                switch (s.charAt(i) | 0x20) {
                    default:
                        return false;
                    case 'f':
                    case 'd':
                        return true;
                }
            }
        } else {
            if (!is_hex) {
                // Without an exponent only decimal text may end in a suffix, as in "1.5d";
                // anything else left over fails.
                switch (s.charAt(i) | 0x20) {
                    case 'f':
                    case 'd':
                        i++;
                        if (i > len) {
                            return true;
                        }
                        break;
                }
            }

            return false;
        }
        return false;
    }

    public static Double parseDoubleOrNull(final String str) {
        try {
            if (isValidFloatingPoint(str)) {
                return Double.parseDouble(str);
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }
}
