package sh.haven.core.local.proot;

import java.util.List;

/**
 * A value read by StrictJsonParser. The conversions check the kind and report a mismatch as a
 * RecipeValidationException naming the path, e.g. "packs[0]: expected object".
 */
interface JsonVal {

    default List<JsonVal> asArray(String at) {
        if (this instanceof JsonArr) return ((JsonArr) this).getItems();
        throw new RecipeValidationException(at + ": expected array");
    }

    default JsonObj asObject(String at) {
        if (this instanceof JsonObj) return (JsonObj) this;
        throw new RecipeValidationException(at + ": expected object");
    }

    default String asString(String at) {
        if (this instanceof JsonStr) return ((JsonStr) this).getValue();
        throw new RecipeValidationException(at + ": expected string");
    }
}
