/*
 * Forwards pointer input to one of three session kinds, chosen by the protocol byte: 0 treats
 * client as an RdpSession, 1 as a SpiceSession, and any other value as a ModeController. Each sink
 * method switches on that byte, casts client and turns the call into that session's API. RDP and
 * SPICE use their own button enums, while the ModeController receives raw button numbers. Clicks
 * are built as a move, a press and a release in that order, and wheel input becomes one fixed step
 * per call. The client passed in must match the protocol byte, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.io.Closeable;

import sh.haven.rdp.MouseButton;
import sh.haven.rdp.RdpClient;
import sh.haven.spice.SpiceClient;

public final class MouseEventSender implements MouseEventSink {
    /**
     * Session object; its runtime type must match protocol, because each method casts it without
     * checking.
     */
    public final Closeable client;
    /**
     * Selects the branch in every method: 0 for RDP, 1 for SPICE, and anything else for
     * ModeController.
     */
    public final byte protocol;

    public MouseEventSender(Closeable closeable, byte protocol) {
        this.protocol = protocol;
        this.client = closeable;
    }

    private final void onPause() {
    }

    private final void onReset() {
    }

    private final void onResume() {
    }

    private final void onSuspend() {
    }

    @Override
    public final void close() {
        // RDP and SPICE sessions are closed, while the ModeController is shut down instead.
        switch (this.protocol) {
            case 0:
                ((RdpSession) this.client).close();
                return;
            case 1:
                ((SpiceSession) this.client).close();
                return;
            default:
                ((ModeController) this.client).shutdown();
                return;
        }
    }

    @Override
    public final void flush() {
        // Only ModeController has state to change here: flush clears its paused flag and so undoes
        // release. RDP and SPICE ignore the call.
        switch (this.protocol) {
            case 0:
                return;
            case 1:
                return;
            default:
                ((ModeController) this.client).paused = false;
                return;
        }
    }

    @Override
    public final void release() {
        // Sets the ModeController paused flag, which flush clears again. It has no effect for RDP
        // or SPICE.
        switch (this.protocol) {
            case 0:
                return;
            case 1:
                return;
            default:
                ((ModeController) this.client).paused = true;
                return;
        }
    }

    /**
     * Sends a single press or release (down true or false) of one button without moving the
     * pointer. For RDP and SPICE, button 2 maps to MIDDLE, 3 to RIGHT, and every other value,
     * including 0 and 1, to LEFT. ModeController gets the number unchanged.
     */
    @Override
    public final void sendKey(int buttons, boolean down) {
        switch (this.protocol) {
            case 0:
                MouseButton mouseButton;
                RdpSession rdpSession = (RdpSession) this.client;
                if (buttons == 2) {
                    mouseButton = MouseButton.MIDDLE;
                } else {
                    mouseButton = buttons == 3 ? MouseButton.RIGHT : MouseButton.LEFT;
                }
                // A closed RDP session, or one whose rdpClient is still null, drops the event
                // without any error.
                if (!rdpSession.closed) {
                    RdpClient rdpClient = rdpSession.rdpClient;
                    if (rdpClient != null) {
                        rdpClient.sendMouseButton(mouseButton, down);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                sh.haven.spice.MouseButton mouseButton2;
                SpiceSession spiceSession = (SpiceSession) this.client;
                if (buttons == 2) {
                    mouseButton2 = sh.haven.spice.MouseButton.MIDDLE;
                } else {
                    mouseButton2 = buttons == 3 ? sh.haven.spice.MouseButton.RIGHT : sh.haven.spice.MouseButton.LEFT;
                }
                // The SPICE event goes straight to the session's sendButton; this branch reads no
                // closed flag.
                spiceSession.sendButton(mouseButton2, down);
                return;
            default:
                ModeController modeController = (ModeController) this.client;
                modeController.sendPointerButton(buttons, down);
                return;
        }
    }

    /**
     * Performs a full click at (x, y) by moving the pointer, then pressing and releasing the
     * mapped button, so the press lands at the new position. It uses the same button mapping as
     * sendKey.
     */
    @Override
    public final void sendMouseButton(int x, int y, int buttons) {
        switch (this.protocol) {
            case 0:
                MouseButton mouseButton;
                RdpSession rdpSession = (RdpSession) this.client;
                if (buttons == 2) {
                    mouseButton = MouseButton.MIDDLE;
                } else {
                    mouseButton = buttons == 3 ? MouseButton.RIGHT : MouseButton.LEFT;
                }
                if (!rdpSession.closed) {
                    RdpClient rdpClient = rdpSession.rdpClient;
                    if (rdpClient != null) {
                        // Coordinates are cast to short, so only the low 16 bits survive: x =
                        // 70000 arrives as 4464.
                        rdpClient.sendMouseMove_HQPci0I((short) x, (short) y);
                    }
                    // rdpClient is read again before each of the three sends, and each send is
                    // skipped on its own if the field is null at that moment.
                    RdpClient rdpClient2 = rdpSession.rdpClient;
                    if (rdpClient2 != null) {
                        rdpClient2.sendMouseButton(mouseButton, true);
                    }
                    RdpClient rdpClient3 = rdpSession.rdpClient;
                    if (rdpClient3 != null) {
                        rdpClient3.sendMouseButton(mouseButton, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                sh.haven.spice.MouseButton mouseButton2;
                SpiceSession spiceSession = (SpiceSession) this.client;
                if (buttons == 2) {
                    mouseButton2 = sh.haven.spice.MouseButton.MIDDLE;
                } else {
                    mouseButton2 = buttons == 3 ? sh.haven.spice.MouseButton.RIGHT : sh.haven.spice.MouseButton.LEFT;
                }
                // The SPICE branch checks closed once here and sends all three events only while
                // the session is open.
                if (!spiceSession.closed) {
                    spiceSession.sendMouseMove(x, y);
                    spiceSession.sendButton(mouseButton2, true);
                    spiceSession.sendButton(mouseButton2, false);
                }
                return;
            default:
                // ModeController receives a move, a press and a release with the raw button
                // number.
                ModeController modeController = (ModeController) this.client;
                modeController.sendPointerMove(x, y);
                modeController.sendPointerButton(buttons, true);
                modeController.sendPointerButton(buttons, false);
                return;
        }
    }

    /**
     * Moves the pointer without clicking. RDP drops the move when the session is closed or its
     * client is null, and the other two branches forward directly.
     */
    @Override
    public final void sendMouseMove(int x, int y) {
        switch (this.protocol) {
            case 0:
                RdpSession rdpSession = (RdpSession) this.client;
                if (!rdpSession.closed) {
                    RdpClient rdpClient = rdpSession.rdpClient;
                    if (rdpClient != null) {
                        // Uses the same 16-bit truncation as sendMouseButton.
                        rdpClient.sendMouseMove_HQPci0I((short) x, (short) y);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((SpiceSession) this.client).sendMouseMove(x, y);
                return;
            default:
                ModeController modeController = (ModeController) this.client;
                modeController.sendPointerMove(x, y);
                return;
        }
    }

    /**
     * Scrolls one step in the direction of dx's sign and ignores its size, so dx = 5 and dx = 1
     * both give one step. dx = 0 sends nothing in every branch.
     */
    @Override
    public final void sendMouseWheel(int dx) {
        switch (this.protocol) {
            case 0:
                if (dx != 0) {
                    int i;
                    // RDP gets a delta of ±120 per call: dx = -3 sends -120.
                    if (dx > 0) {
                        i = 120;
                    } else {
                        i = -120;
                    }
                    RdpSession rdpSession = (RdpSession) this.client;
                    if (!rdpSession.closed) {
                        RdpClient rdpClient = rdpSession.rdpClient;
                        if (rdpClient != null) {
                            rdpClient.sendMouseWheel(true, (short) i);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (dx != 0) {
                    SpiceSession spiceSession = (SpiceSession) this.client;
                    int i2;
                    // SPICE gets a unit step, +1 or -1.
                    if (dx > 0) {
                        i2 = 1;
                    } else {
                        i2 = -1;
                    }
                    if (!spiceSession.closed) {
                        SpiceClient spiceClient = spiceSession.spiceClient;
                        if (spiceClient != null) {
                            spiceClient.sendMouseWheel(i2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ModeController modeController = (ModeController) this.client;
                // ModeController has no wheel call here, so scrolling becomes a press and release
                // of button 4 for positive dx and button 5 for negative dx.
                if (dx > 0) {
                    modeController.sendPointerButton(4, true);
                    modeController.sendPointerButton(4, false);
                    return;
                } else if (dx < 0) {
                    modeController.sendPointerButton(5, true);
                    modeController.sendPointerButton(5, false);
                    return;
                } else {
                    return;
                }
        }
    }
}
