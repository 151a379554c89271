package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.room.RoomDatabase;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sh.haven.app.HavenApp;
import sh.haven.stepca.stub.StepCaStub;

/**
 * The step-CA view model lists the saved authorities and follows the table as one is added; its
 * discovery finds a CA's OIDC provisioners.
 */
@RunWith(RobolectricTestRunner.class)
public class CaDiscoveryRepositoryTest {
    @Test
    public void savedAuthoritiesAreListedAndANewOneFollows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "step-ca-vm.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        SuspendFlowHolder authorities = new SuspendFlowHolder(new SftpBinding(database));
        save(authorities, new CaAuthority("ca1", "Hosts", "https://ca.lan", "", "", "", "", null, "", "", "", null, 1L));

        CaDiscoveryRepository repository = new CaDiscoveryRepository(authorities, new HttpFetcher());
        assertEquals(List.of("ca1"), ids(repository, 1));

        save(authorities, new CaAuthority("ca2", "Users", "https://ca2.lan", "", "", "", "", null, "", "", "", null, 2L));
        assertEquals(List.of("ca1", "ca2"), ids(repository, 2));
    }

    /**
     * Discovery downloads the CA's roots, reads its provisioners over TLS that trusts them and keeps
     * the OIDC one; a given root that did not issue the CA's certificate fails the handshake.
     */
    @Test
    public void discoveryKeepsTheOidcProvisionersOverTheCasRoots() throws Exception {
        HavenAppComponent component = (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
        ViewModelBuilderImpl.Component factory = (ViewModelBuilderImpl.Component) new ViewModelBuilderImpl(component, null)
                .savedStateHandle(new SavedStateHandle()).viewModelLifecycle(new RetainedLifecycleImpl()).build();
        CaDiscoveryRepository repository = (CaDiscoveryRepository) ((Provider<?>) factory.getHiltViewModelMap().get(CaDiscoveryRepository.class)).get();
        try (StepCaStub ca = new StepCaStub(StepCaStub.newCaKey(), 3600, true);
             StepCaStub other = new StepCaStub(StepCaStub.newCaKey(), 3600, true)) {
            SuccessState found = (SuccessState) discover(repository, ca.baseUrl() + "/", "");
            assertEquals(ca.rootsPem, found.rootsPem);
            assertEquals(List.of(new OidcProvisioner("sso", "haven", null, ca.baseUrl() + "/.well-known/openid-configuration",
                    List.of("openid", "email"))), found.provisioners);
            assertTrue(discover(repository, ca.baseUrl(), other.rootsPem) instanceof FailureState);
        }
    }

    private static Object discover(CaDiscoveryRepository repository, String url, String rootsPem) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.discover(url, rootsPem,
                new ContinuationImpl3((Continuation<Object>) c) {
                    @Override
                    protected Object invokeSuspend(Object result) {
                        return result;
                    }
                }));
    }

    private static void save(SuspendFlowHolder authorities, CaAuthority authority) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StepCaRegistryKt.save(authorities, authority, c));
    }

    /** The ids the view model lists once it holds {@code count} authorities (or what it holds after 5 s). */
    private static List<String> ids(CaDiscoveryRepository repository, int count) throws InterruptedException {
        List<?> listed = List.of();
        for (int i = 0; i < 100 && listed.size() != count; i++) {
            ShadowLooper.idleMainLooper();
            listed = (List<?>) repository.configsFlow.getValue();
            Thread.sleep(50);
        }
        List<String> ids = new ArrayList<>();
        for (Object authority : listed) {
            ids.add(((CaAuthority) authority).id);
        }
        return ids;
    }
}
