/*
 * Wraps a LinkChannelSender so it can be used with try-with-resources, and close closes the
 * sender. The sender's send gate and handler are copied into fields once at construction and do
 * not follow later changes to those fields.
 */
package unnamed;

public final class ClosableHandle implements AutoCloseable {
    public final SendGate channel;
    public final ChannelHandler config;
    public final LinkChannelSender session;

    public ClosableHandle(String str, LinkChannelSender linkChannelSender) {
        this.session = linkChannelSender;
        this.channel = linkChannelSender.sendGate;
        this.config = linkChannelSender.handler;
    }

    @Override
    public final void close() {
        this.session.close();
    }
}
