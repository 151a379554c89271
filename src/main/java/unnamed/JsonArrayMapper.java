package unnamed;

import org.json.JSONArray;

/**
 * Variants 0, 2, 3 and the default take an Integer index into the array. Only the variants whose
 * names are in the build are here (variant 1 waits on TextNormalizer, variant 4 on
 * ControlFlow.CONTINUE); the first commit's whole class waits in src/unbuilt.
 */
public final class JsonArrayMapper implements ResultCallback3 {
    public final byte variant;
    public final JSONArray array;

    public JsonArrayMapper(JSONArray jSONArray, byte b) {
        this.variant = b;
        this.array = jSONArray;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object p0) {
        try {
            switch (this.variant) {
                case 0:
                    // optString gives an empty string for a missing index instead of throwing.
                    // Variant 3 is identical.
                    String optString = this.array.optString(((Integer) p0).intValue());
                    optString.getClass();
                    return optString;
                case 1:
                case 4:
                    throw new IllegalStateException("JsonArrayMapper variant " + this.variant + " is not in the build");
                case 2:
                    return UiUtils.optJsonString("text", this.array.getJSONObject((Integer) p0));
                case 3:
                    String optString2 = this.array.optString(((Integer) p0).intValue());
                    optString2.getClass();
                    return optString2;
                default:
                    return UiUtils.optJsonString("text", this.array.getJSONObject((Integer) p0));
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException propagate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
