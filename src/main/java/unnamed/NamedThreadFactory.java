package unnamed;

import java.util.concurrent.ThreadFactory;

import network.reticulum.transport.Transport;

import org.talrelix.terminal.InlineImageStore;

import sh.haven.core.local.LocalSessionManager;
import sh.haven.et.transport.EtTransport;

/**
 * One factory serves many subsystems, and kind picks the thread. Fixed names make each subsystem's
 * threads easy to pick out in thread dumps.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;

    public NamedThreadFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Kinds 3, 6, 7, 9 and 19 delegate to their subsystem's own thread builder. Kind 14
        // returns a plain Thread with the default name. Every other kind gets a fixed name and
        // passes true.
        switch (this.kind) {
            case 0:
                return Strings.newThread(runnable, "bleserial-session-io", true);
            case 1:
                return Strings.newThread(runnable, "btserial-session-io", true);
            case 2:
                return Strings.newThread(runnable, "et-session-io", true);
            case 3:
                return EtTransport.newIoThread(runnable);
            case 4:
                return Strings.newThread(runnable, "ssh-first-byte-deadline", true);
            case 5:
                return Strings.newThread(runnable, "haven-gps-log", true);
            case 6:
                return InlineImageStore.d(runnable);
            case 7:
                return InlineImageStore.i(runnable);
            case 8:
                return Strings.newThread(runnable, "local-pty-fork", true);
            case 9:
                return LocalSessionManager.newSessionThread(runnable);
            case 10:
                return Strings.newThread(runnable, "mosh-session-io", true);
            case 11:
                return Strings.newThread(runnable, "haven-dns-proxy-worker", true);
            case 12:
                return Strings.newThread(runnable, "rclone-oauth", true);
            case 13:
                return Strings.newThread(runnable, "rclone-oauth-watch", true);
            case 14:
                return new Thread(runnable);
            case 15:
                return Strings.newThread(runnable, "shizuku-bridge-client", true);
            case 16:
                return Strings.newThread(runnable, "smb-session-io", true);
            case 17:
                return Strings.newThread(runnable, "ssh-session-io", true);
            case 18:
                return Strings.newThread(runnable, "ssh-session-reconnect", true);
            case 19:
                return Transport.g(runnable);
            case 20:
                return Strings.newThread(runnable, "uml-guest-io", true);
            // Every kind above 20 lands here, so a new kind needs its own case before this
            // default.
            default:
                return Strings.newThread(runnable, "usbserial-session-io", true);
        }
    }
}
