/*
 * Logs each native SPICE session callback and passes it to the matching listener field of the
 * shared session, if one is set; each of the three handlers returns early once the session's
 * closed flag is set.
 */
package unnamed;

import sh.haven.spice.SessionCallback;

/**
 * Forwards events of the native SPICE session to the owning {@link SpiceSession}.
 * Events arriving after the session was closed are ignored.
 */
public final class SessionEventHandler implements SessionCallback {
    public final SpiceSession session;

    public SessionEventHandler(SpiceSession session) {
        this.session = session;
    }

    @Override
    public final void onConnected_HQPci0I(short width, short height) {
        if (session.closed) return;
        session.log("D", TextJoin.concat("SPICE session established: ", UnsignedShort.toUnsignedString(width), "x", UnsignedShort.toUnsignedString(height)));
        SizeCallback cb = session.onConnected;
        // The shorts carry unsigned sizes, so masking with 0xffff widens them without sign: a
        // width of (short) -1 arrives as 65535, matching the unsigned text in the log line.
        if (cb != null) cb.invoke(width & 0xffff, height & 0xffff);
    }

    @Override
    public final void onDisconnected() {
        if (session.closed) return;
        session.log("D", "SPICE session ended cleanly");
        Callback0 cb = session.onDisconnected;
        if (cb != null) cb.run();
    }

    @Override
    public final void onError(String errorMessage) {
        if (session.closed) return;
        session.log("E", "SPICE session error: ".concat(errorMessage));
        Callback1 cb = session.onError;
        // The error text is wrapped in a RuntimeException only to hand it to the listener; nothing
        // is thrown here.
        if (cb != null) cb.invoke(new RuntimeException(errorMessage));
    }
}
