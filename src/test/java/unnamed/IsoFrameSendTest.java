package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import org.junit.Test;

/**
 * FrameSendAction kind 7, the usbredir iso stream's packet callback: an iso_packet (type 102) whose
 * header is endpoint, status and length, with the data only for a successful IN endpoint; packets
 * queue until the stream is ready.
 */
public class IsoFrameSendTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final ReadyFlag ready = new ReadyFlag();
    private final ArrayList<byte[]> pending = new ArrayList<>();

    private FrameSendAction stream(int endpoint) {
        return new FrameSendAction(endpoint, false, new Object(), ready, pending, new Object(), new DataOutputStream(sent));
    }

    @Test
    public void inPacketCarriesItsDataOnceReadyAndQueuesBefore() {
        FrameSendAction in = stream(0x81);
        in.invoke(0, new byte[] {7, 8, 9});
        assertEquals(1, pending.size());
        assertEquals(0, sent.size());

        ready.ready = true;
        in.invoke(0, new byte[] {7, 8, 9});
        assertArrayEquals(new byte[] {102, 0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, (byte) 0x81, 0, 3, 0, 7, 8, 9}, sent.toByteArray());
        assertArrayEquals(pending.get(0), sent.toByteArray());
    }

    @Test
    public void outPacketReportsTheLengthSentAndAFailureNone() {
        ready.ready = true;
        FrameSendAction out = stream(0x02);
        out.invoke(0, new byte[10]);
        out.invoke(4, new byte[10]);
        assertArrayEquals(new byte[] {
                102, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 2, 0, 10, 0,
                102, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 2, 4, 0, 0}, sent.toByteArray());
    }
}
