/*
 * JNA struct of function pointers for the session callback interface, with connected, error and
 * disconnected entries plus a free entry, of the type taken by the native session vtable setup
 * call.
 */
package sh.haven.spice;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays the struct out in this FieldOrder, not in declaration order, so onError is second and
 * onDisconnected third even though onDisconnected is declared first; the Method1 and Method2 types
 * match those slots.
 */
@Structure.FieldOrder({"onConnected", "onError", "onDisconnected", "uniffiFree"})
public class UniffiVTableCallbackInterfaceSessionCallback extends Structure {
    public UniffiCallbackInterfaceSessionCallbackMethod0 onConnected;
    public UniffiCallbackInterfaceSessionCallbackMethod2 onDisconnected;
    public UniffiCallbackInterfaceSessionCallbackMethod1 onError;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Copies all four references from another session vtable; the assignment order has no effect
    // on layout.
    public final void uniffiSetValue$spice_kotlin(UniffiVTableCallbackInterfaceSessionCallback other) {
        this.onConnected = other.onConnected;
        this.onError = other.onError;
        this.onDisconnected = other.onDisconnected;
        this.uniffiFree = other.uniffiFree;
    }

    public UniffiVTableCallbackInterfaceSessionCallback() {
        this(null, null, null, null, 15, null);
    }

    // Parameters follow FieldOrder, with onError before onDisconnected, so swapping those two
    // arguments puts each function in the other's slot.
    public UniffiVTableCallbackInterfaceSessionCallback(UniffiCallbackInterfaceSessionCallbackMethod0 onConnected, UniffiCallbackInterfaceSessionCallbackMethod1 onError, UniffiCallbackInterfaceSessionCallbackMethod2 onDisconnected, UniffiCallbackInterfaceFree uniffiFree) {
        this.onConnected = onConnected;
        this.onError = onError;
        this.onDisconnected = onDisconnected;
        this.uniffiFree = uniffiFree;
    }

    // Each mask bit nulls one argument, 1 for onConnected, 2 for onError, 4 for onDisconnected and
    // 8 for uniffiFree; the no-argument constructors pass 15, which sets all four bits, and i = 5
    // nulls onConnected and onDisconnected while keeping onError and uniffiFree.
    public UniffiVTableCallbackInterfaceSessionCallback(UniffiCallbackInterfaceSessionCallbackMethod0 uniffiCallbackInterfaceSessionCallbackMethod0, UniffiCallbackInterfaceSessionCallbackMethod1 uniffiCallbackInterfaceSessionCallbackMethod1, UniffiCallbackInterfaceSessionCallbackMethod2 uniffiCallbackInterfaceSessionCallbackMethod2, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod0, (i & 2) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod1, (i & 4) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod2, (i & 8) != 0 ? null : uniffiCallbackInterfaceFree);
    }

    // ByValue subclass for passing the vtable's contents rather than its address; its constructors
    // forward with the same argument order and mask rules.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSessionCallback implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceSessionCallbackMethod0 onConnected, UniffiCallbackInterfaceSessionCallbackMethod1 onError, UniffiCallbackInterfaceSessionCallbackMethod2 onDisconnected, UniffiCallbackInterfaceFree uniffiFree) {
            super(onConnected, onError, onDisconnected, uniffiFree);
        }

        public UniffiByValue(UniffiCallbackInterfaceSessionCallbackMethod0 uniffiCallbackInterfaceSessionCallbackMethod0, UniffiCallbackInterfaceSessionCallbackMethod1 uniffiCallbackInterfaceSessionCallbackMethod1, UniffiCallbackInterfaceSessionCallbackMethod2 uniffiCallbackInterfaceSessionCallbackMethod2, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod0, (i & 2) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod1, (i & 4) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod2, (i & 8) != 0 ? null : uniffiCallbackInterfaceFree);
        }

        public UniffiByValue() {
            this(null, null, null, null, 15, null);
        }
    }
}
