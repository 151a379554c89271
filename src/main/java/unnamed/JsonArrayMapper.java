/*
 * Maps one input to a result, with variant choosing which JSON array operation runs. Variants 0,
 * 1, 2, 3 and any other value treat the input as an Integer index into the array, and read a
 * string, a normalized string, or a nested object's "text" field. Variant 4 instead takes an
 * SftpAttrs and appends a JSON record of it to the array. Checked org.json exceptions reach the
 * caller through sneakyThrow without being wrapped.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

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
                    // optString gives an empty string instead of failing when the index is out of
                    // range or the entry is null.
                    String optString = this.array.optString(((Integer) p0).intValue());
                    optString.getClass();
                    return optString;
                case 1:
                    // getString throws JSONException for a missing or non-string entry, and
                    // sneakyThrow passes it on unchanged.
                    String string = this.array.getString((Integer) p0);
                    string.getClass();
                    return TextNormalizer.normalize(string).toString();
                case 2:
                    return UiUtils.optJsonString("text", this.array.getJSONObject((Integer) p0));
                case 3:
                    String optString2 = this.array.optString(((Integer) p0).intValue());
                    optString2.getClass();
                    return optString2;
                case 4:
                    SftpAttrs sftpAttrs = (SftpAttrs) p0;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("name", sftpAttrs.filename);
                    jSONObject.put("isDir", sftpAttrs.isDirectory);
                    jSONObject.put("size", sftpAttrs.size);
                    jSONObject.put("mtime", (long) sftpAttrs.modifiedTimeSeconds);
                    jSONObject.put("permissions", sftpAttrs.permissions);
                    // Each call appends one record, so the same array grows by one entry for every
                    // SftpAttrs passed in.
                    this.array.put(jSONObject);
                    return ControlFlow.CONTINUE;
                default:
                    return UiUtils.optJsonString("text", this.array.getJSONObject((Integer) p0));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
