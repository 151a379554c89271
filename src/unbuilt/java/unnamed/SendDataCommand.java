/*
 * A local CommandState for the SEND_DATA event, where callers supply only the handler.
 */
package unnamed;

public final class SendDataCommand extends CommandState {
   public SendDataCommand(Function2 handler) {
      super(ChannelEvent.SEND_DATA, ByteUtils.singletonSet(ChannelEventType.SEND_DATA), CommandType.LOCAL_COMMAND, handler, 48);
   }
}
