/*
 * JNA struct of function pointers for the cursor callback interface, with a cursor-event entry and
 * a free entry, of the type passed to the native cursor vtable setup call.
 */
package sh.haven.spice;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * FieldOrder sets the native layout as onCursor first and uniffiFree second; reordering it changes
 * which function sits in each slot.
 */
@Structure.FieldOrder({"onCursor", "uniffiFree"})
public class UniffiVTableCallbackInterfaceCursorCallback extends Structure {
    public UniffiCallbackInterfaceCursorCallbackMethod0 onCursor;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Copies both function references from another cursor vtable into this object's fields.
    public final void uniffiSetValue$spice_kotlin(UniffiVTableCallbackInterfaceCursorCallback other) {
        this.onCursor = other.onCursor;
        this.uniffiFree = other.uniffiFree;
    }

    public UniffiVTableCallbackInterfaceCursorCallback() {
        this(null, null, 3, null);
    }

    public UniffiVTableCallbackInterfaceCursorCallback(UniffiCallbackInterfaceCursorCallbackMethod0 onCursor, UniffiCallbackInterfaceFree uniffiFree) {
        this.onCursor = onCursor;
        this.uniffiFree = uniffiFree;
    }

    // Bit 1 of i nulls onCursor and bit 2 nulls uniffiFree; the no-argument constructor passes 3,
    // so both start null, while i = 2 keeps onCursor and drops uniffiFree.
    public UniffiVTableCallbackInterfaceCursorCallback(UniffiCallbackInterfaceCursorCallbackMethod0 uniffiCallbackInterfaceCursorCallbackMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceCursorCallbackMethod0, (i & 2) != 0 ? null : uniffiCallbackInterfaceFree);
    }

    // The Structure.ByValue marker makes JNA copy the struct's contents when it is passed or
    // returned, instead of passing its address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceCursorCallback implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceCursorCallbackMethod0 onCursor, UniffiCallbackInterfaceFree uniffiFree) {
            super(onCursor, uniffiFree);
        }

        public UniffiByValue(UniffiCallbackInterfaceCursorCallbackMethod0 uniffiCallbackInterfaceCursorCallbackMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceCursorCallbackMethod0, (i & 2) != 0 ? null : uniffiCallbackInterfaceFree);
        }

        public UniffiByValue() {
            this(null, null, 3, null);
        }
    }
}
