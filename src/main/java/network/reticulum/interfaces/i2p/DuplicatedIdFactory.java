/*
 * Wraps the DuplicatedIdException(String) constructor as a one-argument function object, so a
 * reply message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class DuplicatedIdFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final DuplicatedIdFactory INSTANCE = new DuplicatedIdFactory();

    public DuplicatedIdFactory() {
        super(1, DuplicatedIdException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final DuplicatedIdException invoke(String message) {
        return new DuplicatedIdException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
