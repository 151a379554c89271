/*
 * Channel callbacks: open with a resolved target and a value, receive data, and close.
 */
package unnamed;

public interface ChannelHandler {
    void onClose();

    void onData(Object value);

    DeliveryResult openChannel(ResolveResult resolveResult, Object value);
}
