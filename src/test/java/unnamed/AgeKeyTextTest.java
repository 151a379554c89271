package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** BIP 173's valid test strings, as age encodes its keys. */
public class AgeKeyTextTest {
    @Test
    public void encodesBip173Vectors() {
        assertEquals("a12uel5l", RetryWithBackoff.INSTANCE.encode("a", new byte[0]));
        byte[] allValues = {0x00, 0x44, 0x32, 0x14, (byte) 0xc7, 0x42, 0x54, (byte) 0xb6, 0x35, (byte) 0xcf,
                (byte) 0x84, 0x65, 0x3a, 0x56, (byte) 0xd7, (byte) 0xc6, 0x75, (byte) 0xbe, 0x77, (byte) 0xdf};
        assertEquals("abcdef1qpzry9x8gf2tvdw0s3jn54khce6mua7lmqqqxw", RetryWithBackoff.INSTANCE.encode("abcdef", allValues));
    }
}
