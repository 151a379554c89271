/*
 * Wraps a JSONObject so it can be passed as a JsonConvertible. toJson hands back the wrapped
 * object itself, not a copy.
 */
package unnamed;

import org.json.JSONObject;

public final class StructuredData implements JsonConvertible {
    public final JSONObject json;

    public StructuredData(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override // unnamed.JsonConvertible
    public final JSONObject toJson() {
        return this.json;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode both defer to the wrapped JSONObject, so two wrappers are equal
        // only when their JSONObjects are equal.
        return (obj instanceof StructuredData) && this.json.equals(((StructuredData) obj).json);
    }

    @Override
    public final int hashCode() {
        return this.json.hashCode();
    }

    @Override
    public final String toString() {
        // Embeds the JSONObject's own string form.
        return "Structured(structured=" + this.json + ')';
    }
}
