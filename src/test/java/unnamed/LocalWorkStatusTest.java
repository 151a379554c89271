package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;
import org.junit.Test;

/**
 * The first commit's ConnectionStateMerger kind 1 (AppBackgroundJob kind 17's combine): the local guests
 * count as busy while a rootfs downloads, a desktop setup state is set, a desktop runs or the VM
 * runs; an idle or installed rootfs, a stopped desktop and a stopped VM do not.
 */
public class LocalWorkStatusTest {
    private static Object merge(InstallState install, TextState setup, Map desktops, VmState vm) {
        return new ConnectionStateMerger(5, null, (byte) 1).invoke(install, setup, desktops, vm, null);
    }

    private static Map desktop(DesktopStatus status) {
        return Collections.singletonMap(DesktopEntry.CUSTOM_X11, new DesktopInstance(DesktopEntry.CUSTOM_X11, 1, 5901, status, null));
    }

    private static VmState vm(ServiceState status) {
        return new VmState("disk.qcow2", status, null, null, null, null, null, null, null, false, false);
    }

    @Test
    public void busyWhileWorkRuns() {
        Map none = Collections.emptyMap();
        assertEquals(Boolean.FALSE, merge(IdleState.INSTANCE, null, none, null));
        assertEquals(Boolean.TRUE, merge(new DownloadingState(40), null, none, null));
        assertEquals(Boolean.TRUE, merge(InstallingState.INSTANCE, new PhaseError(ConfigCategory.Packages, "failed", ""), none, vm(ServiceState.STOPPED)));
        assertEquals(Boolean.TRUE, merge(InstallingState.INSTANCE, null, desktop(DesktopStatus.RUNNING), null));
        assertEquals(Boolean.FALSE, merge(InstallingState.INSTANCE, null, desktop(DesktopStatus.STOPPED), vm(ServiceState.ERROR)));
        assertEquals(Boolean.TRUE, merge(InstallingState.INSTANCE, null, none, vm(ServiceState.RUNNING)));
    }
}
