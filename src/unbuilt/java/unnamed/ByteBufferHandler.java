/*
 * Callback for an SSH channel whose kind chooses a path. Kind 0 receives a ByteBuffer and offers a
 * unit signal to the channel's send channel. Any other kind receives a throwable and then marks
 * the channel closed, closes its data channel and resumes the ack waiter with null.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferHandler implements ResultCallback3 {
    public final SshChannel session;
    public final byte kind;

    public ByteBufferHandler(SshChannel session, byte kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke(Object p1) {
        byte b = this.kind;
        UnitHolder u = UnitHolder.INSTANCE;
        SshChannel sess = this.session;

        switch (b) {
            case 0: {
                ((ByteBuffer) p1).getClass();
                sess.sendSignal.trySend(u);
                return u;
            }
            // Every kind other than 0 takes this path.
            default: { // kind 1
                Throwable exception = (Throwable) p1;
                sess.closeState.mark();
                sess.dataChannel.close(null);
                sess.ackWaiter.resume(null);
                return u;
            }
        }
    }
}
