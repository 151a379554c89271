package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sudo fill: a profile's stored password comes out only after the user allows the prompt. */
@RunWith(RobolectricTestRunner.class)
public class SudoPasswordUnlockerTest {
    private final PermissionBroker broker = new PermissionBroker();

    private Object unlock(SudoPasswordUnlocker unlocker, String profileId, AuthResult2 answer) throws Exception {
        Thread user = new Thread(() -> {
            while (broker.getRequests().getValue().isEmpty()) {
                Thread.onSpinWait();
            }
            long id = broker.getRequests().getValue().get(0).requestId;
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> broker.completeRequest(id, answer, (Continuation) c));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        user.start();
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> unlocker.unlock$haven(profileId, (Continuation) c));
        user.join();
        return result;
    }

    @Test
    public void storedPasswordIsFilledOnlyAfterTheUserAllows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = SshKeyRepositoryTest.database("sudo-unlocker-test.db");
        ProfileRepository2 profiles = new ProfileRepository2(new ConnectionProfileDao(database), new DispatcherHolder(database),
                new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
        ConnectionProfile profile = ConnectionProfile.secretFields.get(0).setter.invoke(ConnectionProfileDaoTest.sshProfile(), "s3cret");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> profiles.encryptAndSave(profile, (Continuation) c));
        broker.ready = true;
        SudoPasswordUnlocker unlocker = new SudoPasswordUnlocker(profiles,
                new SshIdentityRepository(new SshIdentityDao(database), new Context2(database), context), broker,
                new HardwareSshKeys(), new BiometricAuthenticator(context));

        assertEquals(new DeclinedReason("Authentication was declined."), unlock(unlocker, profile.id, AuthResult2.DENY));
        assertEquals(new UnlockedState("s3cret", false), unlock(unlocker, profile.id, AuthResult2.ALLOW));
        assertEquals(new NoPasswordStored(""), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> unlocker.unlock$haven("missing", (Continuation) c)));
        database.close();
    }
}
