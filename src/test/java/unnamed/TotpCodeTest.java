package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** RFC 6238 appendix B figures (8 digits, 30 s period). */
public class TotpCodeTest {
    static final String SHA1_SEED = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    static final String SHA256_SEED = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA====";
    static final String SHA512_SEED = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"
            + "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNA=";

    @Test
    public void codesMatchRfc6238() {
        assertEquals("94287082", HavenUtils.totp(SHA1_SEED, 59_000L, HashAlgorithm.SHA1, 8, 30));
        assertEquals("07081804", HavenUtils.totp(SHA1_SEED, 1_111_111_109_000L, HashAlgorithm.SHA1, 8, 30));
        assertEquals("68084774", HavenUtils.totp(SHA256_SEED, 1_111_111_109_000L, HashAlgorithm.SHA256, 8, 30));
        assertEquals("25091201", HavenUtils.totp(SHA512_SEED, 1_111_111_109_000L, HashAlgorithm.SHA512, 8, 30));
        // Six digits keep the low six of the same value, lower-case secrets decode alike.
        assertEquals("081804", HavenUtils.totp(SHA1_SEED.toLowerCase(), 1_111_111_109_000L, HashAlgorithm.SHA1, 6, 30));
    }

    @Test
    public void secretOutsideTheBase32AlphabetIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> HavenUtils.decodeBase32("GEZD1"));
    }
}
