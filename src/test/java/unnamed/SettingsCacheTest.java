package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;

/** Start binding 166 is built over the graph's own tunnel manager, tunnel configs and session registry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCacheTest {

    @Test
    public void bindingSharesTheGraphsTunnelManagerAndSessionRegistry() {
        HavenAppComponent graph = (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
        SettingsCache controller = (SettingsCache) graph.scoped(166).get();
        assertSame(graph.callDispatcherProvider.get(), controller.tunnelManager);
        assertSame(graph.tunnelConfigStoreProvider.get(), controller.tunnelConfigs);
        assertSame(graph.sessionGroupProvider.get(), controller.sessionGroup.get());
    }
}
