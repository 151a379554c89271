/*
 * Converts a JSON number to an AtomicLong, or a JSON array of numbers to an AtomicLongArray, and
 * back; the delegate adapter handles each single number.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongAdapter extends JsonAdapter {
    // 0 adapts AtomicLong, anything else AtomicLongArray
    public final byte kind;
    /**
     * The delegate used for every single number read or written.
     */
    public final JsonAdapter iconManager;

    public AtomicLongAdapter(JsonAdapter delegate, byte kind) {
        super();
        this.kind = kind;
        this.iconManager = delegate;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, JsonDataException {
        byte kind = this.kind;
        JsonAdapter delegate = this.iconManager;
        switch(kind) {
            case 0: {
                // The delegate must yield a Number; for a Double, longValue drops any fraction, so
                // 2.9 becomes 2.
                Number number = ((Number)delegate.read(reader));
                return new AtomicLong(number.longValue());
            }
            default: {
                ArrayList values = new ArrayList();
                reader.beginArray();
                while(reader.hasNext()) {
                    Number number = ((Number)delegate.read(reader));
                    // Values are buffered in a list because the count is only known once the array
                    // ends; an empty JSON array gives an AtomicLongArray of length 0.
                    values.add(Long.valueOf(number.longValue()));
                }

                reader.endArray();
                int size = values.size();
                AtomicLongArray array = new AtomicLongArray(size);
                int i;
                for(i = 0; i < size; ++i) {
                    array.set(i, (((Long)values.get(i))).longValue());
                }

                return array;
            }
        }
    }

    @Override
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        byte kind = this.kind;
        JsonAdapter delegate = this.iconManager;
        switch(kind) {
            case 0: {
                // Writes the current value as a boxed long through the delegate.
                delegate.write(writer, ((AtomicLong)value).get());
                return;
            }
            default: {
                AtomicLongArray array = ((AtomicLongArray)value);
                writer.beginArray();
                int length = array.length();
                int i;
                for(i = 0; i < length; ++i) {
                    // Elements are written in index order between beginArray and endArray, so [1,
                    // 2] is read back in the same order.
                    delegate.write(writer, array.get(i));
                }

                writer.endArray();
                return;
            }
        }
    }
}
