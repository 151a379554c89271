/*
 * Wraps the I2PTimeoutException(String) constructor as a one-argument function object, so a
 * TIMEOUT reply message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class I2PTimeoutFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final I2PTimeoutFactory INSTANCE = new I2PTimeoutFactory();

    public I2PTimeoutFactory() {
        super(1, I2PTimeoutException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final I2PTimeoutException invoke(String message) {
        return new I2PTimeoutException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
