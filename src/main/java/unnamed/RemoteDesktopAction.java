/*
 * A one-argument callback whose behaviour is chosen by kind when it is built. Kind 0 forwards an
 * integer delta as a mouse-wheel event through the session controller. Every other kind sends a
 * string to the RDP client's clipboard. Both paths return the unit value.
 */
package unnamed;

import sh.haven.rdp.RdpClient;

public final class RemoteDesktopAction implements ResultCallback3 {

    public final RdpConnectionState session;
    public final byte kind;

    @Override
    public final Object invoke(Object text) {
        String str;
        int delta;
        byte kind = this.kind;
        RdpConnectionState session = this.session;
        switch (kind) {
            case 0:
                // Kind 0 requires an Integer argument and the other kinds require a String,
                // otherwise the cast throws.
                delta = (int) (Integer) text;

                MouseEventSender controller = session.controller;
                controller.sendMouseWheel(delta);
                return UnitHolder.INSTANCE;

            default:
                str = (String) text;

                controller = session.controller;
                RdpSession state = (RdpSession) controller.client;
                // When the session is closed or has no client, the text is dropped silently and
                // the unit value is still returned.
                if (!state.closed) {
                    RdpClient client = state.rdpClient;
                    if (client != null) {
                        client.sendClipboardText(str);
                    }
                }

                return UnitHolder.INSTANCE;
        }
    }

    public RemoteDesktopAction(RdpConnectionState session, byte kind) {
        this.kind = kind;
        this.session = session;
    }
}
