/*
 * Adapts a stored target to BiFunction: apply forwards the target and both arguments to one of
 * three static helpers, chosen by the kind byte given at construction.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiFunction;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.ble.BLEInterface;

import org.eclipse.tm4e.core.internal.utils.ObjectCloner;

public final class InterfaceBiFunction implements BiFunction {
    public final byte kind;
    public final Object target;

    public InterfaceBiFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.target;
        // Kind 0 casts the target to ViewSetterDispatcher and kind 1 to HandshakeCallback. Any
        // other kind casts it to Map. A target of the wrong type throws ClassCastException.
        switch (b) {
            case 0:
                return BLEInterface.j((ViewSetterDispatcher) obj3, obj, obj2);
            case 1:
                return Interface.c((HandshakeCallback) obj3, obj, obj2);
            default:
                return ObjectCloner.f((Map) obj3, obj, obj2);
        }
    }
}
