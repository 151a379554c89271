package unnamed;

import sh.haven.rdp.SessionCallback;

/**
 * Forwards RDP events to RdpSession. Every event is dropped once the session is disposed, so
 * listeners never fire after disposal.
 */
public final class RdpSessionCallback implements SessionCallback {
    public final RdpSession session;

    public RdpSessionCallback(RdpSession rdpSession) {
        this.session = rdpSession;
    }

    @Override
    public final void onConnected_HQPci0I(short s, short s2) {
        if (!this.session.disposed) {
            this.session.log("D", Strings.concat4("RDP handshake complete: ", UnsignedShort.toUnsignedString(s), "x", UnsignedShort.toUnsignedString(s2)));
            RdpSession rdpSession = this.session;
            // Sizes arrive as unsigned 16-bit values. Masking with 0xffff keeps them positive, so
            // a short of -1 becomes 65535.
            int i = s & 0xffff;
            rdpSession.width = i;
            int i2 = s2 & 0xffff;
            rdpSession.height = i2;
            SizeCallback sizeCallback = rdpSession.onConnectedListener;
            if (sizeCallback != null) {
                sizeCallback.invoke(i, i2);
            }
        }
    }

    @Override
    public final void onDisconnected() {
        if (!this.session.disposed) {
            this.session.log("D", "RDP session ended cleanly");
            ValueProducer producer = this.session.onDisconnectedListener;
            if (producer != null) {
                producer.produce();
            }
        }
    }

    @Override
    public final void onError(String str) {
        if (!this.session.disposed) {
            this.session.log("E", "RDP session error: ".concat(str));
            ErrorCallback errorCallback = this.session.onErrorListener;
            if (errorCallback != null) {
                errorCallback.invoke(new RuntimeException(str));
            }
        }
    }

    @Override
    public final void onServerCert(String str) {
        // The certificate string is not used.
        this.session.getClass();
    }
}
