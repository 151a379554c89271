/*
 * Holds one parsed JSON boolean. The as* conversions delegate to JsonVal's defaults, and
 * JsonObj.optBoolean unwraps the value through getValue.
 */
package sh.haven.core.local.proot;

import java.util.List;

/** JSON boolean. */
final class JsonBool implements JsonVal {
    private final boolean value;

    public JsonBool(boolean flag) {
        value = flag;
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

    public boolean getValue() {
        return value;
    }
}
