package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import network.reticulum.common.PacketType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// msgpack checks android.os.Build when it loads, so Android classes must run.
@RunWith(RobolectricTestRunner.class)
public class ReticulumMessageWireTest {

    @Test
    public void helloMessageSurvivesPackAndUnpack() throws Exception {
        RnshHelloMessage sent = new RnshHelloMessage();
        sent.clientVersion = "rnsh-kt/9.9";
        sent.protocolVersion = 7;

        RnshHelloMessage received = new RnshHelloMessage();
        received.unpack(sent.pack());

        assertEquals("rnsh-kt/9.9", received.clientVersion);
        assertEquals(7, received.protocolVersion);
    }

    @Test
    public void quadMessageCarriesAllFourValuesInOrder() throws Exception {
        PackedIntQuadMessage sent = new PackedIntQuadMessage(3, -4);
        sent.thirdValue = 500;
        sent.fourthValue = 70000;

        PackedIntQuadMessage received = new PackedIntQuadMessage(0, 0);
        received.unpack(sent.pack());

        assertEquals(3, received.firstValue);
        assertEquals(-4, received.secondValue);
        assertEquals(500, received.thirdValue);
        assertEquals(70000, received.fourthValue);
    }

    @Test
    public void errorAndExitMessagesSurvivePackAndUnpack() throws Exception {
        HeartbeatMessage error = new HeartbeatMessage();
        error.message = "no such command";
        error.fatal = true;
        HeartbeatMessage errorIn = new HeartbeatMessage();
        errorIn.unpack(error.pack());
        assertEquals("no such command", errorIn.message);
        assertEquals(true, errorIn.fatal);

        TerminalMessage exit = new TerminalMessage();
        exit.exitCode = 127;
        TerminalMessage exitIn = new TerminalMessage();
        exitIn.unpack(exit.pack());
        assertEquals(127, exitIn.exitCode);
    }

    @Test
    public void unknownPacketTypeValueIsRejected() {
        assertEquals(PacketType.PROOF, PacketType.Companion.fromValue(3));
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> PacketType.Companion.fromValue(9));
        assertEquals("Unknown packet type: 9", error.getMessage());
    }
}
