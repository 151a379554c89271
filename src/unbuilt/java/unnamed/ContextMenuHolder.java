/*
 * Wraps an Android ContextMenu in a MenuBase built on the given session; the constructor throws
 * NullPointerException on a null menu.
 */
package unnamed;

import android.view.ContextMenu;

public final class ContextMenuHolder extends MenuBase {
    public final ContextMenu menu;

    public ContextMenuHolder(RenderFunction realSession, ContextMenu contextMenu, PendingDiagnostics layoutCoords) {
        super(realSession);

        contextMenu.getClass();
        this.menu = contextMenu;
    }
}
