/*
 * Wraps the PeerNotFoundException(String) constructor as a one-argument function object, so a
 * PEER_NOT_FOUND reply message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class PeerNotFoundFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final PeerNotFoundFactory INSTANCE = new PeerNotFoundFactory();

    public PeerNotFoundFactory() {
        super(1, PeerNotFoundException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final PeerNotFoundException invoke(String message) {
        return new PeerNotFoundException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
