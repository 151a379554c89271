/*
 * Wraps the CantReachPeerException(String) constructor as a one-argument function object, so a
 * reply message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class CantReachPeerFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final CantReachPeerFactory INSTANCE = new CantReachPeerFactory();

    public CantReachPeerFactory() {
        super(1, CantReachPeerException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final CantReachPeerException invoke(String message) {
        return new CantReachPeerException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
