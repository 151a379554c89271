/*
 * Task that writes one frame with the stream id and increment through the connection's writer,
 * then returns unit. A write failure does not propagate: the connection is closed instead.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask2 implements ValueProducer {

    public final int streamId;
    public final int increment;
    public final Http2Connection connection;

    public WindowUpdateTask2(Http2Connection connection, int streamId, int increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object produce() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        int increment = this.increment;

        try {
            connection.writer.writeFrame(streamId, increment, true);
        } catch (IOException e) {
            // PROTOCOL_ERROR is passed as both codes, and the IOException is passed along to
            // close.
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            connection.close(code, code, e);
        }

        return UnitHolder.INSTANCE;
    }
}
