/*
 * Holds one tool's name, description and JSON input schema as an immutable value; equality,
 * hashing and the printed form all cover the same three fields.
 */
package unnamed;

import java.util.Objects;

/** Tool catalogue entry: name, description and JSON input schema. */
public final class ChatToolSpec {

    public final String name;
    public final String description;
    public final String inputSchemaJson;

    /**
     * Name and description must be non-null, failing fast with NullPointerException; the schema
     * string is stored without a check.
     */
    public ChatToolSpec(String name, String description, String inputSchemaJson) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(description);
        this.name = name;
        this.description = description;
        this.inputSchemaJson = inputSchemaJson;
    }

    @Override
    public String toString() {
        return "ChatToolSpec(name=" + name + ", description=" + description + ", inputSchemaJson=" + inputSchemaJson + ")";
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31 in the same order that equals compares
        // them.
        int r = name.hashCode();
        r = ((r * 31) + description.hashCode());
        r = ((r * 31) + inputSchemaJson.hashCode());
        return r;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatToolSpec)) return false;
        ChatToolSpec o = (ChatToolSpec) other;
        return Equality.areEqual(name, o.name)
                && Equality.areEqual(description, o.description)
                && inputSchemaJson.equals(o.inputSchemaJson);
    }
}
