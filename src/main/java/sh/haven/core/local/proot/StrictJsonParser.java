/*
 * A strict recursive-descent JSON parser that turns one input string into JsonVal trees and
 * reports any deviation from standard JSON, with its character offset, through recipeError. The
 * class keeps a single cursor, pos. parseDocument calls parseValue, which looks at the next
 * character and hands off to the object, array, string, number or literal readers. The object and
 * array readers call parseValue again for each member. Each reader starts on its value's first
 * character and leaves pos just past the value. Trailing content, duplicate object keys, leading
 * zeros, trailing commas and unescaped control characters are all reported as errors. Numbers are
 * kept as their source text.
 */
package sh.haven.core.local.proot;

import java.util.ArrayList;
import java.util.LinkedHashMap;


import unnamed.Strings;

final class StrictJsonParser {
    /**
     * The complete input. pos is the index of the next unread character; every parse method shares
     * and advances it, and it never moves backward.
     */
    private final String src;
    private int pos;

    /**
     * The input must hold exactly one value with only whitespace around it. For example, "{} x"
     * parses the object, stops with pos at 3, and is reported as trailing content.
     */
    public final JsonVal parseDocument() {
        this.skipWs();
        JsonVal value = this.parseValue();
        this.skipWs();
        if (this.pos == this.src.length()) {
            return value;
        }
        RecipeErrorsKt.recipeError("Unexpected trailing JSON content at offset " + this.pos);
        return null;
    }

    /**
     * Only the first non-whitespace character picks the branch. Literals are then checked in full
     * by expectLiteral, so "tru" is reported there, not here.
     */
    private final JsonVal parseValue() {
        this.skipWs();
        if (this.pos >= this.src.length()) {
            RecipeErrorsKt.recipeError("Unexpected end of JSON at offset " + this.pos);
            return null;
        }
        char c = this.src.charAt(this.pos);
        if (c == '{') {
            return parseObject();
        }
        if (c == '[') {
            return parseArray();
        }
        if (c == '\"') {
            return new JsonStr(parseString());
        }
        if (c == 't') {
            expectLiteral("true");
            return new JsonBool(true);
        }
        if (c == 'f') {
            expectLiteral("false");
            return new JsonBool(false);
        }
        if (c == 'n') {
            expectLiteral("null");
            return JsonNull.INSTANCE;
        }
        // A lone '-' passes this check and is reported by parseNumber instead.
        if (c != '-' && (c < '0' || c > '9')) {
            throw new RecipeValidationException("Unexpected character '" + c + "' at offset " + this.pos);
        }
        return parseNumber();
    }

    /**
     * Called with pos on '{'. The LinkedHashMap keeps keys in source order.
     */
    private final JsonObj parseObject() {
        ++this.pos;
        this.skipWs();
        LinkedHashMap map = new LinkedHashMap();
        // Without this early exit the loop would require a key and reject "{}".
        if (this.pos < this.src.length() && this.src.charAt(this.pos) == '}') {
            ++this.pos;
            return new JsonObj(map);
        }
        while (true) {
            this.skipWs();
            if (this.pos >= this.src.length() || this.src.charAt(this.pos) != '\"') {
                RecipeErrorsKt.recipeError("Expected string object key at offset " + this.pos);
                return null;
            }
            String key = this.parseString();
            // Duplicates are reported before the value is parsed, at the offset just after the
            // key's closing quote.
            if (map.containsKey(key)) {
                RecipeErrorsKt.recipeError("Duplicate JSON key '" + key + "' at offset " + this.pos);
                return null;
            }
            this.skipWs();
            if (this.pos >= this.src.length() || this.src.charAt(this.pos) != ':') {
                RecipeErrorsKt.recipeError("Expected ':' after key '" + key + "' at offset " + this.pos);
                return null;
            }
            ++this.pos;
            map.put(key, this.parseValue());
            this.skipWs();
            if (this.pos >= this.src.length()) {
                RecipeErrorsKt.recipeError("Unterminated JSON object at offset " + this.pos);
                return null;
            }
            char c = this.src.charAt(this.pos);
            // After a comma the loop demands a quoted key, so a trailing comma such as {"a":1,} is
            // reported at the '}'.
            if (c == ',') {
                ++this.pos;
                continue;
            }
            if (c != '}') {
                RecipeErrorsKt.recipeError("Expected ',' or '}' in object at offset " + this.pos);
                return null;
            }
            ++this.pos;
            return new JsonObj(map);
        }
    }

