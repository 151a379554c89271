package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** SSH wire structures (RFC 4251 strings, RFC 4419 group exchange, RFC 4252/4256 user authentication, RFC 4254 channels) written and read through BinaryBuffer. */
public class SshWireStructTest {
    private static LengthPrefixedString text(String value) {
        LengthPrefixedString field = new LengthPrefixedString(null, (byte) 1);
        field.text = value;
        field.expectedLength = value.getBytes(StandardCharsets.UTF_8).length;
        return field;
    }

    @Test
    public void ptyRequestIsWrittenInRfc4254Order() {
        ChannelRequest2 request = new ChannelRequest2(null);
        request.channel = 3;
        request.request = text("pty-req");
        request.flags = 1;
        // A 200-column terminal: the size goes out as a full uint32.
        new BytesWriteAction("xterm", new byte[] {0}, 200, 50).invoke(request);
        request.resetPending();
        BinaryBuffer out = new BinaryBuffer(4 + 11 + 1 + 4 + 5 + 16 + 5);
        request.writeTo(out);
        // uint32 channel, string "pty-req", boolean want-reply, string TERM, uint32 columns, rows,
        // width and height in pixels, string of encoded terminal modes.
        byte[] expected = {0, 0, 0, 3, 0, 0, 0, 7, 'p', 't', 'y', '-', 'r', 'e', 'q', 1, 0, 0, 0, 5, 'x', 't', 'e', 'r',
                'm', 0, 0, 0, (byte) 200, 0, 0, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0};
        assertArrayEquals(expected, out.buffer.array());

        LengthPrefixedString read = new LengthPrefixedString(new BinaryBuffer(expected), (byte) 0);
        read.target.seek(4);
        read.decodeValue();
        assertEquals("pty-req", read.text);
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
    public void forwardedTcpipChannelOpenIsRead() {
        // string "forwarded-tcpip", uint32 sender channel, window, max packet, then string
        // connected address, uint32 port, string originator address, uint32 port.
        byte[] open = {0, 0, 0, 15, 'f', 'o', 'r', 'w', 'a', 'r', 'd', 'e', 'd', '-', 't', 'c', 'p', 'i', 'p', 0, 0, 0, 0,
                0, 0, 0x40, 0, 0, 0, 0x40, 0, 0, 0, 0, 9, '1', '2', '7', '.', '0', '.', '0', '.', '1', 0, 0, 0x1f, (byte) 0x90,
                0, 0, 0, 1, 'h', 0, 0, (byte) 0xd4, 0x31};
        ChannelHandler2 message = new ChannelHandler2(new BinaryBuffer(open));
        message.decode();
        ForwardedTcpipData data = (ForwardedTcpipData) message.delegate;
        assertEquals("127.0.0.1", new String(data.host.payload, StandardCharsets.US_ASCII));
        assertEquals(8080, data.port);
        assertEquals(54321, data.originPort);
    }

    @Test
    public void keyboardInteractivePromptsAreRead() {
        // name, instruction, language tag, uint32 prompt count, then each prompt and its echo flag.
        byte[] request = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 10, 'P', 'a', 's', 's', 'w', 'o', 'r', 'd',
                ':', ' ', 0, 0, 0, 0, 4, 'O', 'T', 'P', ':', 1};
        PromptSequence prompts = new PromptSequence(new BinaryBuffer(request));
        prompts.read();
        assertEquals(2, prompts.entries.size());
        promptEntry first = (promptEntry) prompts.entries.get(0);
        promptEntry second = (promptEntry) prompts.entries.get(1);
        assertEquals("Password: ", new String(first.body.payload, StandardCharsets.UTF_8));
        assertEquals(0, first.type);
        assertEquals("OTP:", new String(second.body.payload, StandardCharsets.UTF_8));
        assertEquals(1, second.type);
    }

    @Test
    public void groupExchangeRequestIsWrittenAndGroupRead() {
        // SSH_MSG_KEX_DH_GEX_REQUEST: min, preferred and max group size (RFC 4419 section 3).
        GroupHandler sizes = new GroupHandler(null);
        sizes.first = 2048;
        sizes.second = 4096;
        sizes.third = 8192;
        StreamDecoder request = new StreamDecoder(null);
        request.type = ChunkType.SSH_MSG_KEX_DH_GEX_REQUEST;
        request.delegate = sizes;
        BinaryBuffer out = new BinaryBuffer(13L);
        request.writeTo(out);
        out.detach(null);
        assertArrayEquals(new byte[] {34, 0, 0, 8, 0, 0, 0, 16, 0, 0, 0, 32, 0}, out.buffer.array());

        // SSH_MSG_KEX_DH_GEX_GROUP: mpint p, mpint g.
        StreamDecoder group = new StreamDecoder(new BinaryBuffer(new byte[] {31, 0, 0, 0, 2, 0, (byte) 0xe3, 0, 0, 0, 1, 2}));
        group.read();
        ControllerTask pg = (ControllerTask) group.delegate;
        assertArrayEquals(new byte[] {0, (byte) 0xe3}, pg.first.data);
        assertArrayEquals(new byte[] {2}, pg.second.data);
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
