/*
 * One-argument action whose tag picks what it does with arg: tag 0 updates a chat conversation row
 * in a Database, tag 1 forwards to InlineImageProtocol.e, and any other tag writes a request to a
 * DataWriter2 stream and then checks the root status. payload, extra and timestamp supply the
 * values each branch casts back.
 */
package unnamed;

import java.io.DataOutputStream;

import org.talrelix.terminal.ImageAsset;
import org.talrelix.terminal.ImagePlacement;
import org.talrelix.terminal.InlineImageProtocol;

import sh.haven.feature.sftp.root.RootFsDaemon;

/** Tagged action: renames a chat conversation, places an inline image, or sends bytes to the root file daemon. */
public final class SqlAndDaemonAction implements ResultCallback3 {
   public final byte tag;
   public final Object payload;
   public final long timestamp;
   public final Object extra;

   public SqlAndDaemonAction(byte type, long timestamp, Object payload, Object extra) {
      this.tag = type;
      this.payload = payload;
      this.timestamp = timestamp;
      this.extra = extra;
   }

   /**
    * Fixes the tag at 2 for the daemon write; transfer is not stored.
    */
   public SqlAndDaemonAction(String payload, long timestamp, byte[] bytes, RootFileTransfer transfer) {
      this.tag = (byte)2;
      this.payload = payload;
      this.timestamp = timestamp;
      this.extra = bytes;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         long timestamp = this.timestamp;
         UnitHolder unit = UnitHolder.INSTANCE;
         switch (this.tag) {
            case 0: {
               String title = (String)this.payload;
               String id = (String)this.extra;
               Database db = (Database)arg;
               db.getClass();
               // Parameters are bound by position: 1 title, 2 timestamp, 3 id; the finally block
               // closes the statement even when a bind or step throws.
               SqlStatement statement = db.prepare("UPDATE chat_conversations SET title = ?, updatedAt = ? WHERE id = ?");
               try {
                  statement.bindText(1, title);
                  statement.bindLong(2, timestamp);
                  statement.bindText(3, id);
                  statement.step();
               } finally {
                  statement.close();
               }

               return unit;
            }
            case 1:
               return InlineImageProtocol.e((ImageAsset)this.payload, timestamp, (InlineImageProtocol)this.extra, (ImagePlacement)arg);
            default: {
               String name = (String)this.payload;
               byte[] bytes = (byte[])this.extra;
               DataWriter2 writer = (DataWriter2)arg;
               writer.getClass();
               DataOutputStream out = writer.output;
               // Request layout: byte 6, the name through RootFsDaemon.writeString, an 8-byte
               // timestamp, a 4-byte length, then the bytes; an empty array sends length 0 and
               // nothing after it.
               out.writeByte(6);
               RootFsDaemon.writeString(out, name);
               out.writeLong(timestamp);
               out.writeInt(bytes.length);
               if (bytes.length != 0) {
                  out.write(bytes);
               }

               // Flushing comes before checkRootStatus so the full request has left the buffer
               // first.
               out.flush();
               RootFileTransfer.checkRootStatus(writer.input);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
