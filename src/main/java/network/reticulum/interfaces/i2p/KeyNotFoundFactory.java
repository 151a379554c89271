/*
 * Wraps the KeyNotFoundException(String) constructor as a one-argument function object, so a
 * KEY_NOT_FOUND reply message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class KeyNotFoundFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final KeyNotFoundFactory INSTANCE = new KeyNotFoundFactory();

    public KeyNotFoundFactory() {
        super(1, KeyNotFoundException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final KeyNotFoundException invoke(String message) {
        return new KeyNotFoundException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
