/*
 * Wraps the InvalidKeyException(String) constructor as a one-argument function object, so an
 * INVALID_KEY reply message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class InvalidKeyFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final InvalidKeyFactory INSTANCE = new InvalidKeyFactory();

    public InvalidKeyFactory() {
        super(1, InvalidKeyException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final InvalidKeyException invoke(String message) {
        return new InvalidKeyException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
