package unnamed;

public final class ReceiveVersionHandler extends FilterBase {
	public ReceiveVersionHandler(final DesktopToolHandler next) {
		// Only parsed packets of the receive-version operation reach next.
		super(Operation.RECEIVE_VERSION, ByteUtils.singletonSet(SftpOp.RECEIVE_VERSION),
				ChannelEventKind.PARSED_PACKET, next, false);
	}
}
