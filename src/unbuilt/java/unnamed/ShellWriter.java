/*
 * Chainable sink for bytes, byte strings and UTF-8 text that can also serve as a
 * WritableByteChannel.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ShellWriter extends Sink, WritableByteChannel {
    ShellWriter write(ByteString3 byteString);

    ShellWriter write(byte[] source);

    ShellWriter writeUtf8(String string);
}
