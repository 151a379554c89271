/*
 * Passes one line of text to one of three ProotManager handlers, along with the parser, manager,
 * rootfs path and desktop entry captured at construction. The kind byte picks the handler: 0 for
 * output lines, 1 for progress lines and any other value for status lines. The handler's result is
 * returned as it is, and a non-String argument fails the cast.
 */
package unnamed;

import sh.haven.core.local.ProotManager;

public final class ProotCommandRunner implements ResultCallback3 {
    public final byte kind;
    public final PackageManagerProgressParser parser;
    public final ProotManager manager;
    public final String rootfsPath;
    public final DesktopEntry entry;

    public ProotCommandRunner(PackageManagerProgressParser packageManagerProgressParser, ProotManager prootManager, String str, DesktopEntry desktopEntry, byte b) {
        this.kind = b;
        this.parser = packageManagerProgressParser;
        this.manager = prootManager;
        this.rootfsPath = str;
        this.entry = desktopEntry;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ProotManager.handleOutputLine(parser, manager, rootfsPath, entry, (String) obj);
            case 1:
                return ProotManager.handleProgressLine(parser, manager, rootfsPath, entry, (String) obj);
            default:
                return ProotManager.handleStatusLine(parser, manager, rootfsPath, entry, (String) obj);
        }
    }
}
