package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The SSH methods a profile tries: its authMethods lines, or else its authType. */
public class ConnectionProfileAuthTest {

    @Test
    public void storedLinesGiveTheMethodsInOrderAndUnknownLinesAreSkipped() {
        ConnectionProfile profile = ConnectionProfileDaoTest.sshProfile("k1", "KEY:k2\nbogus\n\nPASSWORD", ~1 & ~0x100);
        assertEquals(Arrays.asList(new KeyIdentifier("k2"), PasswordAuthMethod.INSTANCE), profile.resolveAuthMethods());
    }

    @Test
    public void withoutStoredLinesTheKeyAuthTypeGivesItsKey() {
        // mask1 bit 6 clear: authType KEY; bit 8 set: authMethods "".
        ConnectionProfile profile = ConnectionProfileDaoTest.sshProfile("k1", null, ~1 & ~0x40 & ~0x80);
        assertEquals(Collections.singletonList(new KeyIdentifier("k1")), profile.resolveAuthMethods());
    }
}
