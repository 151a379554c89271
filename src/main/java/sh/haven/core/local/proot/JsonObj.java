/*
 * Wraps a parsed JSON object and gives recipe code typed access to its fields. Each getter takes a
 * key and a location string. The req* getters report a missing key, while the opt* getters treat a
 * missing key and JSON null alike as null. Type checks report through recipeError with a path such
 * as "recipe.port", so a failure names the field. reqString, reqObject and reqArray hand
 * conversion to the value's as* method, while the other getters check the concrete Json* class
 * themselves.
 */
package sh.haven.core.local.proot;

import java.util.List;
import java.util.Map;


import unnamed.Strings;

/** JSON object — key → value. */
final class JsonObj implements JsonVal {
    /**
     * The caller's map reference is kept as is, without a copy.
     */
    private final Map<String, JsonVal> entries;

    public JsonObj(Map<String, ? extends JsonVal> map) {
        map.getClass();
        entries = (Map<String, JsonVal>)map;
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

    public Map<String, JsonVal> getEntries() {
        return entries;
    }

    /**
     * A key that is present with a JSON null value is not treated as missing. It goes to
     * JsonNull.asString under the child location.
     */
    public String reqString(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        if (v != null) return v.asString(Strings.concatNamed(at, ".", key));

        // The missing-key message names the parent location and the key, for example "recipe:
        // missing 'id'". Type errors instead prefix "recipe.id".
        RecipeErrorsKt.recipeError(Strings.concat(at, ": missing '", key, "'"));
        return null;
    }

    /**
     * This getter checks for JsonNum directly, so a string such as "3306" is rejected as "expected
     * integer" rather than parsed.
     */
    public int reqInt(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        if (v != null) {
            JsonNum num;
            if (v instanceof JsonNum) {
                num = (JsonNum)v;
            } else {
                num = null;
            }
            // With at "recipe" and key "port", the value 3306 passes through toExactInt with
            // location "recipe.port" and returns 3306.
            if (num != null) return num.toExactInt(Strings.concatNamed(at, ".", key));

            RecipeErrorsKt.recipeError(Strings.concat(at, ".", key, ": expected integer"));
            return 0;
        }

        RecipeErrorsKt.recipeError(Strings.concat(at, ": missing '", key, "'"));
        return 0;
    }

    public JsonObj reqObject(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        if (v != null) return v.asObject(Strings.concatNamed(at, ".", key));

        RecipeErrorsKt.recipeError(Strings.concat(at, ": missing '", key, "'"));
        return null;
    }

    public List<JsonVal> reqArray(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        if (v != null) return v.asArray(Strings.concatNamed(at, ".", key));

        RecipeErrorsKt.recipeError(Strings.concat(at, ": missing '", key, "'"));
        return null;
    }

    /**
     * The value must be exactly JsonStr. A number or boolean here is an error, not something to
     * convert.
     */
    public String optNullableString(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        // Both checks are needed. A missing key gives Java null from the map, while an explicit
        // JSON null is a JsonNull value.
        if (v == null || v.equals(JsonNull.INSTANCE)) return null;
        if (v instanceof JsonStr) return ((JsonStr)v).getValue();

        RecipeErrorsKt.recipeError(Strings.concat(at, ".", key, ": expected string or null"));
        return null;
    }

    public Double optNullableDouble(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        if (v == null || v.equals(JsonNull.INSTANCE)) return null;
        if (v instanceof JsonNum) return ((JsonNum)v).toDouble(Strings.concatNamed(at, ".", key));

        RecipeErrorsKt.recipeError(Strings.concat(at, ".", key, ": expected number or null"));
        return null;
    }

    /**
     * The method returns a boxed Boolean, so a caller must handle null for absent or JSON null
     * before unboxing.
     */
    public Boolean optBoolean(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        if (v == null || v.equals(JsonNull.INSTANCE)) return null;
        if (v instanceof JsonBool) return Boolean.valueOf(((JsonBool)v).getValue());

        RecipeErrorsKt.recipeError(Strings.concat(at, ".", key, ": expected boolean"));
        return null;
    }

    public List<JsonVal> optArray(String key, String at) {
        key.getClass();
        at.getClass();
        JsonVal v = (JsonVal)entries.get(key);
        if (v == null || v.equals(JsonNull.INSTANCE)) return null;
        // The array's own item list is returned, not a copy.
        if (v instanceof JsonArr) return ((JsonArr)v).getItems();

        RecipeErrorsKt.recipeError(Strings.concat(at, ".", key, ": expected array"));
        return null;
    }
}
