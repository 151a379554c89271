/*
 * Stores a JSON number as its unparsed text so each caller picks the conversion it needs.
 * toExactInt rejects fractions and exponents, and both conversions report failures through
 * recipeError, prefixed with the caller's location.
 */
package sh.haven.core.local.proot;

import java.util.List;


import unnamed.StringUtils;
import unnamed.Strings;
import kotlin.text.StringsKt;
import unnamed.HexParser;

/**
 * JSON number, held as its verbatim source text. Callers convert via
 * [toExactInt] or [toDouble].
 */
final class JsonNum implements JsonVal {
    private final String raw;

    public JsonNum(String s) {
        s.getClass();
        raw = s;
    }

    @Override
    public List<JsonVal> asArray(String at) {
        return JsonVal.super.asArray(at);
    }

    @Override
    public JsonObj asObject(String at) {
        return JsonVal.super.asObject(at);
    }

    @Override
    public String asString(String at) {
        return JsonVal.super.asString(at);
    }

    public String getRaw() {
        return raw;
    }

    /**
     * Any '.', 'e' or 'E' marks a non-integer, even a whole value such as "1e3" or "2.0". In that
     * case the method reports "expected integer" instead of rounding.
     */
    public int toExactInt(String at) {
        at.getClass();
        if (!StringUtils.contains(raw, '.') && !StringUtils.contains(raw, 'e') && !StringUtils.contains(raw, 'E')) {
            Integer i = HexParser.parseIntOrNull(raw);
            // A null from parseIntOrNull leads to the out-of-range error. For example,
            // "99999999999" has no '.' or 'e' but fails to parse.
            if (i != null) return i.intValue();

            RecipeErrorsKt.recipeError(Strings.concat(at, ": integer out of range '", raw, "'"));
            // The 0 is returned only if recipeError returns normally.
            return 0;
        }

        RecipeErrorsKt.recipeError(Strings.concat(at, ": expected integer, got '", raw, "'"));
        return 0;
    }

    public double toDouble(String at) {
        at.getClass();
        Double d = StringsKt.toDoubleOrNull(raw);
        if (d != null) return d.doubleValue();

        RecipeErrorsKt.recipeError(Strings.concat(at, ": invalid number '", raw, "'"));
        return 0.0;
    }
}
