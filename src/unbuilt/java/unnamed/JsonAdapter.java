/*
 * Defines a JSON type adapter through two abstract steps, read and write, and routes every other
 * entry point through them. Strings and Readers become a JsonReader, element trees go through a
 * JsonTreeReader or JsonTreeWriter, and output goes to a JsonWriter2 over a Writer. The tree and
 * string helpers turn IOException into the unchecked DecodeException.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class JsonAdapter {
    public abstract Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonReadException;

    public abstract void write(JsonWriter2 jsonWriter2, Object obj) throws IOException;

    public final Object fromJson(Reader reader) throws MalformedURLException, UnknownHostException, JsonReadException {
        return read(new JsonReader(reader));
    }

    public final Object fromJsonTree(JsonElement jsonElement) {
        try {
            // The reader's stack and path arrays start at capacity 32 with no entries, and the
            // element is pushed as the only item before read begins.
            JsonTreeReader jsonTreeReader = new JsonTreeReader(JsonTreeReader.UNREADABLE_READER);
            jsonTreeReader.stack = new Object[32];
            jsonTreeReader.stackSize = 0;
            jsonTreeReader.pathNames = new String[32];
            jsonTreeReader.pathIndices = new int[32];
            jsonTreeReader.push(jsonElement);
            return read(jsonTreeReader);
        } catch (IOException e) {
            throw new DecodeException(e);
        }
    }

    public final JsonAdapter nullSafe() {
        // Returns this when it is already a NullSafeAdapter, so repeated calls never nest
        // wrappers.
        return this instanceof NullSafeAdapter ? this : new NullSafeAdapter(this);
    }

    public final String toJson(Object obj) {
        StringBuilder sb = new StringBuilder();
        try {
            toJson(new StringBuilderWriter(sb), obj);
            return sb.toString();
        } catch (IOException e) {
            throw new DecodeException(e);
        }
    }

    public final JsonElement toJsonTree(Object obj) {
        try {
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            write(jsonTreeWriter, obj);
            // write must leave the stack empty, with the single result in product. Otherwise
            // IllegalStateException is thrown, and its message lists what remains on the stack.
            if (jsonTreeWriter.stack.isEmpty()) {
                return jsonTreeWriter.product;
            }
            throw new IllegalStateException("Expected one JSON element but was " + jsonTreeWriter.stack);
        } catch (IOException e) {
            throw new DecodeException(e);
        }
    }

    public final Object fromJson(String str) throws MalformedURLException, UnknownHostException, JsonReadException {
        return fromJson(new StringReader(str));
    }

    public final void toJson(Writer writer, Object obj) throws IOException {
        write(new JsonWriter2(writer), obj);
    }
}
