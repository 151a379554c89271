/*
 * Represents JSON null as a single shared value. JsonObj's optional getters compare against
 * INSTANCE with equals, so that comparison must hold for every JsonNull.
 */
package sh.haven.core.local.proot;

import java.util.List;

/** JSON null. */
final class JsonNull implements JsonVal {

    public static final JsonNull INSTANCE = new JsonNull();

    /**
     * The private constructor leaves INSTANCE as the only instance that code can create.
     */
    private JsonNull() {}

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

    @Override
    public boolean equals(Object o) {
        // Any JsonNull equals any other, which keeps equals consistent with the constant hashCode
        // below.
        if (this == o) {
            return true;
        }
        if (!(o instanceof JsonNull)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 765123612;
    }

    @Override
    public String toString() {
        return "JsonNull";
    }
}
