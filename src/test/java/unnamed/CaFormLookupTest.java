package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.haven.stepca.stub.StepCaStub;

/**
 * The step-CA form's Look up: a CA URL and its root's fingerprint become the CA's OIDC provisioner
 * with its endpoints, read over TLS that trusts that root; the one found fills the form's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class CaFormLookupTest {
    @Test
    public void lookUpFillsTheFormFromTheCasOnlyOidcProvisioner() throws Exception {
        try (StepCaStub ca = new StepCaStub(StepCaStub.newCaKey(), 3600, true)) {
            MutableState<Object>[] s = new MutableState[18];
            for (int i = 0; i < s.length; i++) {
                s[i] = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            }
            MutableState<Object> error = s[0], items = s[1], lookingUp = s[2], resolved = s[17];
            error.setValue(null);
            items.setValue(EmptyItems.INSTANCE);
            lookingUp.setValue(false);
            resolved.setValue(false);
            s[3].setValue(ca.baseUrl() + "/");
            s[4].setValue(CaAuthority.fingerprintOf(ca.rootsPem));
            TernaryFunction lookUp = (url, fingerprint, c) -> CaProvisionerLookup.lookUp((String) url, (String) fingerprint);
            new ValidationRunner(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), error, items, lookingUp, lookUp,
                    s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], resolved).invoke();
            for (int i = 0; i < 200 && !Boolean.TRUE.equals(resolved.getValue()) && error.getValue() == null; i++) {
                Thread.sleep(50);
            }
            assertNull(error.getValue());
            assertEquals("sso", s[6].getValue());
            assertEquals("haven", s[7].getValue());
            assertEquals(ca.baseUrl(), s[9].getValue());
            assertEquals(ca.baseUrl() + "/authorize", s[10].getValue());
            assertEquals(ca.baseUrl() + "/token", s[11].getValue());
            assertEquals(CaAuthority.fingerprintOf(ca.rootsPem), CaAuthority.fingerprintOf((String) s[12].getValue()));
            assertEquals(ca.baseUrl() + "/", s[13].getValue());
            assertEquals("sso@127.0.0.1", s[14].getValue());
            assertEquals(List.of(), items.getValue());
        }
    }

    @Test
    public void aRootOfAnotherFingerprintIsRefused() throws Exception {
        try (StepCaStub ca = new StepCaStub(StepCaStub.newCaKey(), 3600, true);
             StepCaStub other = new StepCaStub(StepCaStub.newCaKey(), 3600, true)) {
            Object result = CaProvisionerLookup.lookUp(ca.baseUrl(), CaAuthority.fingerprintOf(other.rootsPem));
            assertTrue(result instanceof FailureState);
        }
    }
}
