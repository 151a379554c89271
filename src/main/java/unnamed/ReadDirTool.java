/*
 * Filter for READ_DIR operations that matches SEND_READDIR messages as local commands.
 */
package unnamed;

public final class ReadDirTool extends FilterBase {
   public ReadDirTool(Function2 handler) {
      super(Operation.READ_DIR, ByteUtils.singletonSet(MessageKind.SEND_READDIR), ChannelEventKind.LOCAL_COMMAND, handler, true);
   }
}
