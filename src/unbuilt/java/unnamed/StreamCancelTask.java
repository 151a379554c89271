/*
 * Task that cancels one Http2Connection stream. produce sends a reset with ErrorCode.CANCEL
 * through the connection's writer, then removes the stream id from pendingStreams. The two
 * constructors differ only in the state byte they record, and both state values run the same
 * steps.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements ValueProducer {
   public final byte state;
   public final Http2Connection connection;
   public final int streamId;
   public final List headers;
   public StreamCancelTask(Http2Connection connection2, int streamId2, List headers2) {
      this.state = 0;
      this.connection = connection2;
      this.streamId = streamId2;
      this.headers = headers2;
   }

   /**
    * The boolean is not stored; passing it only selects this constructor, which sets state to 1.
    */
   public StreamCancelTask(Http2Connection connection2, int streamId2, List headers2, boolean supplier) {
      this.state = 1;
      this.connection = connection2;
      this.streamId = streamId2;
      this.headers = headers2;
   }

   @Override
   public final Object produce() {
      if (state == 0) {
         {
            Http2Connection connection;
            connection = this.connection;

            // Calling getClass on observer throws a NullPointerException when the connection has
            // none, before anything is sent.
            connection.observer.getClass();
            try {
               // lets the IOException catch compile; the writer call may throw it undeclared
               if (false) {
                  throw (IOException) null;
               }
               int streamId = this.streamId;
               ErrorCode errorCode = ErrorCode.CANCEL;
               connection.writer.resetStream(streamId, errorCode);
               // The removal runs under the connection's own monitor, so it is serialized with any
               // other block synchronized on that connection.
               synchronized (connection) {
                  connection.pendingStreams.remove(this.streamId);
               }
            } catch (IOException exception) {
            }

            // If resetStream throws IOException, the removal is skipped and the task still returns
            // UnitHolder.INSTANCE.
            return UnitHolder.INSTANCE;
         }
      } else {
         {
            Http2Connection connection;
            connection = this.connection;

            connection.observer.getClass();
            try {
               if (false) {
                  throw (IOException) null;
               }
               int streamId = this.streamId;
               ErrorCode errorCode = ErrorCode.CANCEL;
               connection.writer.resetStream(streamId, errorCode);
               synchronized (connection) {
                  connection.pendingStreams.remove(this.streamId);
               }
            } catch (IOException exception) {
            }
            return UnitHolder.INSTANCE;
         }
      }
   }
}
