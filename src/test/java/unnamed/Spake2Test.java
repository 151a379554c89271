package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import org.junit.Test;

/**
 * Spake2 plays the pairing client only; the device's server side is made here from the same
 * public constants: it sends pointM*b + pointBase*w, unmasks the client's message with pointN*w
 * and hashes the transcript in the client-first order.
 */
public class Spake2Test {

    static byte[] serverMessage;

    static byte[] serverKey(byte[] clientMessage, byte[] password) throws Exception {
        byte[] passwordHash = MessageDigest.getInstance("SHA-512").digest(password);
        BigInteger w = ActionRunner2.toBigInteger(passwordHash).mod(Spake2.order);
        BigInteger b = new BigInteger(250, new SecureRandom()).shiftLeft(3);
        serverMessage = ActionRunner2.encodePoint(ActionRunner2.addPoints(
                ActionRunner2.multiplyPoint(Spake2.pointM, b), ActionRunner2.multiplyPoint(Spake2.pointBase, w)));
        EdPoint mask = ActionRunner2.multiplyPoint(Spake2.pointN, w);
        EdPoint negatedMask = new EdPoint(Spake2.prime.subtract(mask.x).mod(Spake2.prime), mask.y);
        EdPoint shared = ActionRunner2.multiplyPoint(
                ActionRunner2.addPoints(ActionRunner2.decodePoint(clientMessage), negatedMask), b);
        MessageDigest transcript = MessageDigest.getInstance("SHA-512");
        ActionRunner2.updateDigest(transcript, Spake2.clientIdentity);
        ActionRunner2.updateDigest(transcript, Spake2.serverIdentity);
        ActionRunner2.updateDigest(transcript, clientMessage);
        ActionRunner2.updateDigest(transcript, serverMessage);
        ActionRunner2.updateDigest(transcript, ActionRunner2.encodePoint(shared));
        ActionRunner2.updateDigest(transcript, passwordHash);
        return transcript.digest();
    }

    @Test
    public void samePasswordGivesBothSidesOneKeyAndWrongPasswordDoesNot() throws Exception {
        byte[] password = "123456".getBytes(StandardCharsets.UTF_8);

        Spake2 client = new Spake2();
        byte[] clientMessage = client.generateMessage(password);
        byte[] expected = serverKey(clientMessage, password);
        byte[] clientKey = client.processMessage(serverMessage);
        assertEquals(64, clientKey.length);
        assertArrayEquals(expected, clientKey);

        Spake2 other = new Spake2();
        byte[] otherMessage = other.generateMessage(password);
        byte[] wrongServerKey = serverKey(otherMessage, "654321".getBytes(StandardCharsets.UTF_8));
        assertFalse(Arrays.equals(wrongServerKey, other.processMessage(serverMessage)));
    }

    @Test
    public void refusesShortPeerMessageAndSecondGenerate() throws Exception {
        Spake2 client = new Spake2();
        IllegalStateException early = assertThrows(IllegalStateException.class, () -> client.processMessage(new byte[32]));
        assertEquals("generateMessage must be called before processMessage", early.getMessage());
        client.generateMessage(new byte[] {1});
        IllegalArgumentException shortMessage = assertThrows(IllegalArgumentException.class, () -> client.processMessage(new byte[31]));
        assertEquals("Expected 32-byte SPAKE2 message, got 31", shortMessage.getMessage());
        assertThrows(IllegalStateException.class, () -> client.generateMessage(new byte[] {1}));
    }
}
