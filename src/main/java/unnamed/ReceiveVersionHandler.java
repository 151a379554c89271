/*
 * Configures FilterBase for the RECEIVE_VERSION operation, matching only that SftpOp on
 * parsed-packet events, passing next through with the flag false.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveVersionHandler extends FilterBase {
	public ReceiveVersionHandler(final Function2 next) {
		super(Operation.RECEIVE_VERSION, ByteUtils.singletonSet(SftpOp.RECEIVE_VERSION),
				ChannelEventKind.PARSED_PACKET, next, false);
	}
}
