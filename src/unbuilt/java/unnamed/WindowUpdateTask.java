package unnamed;

import java.io.IOException;

/**
 * A value producer that sends a window update
 * for a stream on a {@link Http2Connection}.
 * <p>
 * If writing fails, the connection is failed
 * with a {@code PROTOCOL_ERROR}.
 */
public final class WindowUpdateTask implements ValueProducer {

    public final Http2Connection connection;
    public final int streamID;
    public final long increment;

    /**
     * @param connection The connection
     * @param streamID The stream ID to update
     * @param increment The window increment
     */
    public WindowUpdateTask(Http2Connection connection, int streamID, long increment) {
        this.connection = connection;
        this.streamID = streamID;
        this.increment = increment;
    }

    @Override
    public final Object produce() {
        Http2Connection connection = this.connection;
        int streamId = this.streamID;
        long increment = this.increment;
        try {
            // An IOException here fails the whole connection, with PROTOCOL_ERROR passed as both
            // codes.
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode error = ErrorCode.PROTOCOL_ERROR;
            connection.failConnection(error, error, e);
        }

        // Returns the unit value even after a failed write, so failure shows only through the
        // connection.
        return UnitHolder.INSTANCE;
    }

}
