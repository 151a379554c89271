/*
 * JSON adapter for numbers that delegates reading to HashUtils.readNumber with a strategy int; the
 * shared FACTORY wraps an instance built with strategy 2.
 */
package unnamed;

import java.io.IOException;

public final class NumberTypeAdapter2 extends JsonAdapter {
    public static final SingleAdapterFactory FACTORY;
    public final int strategy;

    static {
        SingleAdapterFactory factory = new SingleAdapterFactory(new NumberTypeAdapter2(2), (byte) 0);
        FACTORY = factory;
    }

    public NumberTypeAdapter2(int strategy) {
        super();
        this.strategy = strategy;
    }

    @Override
    public Object read(JsonReader jsonReader) throws JsonDataException {
        JsonToken jsonToken = jsonReader.peek();
        int i = jsonToken.ordinal();
        // Tokens with ordinal 5 or 6 go to readNumber, ordinal 8 is consumed with nextNull and
        // read as null, and any other token throws DecodeException naming the token and path.
        if(i != 5 && i != 6) {
            if(i != 8) {
                throw new DecodeException("Expecting number, got: " + jsonToken + "; at path " + jsonReader.getPath());
            }

            jsonReader.nextNull();
            return null;
        }

        return HashUtils.readNumber(this.strategy, jsonReader);
    }

    @Override
    public void write(JsonWriter2 jsonWriter2, Object value) throws IOException {

        Number number = (Number)value;
        // The value is cast to Number and passed on unchanged; a non-Number throws
        // ClassCastException.
        jsonWriter2.value(number);
    }
}
