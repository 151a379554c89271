/*
 * A JSON adapter that reads an integer token into a new AtomicInteger and writes an
 * AtomicInteger's current value back as a number.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch(NumberFormatException numberFormatException) {
            throw new DecodeException(numberFormatException);
        }
    }

    @Override
    public final void write(JsonWriter2 writer, Object object) throws IOException {
        // A value that is not an AtomicInteger throws ClassCastException, and null throws
        // NullPointerException.
        writer.value(((AtomicInteger) object).get());
    }
}
