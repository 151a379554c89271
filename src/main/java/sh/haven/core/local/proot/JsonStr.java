/*
 * Holds one parsed JSON string. The as* conversions delegate to JsonVal's defaults, and
 * JsonObj.optNullableString reads the text through getValue.
 */
package sh.haven.core.local.proot;

import java.util.List;

/** JSON string. */
final class JsonStr implements JsonVal {
    private final String value;

    public JsonStr(String s) {
        // Rejects a null string with NullPointerException.
        s.getClass();
        value = s;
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

    public String getValue() {
        return value;
    }
}
