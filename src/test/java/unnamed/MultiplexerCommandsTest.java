package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** MultiplexerCommands kind 16: the body of the "subsystem" channel request that opens SFTP. */
public class MultiplexerCommandsTest {
    @Test
    public void sftpSubsystemBodyIsTheSshStringSftp() {
        HandlerHolder holder = new HandlerHolder(null);
        new MultiplexerCommands((byte) 16).invoke(holder);
        BinaryBuffer out = new BinaryBuffer(8);
        ((SubsystemRequest) holder.handler).writeTo(out);
        assertArrayEquals(new byte[] {0, 0, 0, 4, 's', 'f', 't', 'p'}, out.buffer.array());
    }
}
