package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * Builder of an MCP tool's input schema (a JSON Schema object): the tool definitions add their
 * arguments to it. The static adders carry a Kotlin-style default mask: for a string, bit 2 leaves
 * out the description, bit 4 the enum values, bit 8 the required flag (the argument is then
 * optional; without bit 8 it is required); for an integer, bit 2 the description and bit 4 the
 * required flag. Tool definitions cast the builder to either name, so builders are made as
 * {@link JsonSchemaBuilder}.
 */
public class SchemaBuilder {
    /** The arguments' schemas by name. */
    public final JSONObject properties = new JSONObject();
    /** Names of the required arguments, in the order added. */
    public final List<String> required = new ArrayList<>();

    /** The schema object: {"type":"object","properties":{...},"required":[...]}. */
    public JSONObject build() {
        JSONObject schema = put(put(new JSONObject(), "type", "object"), "properties", properties);
        return required.isEmpty() ? schema : put(schema, "required", new JSONArray(required));
    }

    /** JSONObject.put for keys and values known to be valid (its JSONException cannot happen here). */
    private static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void putProperty(String name, JSONObject schema, boolean isRequired) {
        put(properties, name, schema);
        if (isRequired && !required.contains(name)) required.add(name);
    }

    public final void addProperty(String name, JSONObject schema, boolean isRequired) {
        putProperty(name, schema, isRequired);
    }

    public final void addIntegerProperty(String name, String description, boolean isRequired) {
        putProperty(name, typedSchema("integer", description, null), isRequired);
    }

    public final void addInteger(String name, String description, boolean isRequired) {
        addIntegerProperty(name, description, isRequired);
    }

    public final void addStringArrayProperty(String name, String description, boolean isRequired) {
        JSONObject schema = typedSchema("array", description, null);
        put(schema, "items", put(new JSONObject(), "type", "string"));
        putProperty(name, schema, isRequired);
    }

    /** An array argument whose elements are objects; [items] adds the element's properties to a fresh builder. */
    public final void addArrayProperty(String name, String description, boolean isRequired, Function1 items) {
        SchemaBuilder element = new JsonSchemaBuilder();
        items.invoke(element);
        JSONObject schema = typedSchema("array", description, null);
        put(schema, "items", element.build());
        putProperty(name, schema, isRequired);
    }

    /** One property's schema: its type, description (if any) and enum values (if any). */
    public static JSONObject typedSchema(String type, String description, List<String> values) {
        JSONObject schema = put(new JSONObject(), "type", type);
        if (description != null) put(schema, "description", description);
        if (values != null) put(schema, "enum", new JSONArray(values));
        return schema;
    }

    public static JSONObject createPropertySchema(String type, String description, List<String> values) {
        return typedSchema(type, description, values);
    }

    public static void addStringEnumProperty(SchemaBuilder b, String name, String description, List<String> values, int mask) {
        b.putProperty(name, typedSchema("string", (mask & 2) != 0 ? null : description,
                (mask & 4) != 0 ? null : values), (mask & 8) == 0);
    }

    public static void addStringEnumProperty$default(SchemaBuilder b, String name, String description, List<String> values, int mask) {
        addStringEnumProperty(b, name, description, values, mask);
    }

    public static void addStringProperty(SchemaBuilder b, String name, String description, List<String> values, int mask) {
        addStringEnumProperty(b, name, description, values, mask);
    }

    public static void stringProperty(SchemaBuilder b, String name, String description, List<String> values, int mask) {
        addStringEnumProperty(b, name, description, values, mask);
    }

    public static void addString(SchemaBuilder b, String name, String description, List<String> values, int mask) {
        addStringEnumProperty(b, name, description, values, mask);
    }

    public static void addIntegerPropertyWithDefaults(SchemaBuilder b, String name, String description, int mask) {
        b.addIntegerProperty(name, (mask & 2) != 0 ? null : description, (mask & 4) == 0);
    }

    public static void addIntegerPropertyWithDefaults$default(SchemaBuilder b, String name, String description, int mask) {
        addIntegerPropertyWithDefaults(b, name, description, mask);
    }

    public static void addIntegerProperty(SchemaBuilder b, String name, String description, int mask) {
        addIntegerPropertyWithDefaults(b, name, description, mask);
    }

    public static void integerProperty(SchemaBuilder b, String name, String description, int mask) {
        addIntegerPropertyWithDefaults(b, name, description, mask);
    }

    /** An optional boolean argument. */
    public static void addBooleanProperty(SchemaBuilder b, String name, String description) {
        b.putProperty(name, typedSchema("boolean", description, null), false);
    }

    public static void addBooleanProperty$default(SchemaBuilder b, String name, String description) {
        addBooleanProperty(b, name, description);
    }
}