    /**
     * Called with pos on '['. After a comma, parseValue meets ']' as an unexpected character, so
     * "[1,]" is rejected.
     */
    private final JsonArr parseArray() {
        ++this.pos;
        this.skipWs();
        ArrayList list = new ArrayList();
        if (this.pos < this.src.length() && this.src.charAt(this.pos) == ']') {
            ++this.pos;
            return new JsonArr(list);
        }
        while (true) {
            list.add(this.parseValue());
            this.skipWs();
            if (this.pos >= this.src.length()) {
                RecipeErrorsKt.recipeError("Unterminated JSON array at offset " + this.pos);
                return null;
            }
            char c = this.src.charAt(this.pos);
            if (c == ',') {
                ++this.pos;
                continue;
            }
            if (c != ']') {
                RecipeErrorsKt.recipeError("Expected ',' or ']' in array at offset " + this.pos);
                return null;
            }
            ++this.pos;
            return new JsonArr(list);
        }
    }

    /**
     * Called with pos on '-' or a digit. It checks the JSON number grammar without converting and
     * returns the exact source slice. For example, "-12.5e+3," yields "-12.5e+3" and leaves pos on
     * the ','.
     */
    private final JsonNum parseNumber() {
        int start = this.pos;
        if (this.src.charAt(this.pos) == '-') {
            ++this.pos;
        }
        // A '-' followed by the end of input or a non-digit falls through to the final
        // malformed-number error.
        if (this.pos < this.src.length()) {
            char first = this.src.charAt(this.pos);
            if (first >= '0' && first <= '9') {
                // Integer part: a single '0' or a run of digits not starting with '0'.
                if (this.src.charAt(this.pos) == '0') {
                    // "0", "0.5" and "0e1" are accepted, but "012" is rejected because a digit
                    // follows the zero.
                    if (++this.pos < this.src.length()) {
                        char next = this.src.charAt(this.pos);
                        if (next >= '0' && next <= '9') {
                            RecipeErrorsKt.recipeError("Leading zero in JSON number at offset " + start);
                            return null;
                        }
                    }
                } else {
                    while (this.pos < this.src.length()) {
                        char digit = this.src.charAt(this.pos);
                        if (digit < '0' || digit > '9') {
                            break;
                        }
                        ++this.pos;
                    }
                }
                // A fraction needs at least one digit after the '.', so "1." and "1.e5" are both
                // rejected.
                if (this.pos < this.src.length() && this.src.charAt(this.pos) == '.') {
                    if (++this.pos >= this.src.length()) {
                        RecipeErrorsKt.recipeError("Malformed fraction in JSON number at offset " + start);
                        return null;
                    }
                    char digit = this.src.charAt(this.pos);
                    if (digit < '0' || digit > '9') {
                        RecipeErrorsKt.recipeError("Malformed fraction in JSON number at offset " + start);
                        return null;
                    }
                    while (this.pos < this.src.length()) {
                        char d = this.src.charAt(this.pos);
                        if (d < '0' || d > '9') {
                            break;
                        }
                        ++this.pos;
                    }
                }
                // The exponent takes an optional sign and then at least one digit, so "1e" and
                // "1e+" are rejected.
                if (this.pos < this.src.length() && (this.src.charAt(this.pos) == 'e' || this.src.charAt(this.pos) == 'E')) {
                    ++this.pos;
                    if (this.pos < this.src.length() && (this.src.charAt(this.pos) == '+' || this.src.charAt(this.pos) == '-')) {
                        ++this.pos;
                    }
                    if (this.pos >= this.src.length()) {
                        RecipeErrorsKt.recipeError("Malformed exponent in JSON number at offset " + start);
                        return null;
                    }
                    char digit = this.src.charAt(this.pos);
                    if (digit < '0' || digit > '9') {
                        RecipeErrorsKt.recipeError("Malformed exponent in JSON number at offset " + start);
                        return null;
                    }
                    while (this.pos < this.src.length()) {
                        char d = this.src.charAt(this.pos);
                        if (d < '0' || d > '9') {
                            break;
                        }
                        ++this.pos;
                    }
                }
                return new JsonNum(this.src.substring(start, this.pos));
            }
        }
        RecipeErrorsKt.recipeError("Malformed JSON number at offset " + start);
        return null;
    }

