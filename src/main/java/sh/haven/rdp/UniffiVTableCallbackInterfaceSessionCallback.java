/*
 * Declares, as a JNA structure, a native table of six function pointers for session events: free
 * and clone entries, then connected, error, disconnected and server-certificate entries. JNA lays
 * the fields out in the FieldOrder sequence, and native code relies on that sequence when it calls
 * through the table. The mask constructor takes one bit per argument and replaces the argument
 * with null where the bit is set. The nested by-value subtype lets the table travel as a struct
 * value rather than as a pointer.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * onServerCert comes last in the layout; adding or moving an entry shifts every later offset that
 * native code sees.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onConnected", "onError", "onDisconnected", "onServerCert"})
public class UniffiVTableCallbackInterfaceSessionCallback extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceSessionCallbackMethod0 onConnected;
    public UniffiCallbackInterfaceSessionCallbackMethod1 onError;
    public UniffiCallbackInterfaceSessionCallbackMethod2 onDisconnected;
    public UniffiCallbackInterfaceSessionCallbackMethod3 onServerCert;

    public UniffiVTableCallbackInterfaceSessionCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSessionCallbackMethod0 onConnected, UniffiCallbackInterfaceSessionCallbackMethod1 onError, UniffiCallbackInterfaceSessionCallbackMethod2 onDisconnected, UniffiCallbackInterfaceSessionCallbackMethod3 onServerCert, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 8 nulls only onError, while mask 3 nulls uniffiFree and uniffiClone
        // and keeps all four event entries.
        this((i & 1) != 0 ? null : uniffiFree, (i & 2) != 0 ? null : uniffiClone, (i & 4) != 0 ? null : onConnected, (i & 8) != 0 ? null : onError, (i & 16) != 0 ? null : onDisconnected, (i & 32) != 0 ? null : onServerCert);
    }

    // Assigns every entry from other, so the two structures then share the same six callback
    // references.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceSessionCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onConnected = other.onConnected;
        this.onError = other.onError;
        this.onDisconnected = other.onDisconnected;
        this.onServerCert = other.onServerCert;
    }

    public UniffiVTableCallbackInterfaceSessionCallback() {
        // With mask 63 all six bits are set, which gives a table of nulls.
        this(null, null, null, null, null, null, 63, null);
    }

    public UniffiVTableCallbackInterfaceSessionCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSessionCallbackMethod0 onConnected, UniffiCallbackInterfaceSessionCallbackMethod1 onError, UniffiCallbackInterfaceSessionCallbackMethod2 onDisconnected, UniffiCallbackInterfaceSessionCallbackMethod3 onServerCert) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onConnected = onConnected;
        this.onError = onError;
        this.onDisconnected = onDisconnected;
        this.onServerCert = onServerCert;
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSessionCallback implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSessionCallbackMethod0 uniffiCallbackInterfaceSessionCallbackMethod0, UniffiCallbackInterfaceSessionCallbackMethod1 uniffiCallbackInterfaceSessionCallbackMethod1, UniffiCallbackInterfaceSessionCallbackMethod2 uniffiCallbackInterfaceSessionCallbackMethod2, UniffiCallbackInterfaceSessionCallbackMethod3 uniffiCallbackInterfaceSessionCallbackMethod3, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Applies the same bit-to-argument mapping as the outer mask constructor: 1, 2, 4, 8,
            // 16 and 32 in argument order.
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod1, (i & 16) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod2, (i & 32) != 0 ? null : uniffiCallbackInterfaceSessionCallbackMethod3);
        }

        public UniffiByValue() {
            // All six entries start null here too.
            this(null, null, null, null, null, null, 63, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSessionCallbackMethod0 uniffiCallbackInterfaceSessionCallbackMethod0, UniffiCallbackInterfaceSessionCallbackMethod1 uniffiCallbackInterfaceSessionCallbackMethod1, UniffiCallbackInterfaceSessionCallbackMethod2 uniffiCallbackInterfaceSessionCallbackMethod2, UniffiCallbackInterfaceSessionCallbackMethod3 uniffiCallbackInterfaceSessionCallbackMethod3) {
            // The outer constructor performs the field assignments.
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceSessionCallbackMethod0, uniffiCallbackInterfaceSessionCallbackMethod1, uniffiCallbackInterfaceSessionCallbackMethod2, uniffiCallbackInterfaceSessionCallbackMethod3);
        }
    }
}
