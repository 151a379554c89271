package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class CyclicDependencyAdapter extends DelegatingAdapter {
    /**
     * Public and mutable so it can be assigned after construction, once the real adapter exists.
     */
    public JsonAdapter delegate = null;

    @Override
    public final JsonAdapter getDelegate() {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter;
        }
        Preconditions.throwIllegalStateMessage("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonDataException {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            // Hands the same reader to the delegate, so parsing continues from the reader's
            // current position.
            return jsonAdapter.read(jsonReader);
        }
        Preconditions.throwIllegalStateMessage("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            // Writes through the delegate with the same writer and value.
            jsonAdapter.write(jsonWriter2, obj);
        } else {
            Preconditions.throwIllegalStateMessage("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }
}
