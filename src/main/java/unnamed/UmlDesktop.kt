package unnamed

import sh.haven.core.local.DesktopManager

/**
 * The desktop service of binding 59 (DesktopManager's desktopService provider): the desktops of
 * the UML guest, over the guest sessions ([proxyRegistry]) and the desktops' manager. Its waiting
 * callers' frames show other classes under this name; none of them reaches this one yet.
 */
class UmlDesktop(val proxyRegistry: ProxyRegistry, val desktopManager: DesktopManager)
