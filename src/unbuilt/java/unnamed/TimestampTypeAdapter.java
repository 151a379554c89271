/*
 * Adapts a Date JSON adapter to java.sql.Timestamp. read copies the delegate's millisecond time
 * into a new Timestamp and passes null through. write hands the Timestamp to the delegate, which
 * it can receive because Timestamp is a Date subclass.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends JsonAdapter {
    public static final TimestampTypeFactory FACTORY = new TimestampTypeFactory();

    public final JsonAdapter delegate;
    public TimestampTypeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonDataException {
        Date fromJson = (Date) delegate.read(jsonReader);
        return fromJson != null ? new Timestamp(fromJson.getTime()) : null;
    }

    @Override
    public void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        delegate.write(jsonWriter, (Timestamp) obj);
    }
}
