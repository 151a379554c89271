package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** SSH wire structures (RFC 4251 strings, RFC 4252 user authentication, RFC 4254 channel requests) written and read through BinaryBuffer. */
public class SshWireStructTest {
    private static SeqBlock string(byte[] bytes) {
        SeqBlock block = new SeqBlock(null);
        block.ready = true;
        block.payloadLength = bytes.length;
        block.payload = bytes;
        block.seal();
        return block;
    }

    @Test
    public void ptyRequestIsWrittenInRfc4254Order() {
        AnimationState2 pty = new AnimationState2(null);
        pty.enterAction = string("xterm".getBytes(StandardCharsets.US_ASCII));
        pty.startDelay = 80;
        pty.fadeInDelay = 24;
        pty.exitAction = string(new byte[] {0});
        LengthPrefixedString type = new LengthPrefixedString(null, (byte) 0);
        type.text = "pty-req";
        type.expectedLength = 7;
        ChannelRequest2 request = new ChannelRequest2(null);
        request.channel = 3;
        request.request = type;
        request.flags = 1;
        request.setHandler(pty);
        request.resetPending();
        BinaryBuffer out = new BinaryBuffer(4 + 11 + 1 + 4 + 5 + 16 + 5);
        request.writeTo(out);
        // uint32 channel, string "pty-req", boolean want-reply, string TERM, uint32 columns, rows,
        // width and height in pixels, string of encoded terminal modes.
        byte[] expected = {0, 0, 0, 3, 0, 0, 0, 7, 'p', 't', 'y', '-', 'r', 'e', 'q', 1, 0, 0, 0, 5, 'x', 't', 'e', 'r',
                'm', 0, 0, 0, 80, 0, 0, 0, 24, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0};
        assertArrayEquals(expected, out.buffer.array());

        LengthPrefixedString read = new LengthPrefixedString(new BinaryBuffer(expected), (byte) 0);
        read.target.seek(4);
        read.decodeValue();
        assertEquals("pty-req", read.text);
    }

    private static LengthPrefixedString text(String value) {
        LengthPrefixedString field = new LengthPrefixedString(null, (byte) 1);
        field.text = value;
        field.expectedLength = value.getBytes(StandardCharsets.UTF_8).length;
        return field;
    }

    @Test
    public void passwordRequestIsWrittenInRfc4252Order() {
        MessageHeader password = new MessageHeader(null);
        password.value = text("pw");
        SshUserAuth auth = new SshUserAuth(null);
        auth.connection = text("me");
        auth.context = text("ssh-connection");
        auth.request = text("password");
        auth.setDelegate(password);
        auth.reset();
        BinaryBuffer out = new BinaryBuffer(6 + 18 + 12 + 1 + 6);
        auth.writeTo(out);
        // string user, string service, string "password", boolean FALSE, string password.
        byte[] expected = {0, 0, 0, 2, 'm', 'e', 0, 0, 0, 14, 's', 's', 'h', '-', 'c', 'o', 'n', 'n', 'e', 'c', 't', 'i',
                'o', 'n', 0, 0, 0, 8, 'p', 'a', 's', 's', 'w', 'o', 'r', 'd', 0, 0, 0, 0, 2, 'p', 'w'};
        assertArrayEquals(expected, out.buffer.array());
    }

    @Test
    public void countsThatDoNotAgreeAreRefused() {
        // A length prefix past the end of the packet is not read.
        LengthPrefixedString text = new LengthPrefixedString(new BinaryBuffer(new byte[] {0, 0, 0, 9, 'a'}), (byte) 1);
        assertThrows(ValidationException.class, text::decodeValue);
        // A changed string whose count was not checked is not written.
        SeqBlock block = new SeqBlock(null);
        block.ready = true;
        block.payloadLength = 3;
        block.payload = new byte[2];
        assertThrows(IllegalStateException.class, block::seal);
        assertThrows(IllegalStateException.class, () -> block.writeTo(new BinaryBuffer(8L)));
    }
}
