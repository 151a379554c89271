package unnamed;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

/**
 * Holds four fixed keys and a codec, all built once when the class loads.
 */
public abstract class CryptoTables {
    public static final Logger logger = LoggerFactory.getLogger(CryptoTables.class);
    /**
     * Each string has 64 hex digits, so it yields 32 bytes.
     */
    public static final byte[] KEY1 = CryptoTables.hexToBytes("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a");
    public static final byte[] KEY2 = CryptoTables.hexToBytes("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a");
    public static final byte[] KEY3 = CryptoTables.hexToBytes("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f");
    public static final byte[] KEY4 = CryptoTables.hexToBytes("4a5d9d5ba4ce2de1728e3bf480350f25e07e21c947d19e3376f09b3c1e161742");
    public static final SynchronizedLazyValue codec;

    static {
        ValueProducer initializer = new X25519Provider();
        codec = new SynchronizedLazyValue(initializer);
    }

    // Parses a hex string, two digits per byte
    public static byte[] hexToBytes(String hex) {
        ArrayList chunks = new ArrayList<>(StringsKt.chunked(hex, 2));
        ArrayList bytes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chunks, 10));
        for (String chunk : (ArrayList<String>) chunks) {
            CharsKt.checkRadix(16);
            // Each chunk is parsed in base 16 and narrowed to a byte, so "ff" gives 255, then -1.
            // A non-hex chunk makes parseInt throw NumberFormatException.
            bytes.add(Byte.valueOf((byte) Integer.parseInt(chunk, 16)));
        }
        return CollectionsKt.toByteArray(bytes);
    }
}
