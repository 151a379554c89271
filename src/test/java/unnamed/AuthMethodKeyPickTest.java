package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

/** Picking a stored key for one of a profile's auth methods hands the form the methods' stored text. */
public class AuthMethodKeyPickTest {

    @Test
    public void pickedKeyReplacesTheMethodAtItsPlace() {
        List methods = Arrays.asList(PasswordAuthMethod.INSTANCE, new KeyIdentifier(null));
        SshKey key = new SshKey("k1", "laptop", "ssh-ed25519", new byte[0], "ssh-ed25519 AAAA", "SHA256:k1", 100L,
                false, false, null, null, null, true, null, null);
        List<Object> given = new ArrayList<>();
        Function1 form = text -> {
            given.add(text);
            return Unit.INSTANCE;
        };
        MutableState menuOpen = Snapshots.mutableStateOf(Boolean.TRUE);

        new WidgetWorker(methods, 1, key, form, menuOpen, (byte) 0).produce();

        assertEquals(Arrays.asList("PASSWORD\nKEY:k1"), given);
        assertEquals(Arrays.asList(PasswordAuthMethod.INSTANCE, new KeyIdentifier("k1")), AuthMethodResolver.INSTANCE.parse((String) given.get(0)));
        assertEquals(Boolean.FALSE, menuOpen.getValue());
    }
}