    /**
     * Called with pos on the opening quote. It returns the decoded content and leaves pos just
     * after the closing quote.
     */
    private final String parseString() {
        ++this.pos;
        StringBuilder sb = new StringBuilder();
        while (this.pos < this.src.length()) {
            char decoded;
            char ch = this.src.charAt(this.pos++);
            if (ch == '\"') {
                return sb.toString();
            }
            // Raw characters below U+0020, such as a literal newline, must be written as escapes.
            if (ch < ' ') {
                RecipeErrorsKt.recipeError("Unescaped control character in JSON string at offset " + (this.pos - 1));
                return null;
            }
            if (ch != '\\') {
                sb.append(ch);
                continue;
            }
            if (this.pos >= this.src.length()) {
                RecipeErrorsKt.recipeError("Unterminated escape in JSON string");
                return null;
            }
            char escape = this.src.charAt(this.pos++);
            // These three escapes stand for themselves, so they are appended without a lookup.
            if (escape == '\"' || escape == '/' || escape == '\\') {
                sb.append(escape);
                continue;
            }
            if (escape == 'b') {
                decoded = '\b';
            } else if (escape == 'f') {
                decoded = '\f';
            } else if (escape == 'n') {
                decoded = '\n';
            } else if (escape == 'r') {
                decoded = '\r';
            } else if (escape == 't') {
                decoded = '\t';
            } else {
                if (escape != 'u') {
                    int escStart = this.pos - 1;
                    throw new RecipeValidationException("Invalid JSON escape '\\" + escape + "' at offset " + escStart);
                }
                if (this.pos + 4 > this.src.length()) {
                    RecipeErrorsKt.recipeError("Short \\uXXXX escape at offset " + this.pos);
                    return null;
                }
                String hex = this.src.substring(this.pos, this.pos + 4);
                Integer code = Strings.toIntOrNull(16, hex);
                // A hex group starting with '+' or '-' is rejected even when it parses as a
                // number.
                if (code == null || hex.charAt(0) == '+' || hex.charAt(0) == '-') {
                    RecipeErrorsKt.recipeError("Invalid \\u" + hex + " escape at offset " + this.pos);
                    return null;
                }
                this.pos += 4;
                decoded = (char) code.intValue();
            }
            sb.append(decoded);
        }
        RecipeErrorsKt.recipeError("Unterminated JSON string");
        return null;
    }

    /**
     * On a match, pos moves past the literal; otherwise the error is reported and pos stays where
     * it was.
     */
    private final void expectLiteral(String literal) {
        if (Strings.regionMatches(this.pos, this.src, literal, false)) {
            this.pos += literal.length();
        } else {
            RecipeErrorsKt.recipeError("Expected '" + literal + "' at offset " + this.pos);
        }
    }

    /**
     * Only the four JSON whitespace characters are skipped. Any other character is left for the
     * caller, which rejects it.
     */
    private final void skipWs() {
        block3: while (this.pos < this.src.length()) {
            switch (this.src.charAt(this.pos)) {
                case '\t': 
                case '\n': 
                case '\r': 
                case ' ': {
                    ++this.pos;
                    continue block3;
                }
            }
            break;
        }
    }

    /**
     * pos starts at 0 and is never reset, so each parser instance reads a single input once.
     */
    public StrictJsonParser(String src) {
        this.src = src;
    }
}
