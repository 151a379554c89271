package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** ConsentUiTask's click tasks: a discovered host filling the connection form, the consent sheet shown again, the sign-in, a copied message, a port row added. */
@RunWith(RobolectricTestRunner.class)
public class ConsentUiTaskTest {
    /** Kind 3: the host's address, a port other than 22 and its username fill the form; a typed username stays. */
    @Test
    public void aDiscoveredHostFillsTheForm() {
        DiscoveredHost host = new DiscoveredHost("192.168.1.7", 2222, "pi", "mDNS");
        host.username = "pi";
        MutableState address = Snapshots.mutableStateOf("");
        MutableState port = Snapshots.mutableStateOf("22");
        MutableState username = Snapshots.mutableStateOf(" ");
        MutableState open = Snapshots.mutableStateOf(Boolean.TRUE);
        new ConsentUiTask(host, address, port, username, open, (byte) 3).produce();
        assertEquals("192.168.1.7", address.getValue());
        assertEquals("2222", port.getValue());
        assertEquals("pi", username.getValue());
        assertEquals(Boolean.FALSE, open.getValue());

        username.setValue("admin");
        port.setValue("2200");
        new ConsentUiTask(new DiscoveredHost("10.0.0.2", 22, null, "scan"), address, port, username, open, (byte) 3).produce();
        assertEquals("10.0.0.2", address.getValue());
        assertEquals("2200", port.getValue());
        assertEquals("admin", username.getValue());
    }

    /** Kind 6: a dismissed sheet is shown again only while its request is pending and unanswered. */
    @Test
    public void theConsentSheetIsShownAgainOnlyWhileItsRequestWaits() {
        List<Runnable> queued = new ArrayList<>();
        CompletableJob job = JobKt.Job(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(ExecutorsKt.from(queued::add)));
        SheetState sheet = new SheetState(true, () -> 1f, () -> 1f, SheetValue.Hidden, value -> true, false);
        ConsentRequest five = new ConsentRequest(5, "list_connections", null, "list", false, null, 0);
        ConsentRequest seven = new ConsentRequest(7, "run_command", null, "run", false, null, 0);
        MutableState pending = Snapshots.mutableStateOf(Arrays.asList(five, seven));
        MutableState answered = Snapshots.mutableStateOf(7L);
        try {
            new ConsentUiTask(seven, scope, pending, answered, sheet, (byte) 6).produce();
            new ConsentUiTask(new ConsentRequest(9, "x", null, "x", false, null, 0), scope, pending, answered, sheet, (byte) 6).produce();
            assertEquals(0, SequencesKt.count(job.getChildren()));
            answered.setValue(5L);
            new ConsentUiTask(seven, scope, pending, answered, sheet, (byte) 6).produce();
            assertEquals(1, SequencesKt.count(job.getChildren()));
            assertFalse(queued.isEmpty());
        } finally {
            job.cancel(null);
        }
    }

    /** Kind 10: the sign-in form hands on the trimmed email, the authority's id and the non-empty principals. */
    @Test
    public void theCertificateSignInHandsOnTheFormsPrincipals() {
        Object[] got = new Object[3];
        TriFunction onSignIn = (email, provider, principals) -> {
            got[0] = email;
            got[1] = provider;
            got[2] = principals;
            return null;
        };
        CaAuthority ca = new CaAuthority("ca-1", "Lab CA", "https://127.0.0.1:9000", "https://127.0.0.1:9001", "a", "t", "client",
                null, "oidc", "", "", null, 0L);
        new ConsentUiTask(null, onSignIn, Snapshots.mutableStateOf(" alice, ,bob,"), Snapshots.mutableStateOf(" me@example.org "),
                Snapshots.mutableStateOf(ca), (byte) 10).produce();
        assertEquals("me@example.org", got[0]);
        assertEquals("ca-1", got[1]);
        assertEquals(Arrays.asList("alice", "bob"), got[2]);
    }

    /** Kind 1: a chat message's text goes to the clipboard, the toast shows and the sending flag clears. */
    @Test
    public void copyingAChatMessage() {
        AnnotatedString[] copied = new AnnotatedString[1];
        ClipboardManager clipboard = new ClipboardManager() {
            @Override
            public void setText(AnnotatedString text) {
                copied[0] = text;
            }

            @Override
            public AnnotatedString getText() {
                return copied[0];
            }
        };
        ChatUiMessage message = new ChatUiMessage("m1", "assistant", "ls -la", false, null, Collections.emptyList());
        MutableState sending = Snapshots.mutableStateOf(Boolean.TRUE);
        new ConsentUiTask(clipboard, message, RuntimeEnvironment.getApplication(), "Copied", sending, (byte) 1).produce();
        assertEquals("ls -la", copied[0].getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, sending.getValue());
    }

    /** Kind 12: a port row is added with the typed port, or the selected host's when none is typed. */
    @Test
    public void aPortRowIsAddedWithTheSelectedHostWhenNoPortIsTyped() {
        Object[] got = new Object[3];
        TriFunction onAdd = (port, type, auto) -> {
            got[0] = port;
            got[1] = type;
            got[2] = auto;
            return null;
        };
        PortType tcp = new PortType() { };
        MutableState port = Snapshots.mutableStateOf(" ");
        new ConsentUiTask(onAdd, "8080", port, Snapshots.mutableStateOf(tcp), Snapshots.mutableStateOf(Boolean.TRUE), (byte) 12).produce();
        assertEquals(Arrays.asList("8080", tcp, Boolean.TRUE), Arrays.asList(got));
        port.setValue("9000");
        new ConsentUiTask(onAdd, "8080", port, Snapshots.mutableStateOf(tcp), Snapshots.mutableStateOf(Boolean.FALSE), (byte) 12).produce();
        assertEquals("9000", got[0]);
    }
}
