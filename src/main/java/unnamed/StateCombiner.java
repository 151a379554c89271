package unnamed;

import java.util.Map;

/**
 * ConnectionStateMerger kind 1's combine: whether the local guests have work under way that the
 * keep-alive service should hold the app up for. The first commit's AppBackgroundJob kind 17 combines
 * ProotManager.state, ProotManager.desktopState, DesktopManager.desktops and the system VM's state
 * through it and hands each change to a collector of TunnelStateCollector kind 0's shape (a boolean
 * holder and the app: true starts the keep-alive service, a fall to false stops it unless sessions
 * remain), so the combined value is that flag. The first commit's ProotDesktopStateSource asks the
 * same four values the same question (as ColorFactory.isAvailable, defined nowhere) for the session
 * registry's activity; the rule follows main's ProotDesktopStateSource.
 */
public final class StateCombiner {
    private StateCombiner() {
    }

    /**
     * True while a rootfs download runs, a desktop setup state is set, a desktop is installing,
     * starting or running, or the system VM is starting or running.
     */
    public static Boolean combine(InstallState install, TextState setup, Map desktops, VmState vm) {
        boolean active = install instanceof DownloadingState || install instanceof InstallProgress
                || setup != null
                || (vm != null && (vm.status == ServiceState.STARTING || vm.status == ServiceState.RUNNING));
        if (!active && desktops != null) {
            for (Object desktop : desktops.values()) {
                DesktopStatus status = ((DesktopInstance) desktop).state;
                if (status == DesktopStatus.INSTALLING || status == DesktopStatus.STARTING
                        || status == DesktopStatus.RUNNING) {
                    active = true;
                    break;
                }
            }
        }
        return active;
    }
}
