/*
 * Connects Android's bind callbacks to a ShizukuPtyClient. When the service connects, it checks
 * that the binder is alive, wraps it as an IShizukuPtyService, stores it on the client and passes
 * it to any waiting request. A null or dead binder fails the waiting request instead, and nothing
 * is stored. A disconnect clears the stored service.
 */
package sh.haven.core.local;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import unnamed.CodeWaiter;
import unnamed.Connectable;
import unnamed.ServiceException;
import unnamed.ShizukuPtyClient;

public final class ShizukuPtyConnection implements ServiceConnection {
    public final ShizukuPtyClient client;

    public ShizukuPtyConnection(ShizukuPtyClient client) {
        this.client = client;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null || !binder.pingBinder()) {
            CodeWaiter codeWaiter = this.client.pending;
            if (codeWaiter != null) {
                codeWaiter.completeExceptionally(new ServiceException("Shizuku returned a dead UserService binder."));
                return;
            }
            return;
        }
        IShizukuPtyService iShizukuPtyServiceAsInterface = IShizukuPtyService.Stub.asInterface(binder);
        this.client.service = iShizukuPtyServiceAsInterface;
        // pending is read again here. If no request is waiting, the service is still stored for
        // later callers.
        Connectable connectable = this.client.pending;
        if (connectable != null) {
            connectable.connect(iShizukuPtyServiceAsInterface);
        }
        Log.d("ShizukuPtyClient", "ShizukuPtyUserService connected");
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        Log.d("ShizukuPtyClient", "ShizukuPtyUserService disconnected");
        // Only the service reference is cleared; pending is left as it is.
        this.client.service = null;
    }
}
