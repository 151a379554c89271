package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * The delegate adapter is built by the factory on first read or write, not at construction.
 */
public final class LazyTypeAdapter extends JsonAdapter {
    public volatile JsonAdapter delegate;
    public final JsonConverter gson;
    public final boolean nullSafeRead;
    public final boolean nullSafeWrite;
    public final AdapterFactory factory;
    public final TypeToken type;

    public LazyTypeAdapter(JsonConverter gson, boolean nullSafeRead, boolean nullSafeWrite, AdapterFactory factory, TypeToken type) {
        this.gson = gson;
        this.nullSafeRead = nullSafeRead;
        this.nullSafeWrite = nullSafeWrite;
        this.factory = factory;
        this.type = type;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, JsonDataException {
        // When nullSafeRead is set, a JSON null is read as null and the delegate is never created
        // for it.
        if (nullSafeRead && reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        JsonAdapter delegate = this.delegate;
        // The volatile field is read once into a local. Two threads may both create a delegate,
        // and the last write wins, so factory.create must tolerate repeated calls.
        if (delegate == null) {
            delegate = factory.create(gson, type);
            this.delegate = delegate;
        }

        return delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        // When nullSafeWrite is set, a null value is written as JSON null and the delegate is never
        // created for it.
        if (nullSafeWrite && value == null) {
            writer.nullValue();
            return;
        }
        JsonAdapter delegate = this.delegate;
        if (delegate == null) {
            delegate = factory.create(gson, type);
            this.delegate = delegate;
        }

        delegate.write(writer, value);
    }
}
