/*
 * Wraps the InvalidIdException(String) constructor as a one-argument function object, so an
 * INVALID_ID reply message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class InvalidIdFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final InvalidIdFactory INSTANCE = new InvalidIdFactory();

    public InvalidIdFactory() {
        super(1, InvalidIdException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final InvalidIdException invoke(String message) {
        return new InvalidIdException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
