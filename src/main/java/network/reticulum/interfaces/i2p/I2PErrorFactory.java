/*
 * Wraps the I2PErrorException(String) constructor as a one-argument function object, so a reply
 * message can be turned into that exception through the shared INSTANCE.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ResultCallback3;

final class I2PErrorFactory extends FunctionReferenceImpl implements ResultCallback3 {
    public static final I2PErrorFactory INSTANCE = new I2PErrorFactory();

    public I2PErrorFactory() {
        super(1, I2PErrorException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public final I2PErrorException invoke(String message) {
        return new I2PErrorException(message);
    }

    /**
     * Casts the argument to String; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object message) {
        return invoke((String) message);
    }
}
