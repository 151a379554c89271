/*
 * JSON number adapter chosen by kind: 0 reads and writes doubles, 1 reads and writes floats, and
 * any other kind skips incoming values and writes null. In kinds 0 and 1, JSON null reads back as
 * null and a null value is written as null.
 */
package unnamed;

import java.io.IOException;

public final class NumberTypeAdapter4 extends TypeAdapter {
    public final byte kind;

    public NumberTypeAdapter4(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader reader) throws JsonReadException {
        Number number = null;
        switch (this.kind) {
            case 0:
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // Kind 0 returns a boxed Double. Kind 1 below reads a double and narrows it,
                    // so 0.1 comes back as the float nearest 0.1.
                    number = reader.nextDouble();
                }

                return number;
            case 1:
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    number = (float) reader.nextDouble();
                }

                return number;
            default:
                reader.skipValue();
                return null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Only kind 2 has its own name; other kinds use the inherited toString.
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                Number doubleNumber = (Number) value;
                if (doubleNumber == null) {
                    writer.nullValue();
                } else {
                    double doubleValue = doubleNumber.doubleValue();
                    NumberChecks.checkFinite(doubleValue);
                    writer.value(doubleValue);
                }

                return;
            case 1:
                Number floatNumber = (Number) value;
                if (floatNumber == null) {
                    writer.nullValue();
                    return;
                } else {
                    float floatValue = floatNumber.floatValue();
                    NumberChecks.checkFinite(floatValue);
                    // A Float is written as given. Any other Number, such as Double 2.5 or Integer
                    // 3, is first narrowed to a Float (2.5f, 3.0f).
                    if (!(floatNumber instanceof Float)) {
                        floatNumber = floatValue;
                    }

                    writer.value(floatNumber);
                    return;
                }
            default:
                writer.nullValue();
                return;
        }
    }
}
