/*
 * Dispatches on kind. Kind 0 takes a byte chunk and passes the whole array to the sink's first and
 * then second three-argument callback, skipping any that is null. Any other kind takes a Throwable
 * and releases the sink's resource, then calls onClose with the sink's handle.
 */
package unnamed;

public final class ResourceCallback implements ResultCallback3 {

    public final ClipboardSink2 sink;

    public final byte kind;

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ClipboardSink2 clipboardSink2 = this.sink;
        switch (b) {
            case 0:
                byte[] chunk = (byte[]) obj;
                chunk.getClass();
                TriFunction incoming = clipboardSink2.first;
                if (incoming != null) {
                    incoming.invoke(chunk, 0, chunk.length);
                }
                TriFunction outgoing = clipboardSink2.second;
                if (outgoing != null) {
                    outgoing.invoke(chunk, 0, chunk.length);
                }
                return UnitHolder.INSTANCE;
            default:
                Throwable t = (Throwable) obj;
                t.getClass();
                // The compareAndSet lets the release-and-close step run only while started is
                // false and sets it, so repeated errors close once. An exception from release is
                // swallowed, so onClose still runs.
                if (clipboardSink2.started.compareAndSet(false, true)) {
                    try {
                        clipboardSink2.resource.release();
                    } catch (Throwable th) {
                    }
                    clipboardSink2.onClose.invoke(clipboardSink2.handle);
                }
                return UnitHolder.INSTANCE;
        }
    }

    public ResourceCallback(ClipboardSink2 clipboardSink2, byte b) {
        this.kind = b;
        this.sink = clipboardSink2;
    }
}
