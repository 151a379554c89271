package unnamed;

import sh.haven.core.local.IShizukuPtyService;

/**
 * Holds the Shizuku PTY user service once it is bound; null until then and after it disconnects.
 */
public final class ShizukuServiceHolder {
    public volatile IShizukuPtyService service;
}
