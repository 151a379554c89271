package unnamed;

import sh.haven.core.local.IShizukuPtyService;

/**
 * The Shizuku PTY service's client side: the bound service interface, and the waiter that the
 * next connection completes.
 */
public final class ShizukuPtyClient {
    public volatile CodeWaiter<IShizukuPtyService> pending;
    public volatile IShizukuPtyService service;
}
