package unnamed;

import java.util.ArrayList;

/** okhttp's FormBody.Builder: names and values kept form-encoded, as okhttp encodes them. */
public final class FormBuilder {
    public final byte kind;
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> values = new ArrayList<>();

    public FormBuilder(byte kind) {
        this.kind = kind;
    }

    public FormBuilder add(String name, String value) {
        okhttp3.FormBody one = new okhttp3.FormBody.Builder().add(name, value).build();
        names.add(one.encodedName(0));
        values.add(one.encodedValue(0));
        return this;
    }
}
