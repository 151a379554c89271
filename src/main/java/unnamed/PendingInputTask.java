/*
 * Defers one key event to a target chosen by mode: 0 sends it through an RdpSession's client, 1
 * through a ModeController's VNC connection under that controller's lock, and any other mode calls
 * the target's onKey. The target is cast to the type its mode expects, so a mismatched target and
 * mode fail with ClassCastException only when produce runs.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantLock;

import sh.haven.rdp.RdpClient;

public final class PendingInputTask implements ValueProducer {
    public final byte mode;
    public final Closeable target;
    public final int code;
    public final boolean pressed;

    public PendingInputTask(final Closeable target, final int code, final boolean pressed, final byte mode) {
        this.mode = mode;
        this.target = target;
        this.code = code;
        this.pressed = pressed;
    }

    @Override
    public final Object produce() {
        switch (this.mode) {
            case 0: {
                RdpSession rdp = (RdpSession) this.target;
                int k = this.code;
                boolean p = this.pressed;
                // A closed session or an absent client drops the key without any error.
                if (!rdp.closed) {
                    RdpClient client = rdp.client;
                    if (client != null) {
                        // The int code is narrowed to short here.
                        client.sendKey_vckuEUM((short) k, p);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                ModeController controller = (ModeController) this.target;
                int keyCode = this.code;
                boolean press = this.pressed;
                ReentrantLock lock = controller.lock;
                // Unlocking in finally releases the lock even if sendKey throws.
                lock.lock();
                try {
                    VncConnection conn = controller.connection;
                    if (conn != null) {
                        conn.sendKey(keyCode, press);
                    }
                } finally {
                    lock.unlock();
                }
                return UnitHolder.INSTANCE;
            }
            default:
                ((KeyHandler) this.target).onKey(this.code, this.pressed);
                return UnitHolder.INSTANCE;
        }
    }
}
