/*
 * Reads and writes JSON numbers as Java bytes, with JSON null mapped to null in both directions.
 */
package unnamed;

import java.io.IOException;

public class ByteTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        int value;
        try {
            // A non-integer token surfaces as NumberFormatException and is rethrown as
            // DecodeException.
            value = reader.nextInt();
        } catch (NumberFormatException e) {
            throw new DecodeException(e);
        }
        // Values from -128 through 255 pass, and the cast keeps the low eight bits, so 200 reads
        // as -56 while 300 fails with the reader's path in the message.
        if (value > 255 || value < -128) {
            throw new DecodeException(Strings.buildMessage(value, "Lossy conversion from ", " to byte; at path ").append(reader.getPath()).toString());
        }
        return Byte.valueOf((byte) value);
    }

    @Override
    public final void write(JsonWriter2 writer, Object o) throws IOException {
        Number number = (Number) o;
        if (number == null) {
            writer.nullValue();
            return;
        }
        writer.value(number.byteValue());
    }
}
