/*
 * Reads and writes BigInteger values through JsonAdapter. A JSON null token is consumed and
 * becomes Java null; any other token is read as text and parsed.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader in) {
        if (in.B0() == JsonToken.NULL) {
            in.v0();
            return null;
        }
        String text = in.z0();
        try {
            BodyFactory.g(text);
            return new BigInteger(text);
        } catch (NumberFormatException e) {
            throw new DecodeException("Failed parsing '" + text + "' as BigInteger; at path " + in.F(), e);
        }
    }

    @Override
    public final void write(JsonWriter2 out, Object value) throws IOException {
        BigInteger number = (BigInteger) value;
        out.a0(number);
    }
}
