/*
 * ChildHandler over one channel handle, with one shared static formatter instance.
 */
package unnamed;

public final class ChannelHandleElement extends ChildHandler {
    public static final PeerConfigFormatter FORMATTER = new PeerConfigFormatter((byte) 5);

    public ChannelHandleElement(ChannelHandle channelHandle) {
        super(channelHandle);
    }
}
