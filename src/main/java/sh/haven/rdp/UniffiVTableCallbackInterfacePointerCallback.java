/*
 * Describes, as a JNA structure, a native table of six function pointers: free and clone entries,
 * then entries for pointer bitmap, hidden, default and position events. The FieldOrder list fixes
 * each entry's offset, so native code indexing the table depends on this exact sequence. Callers
 * build it positionally, or through the mask constructor in which each set bit replaces the
 * matching argument with null. The nested by-value subtype marks the table for passing as a whole
 * struct instead of by pointer.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA takes the layout from this sequence, not from the order of the field declarations, so keep
 * it in step with the native definition.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onPointerBitmap", "onPointerHidden", "onPointerDefault", "onPointerPosition"})
public class UniffiVTableCallbackInterfacePointerCallback extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfacePointerCallbackMethod0 onPointerBitmap;
    public UniffiCallbackInterfacePointerCallbackMethod1 onPointerHidden;
    public UniffiCallbackInterfacePointerCallbackMethod2 onPointerDefault;
    public UniffiCallbackInterfacePointerCallbackMethod3 onPointerPosition;

    public UniffiVTableCallbackInterfacePointerCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfacePointerCallbackMethod0 onPointerBitmap, UniffiCallbackInterfacePointerCallbackMethod1 onPointerHidden, UniffiCallbackInterfacePointerCallbackMethod2 onPointerDefault, UniffiCallbackInterfacePointerCallbackMethod3 onPointerPosition, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map to arguments in order: 1 free, 2 clone, 4 bitmap, 8 hidden, 16 default, 32
        // position; for example, a mask of 48 nulls only onPointerDefault and onPointerPosition.
        this((i & 1) != 0 ? null : uniffiFree, (i & 2) != 0 ? null : uniffiClone, (i & 4) != 0 ? null : onPointerBitmap, (i & 8) != 0 ? null : onPointerHidden, (i & 16) != 0 ? null : onPointerDefault, (i & 32) != 0 ? null : onPointerPosition);
    }

    // Overwrites all six entries with the references held by other; this structure object itself
    // stays the same.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfacePointerCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onPointerBitmap = other.onPointerBitmap;
        this.onPointerHidden = other.onPointerHidden;
        this.onPointerDefault = other.onPointerDefault;
        this.onPointerPosition = other.onPointerPosition;
    }

    public UniffiVTableCallbackInterfacePointerCallback() {
        // 63 is 1+2+4+8+16+32, with every bit set, so all six entries start null.
        this(null, null, null, null, null, null, 63, null);
    }

    public UniffiVTableCallbackInterfacePointerCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfacePointerCallbackMethod0 onPointerBitmap, UniffiCallbackInterfacePointerCallbackMethod1 onPointerHidden, UniffiCallbackInterfacePointerCallbackMethod2 onPointerDefault, UniffiCallbackInterfacePointerCallbackMethod3 onPointerPosition) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onPointerBitmap = onPointerBitmap;
        this.onPointerHidden = onPointerHidden;
        this.onPointerDefault = onPointerDefault;
        this.onPointerPosition = onPointerPosition;
    }

    // Has the same layout as the outer class; the ByValue marker makes JNA pass the struct
    // contents themselves in native calls.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfacePointerCallback implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfacePointerCallbackMethod0 uniffiCallbackInterfacePointerCallbackMethod0, UniffiCallbackInterfacePointerCallbackMethod1 uniffiCallbackInterfacePointerCallbackMethod1, UniffiCallbackInterfacePointerCallbackMethod2 uniffiCallbackInterfacePointerCallbackMethod2, UniffiCallbackInterfacePointerCallbackMethod3 uniffiCallbackInterfacePointerCallbackMethod3, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfacePointerCallbackMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfacePointerCallbackMethod1, (i & 16) != 0 ? null : uniffiCallbackInterfacePointerCallbackMethod2, (i & 32) != 0 ? null : uniffiCallbackInterfacePointerCallbackMethod3);
        }

        public UniffiByValue() {
            // Like the outer no-argument constructor, mask 63 leaves every entry null.
            this(null, null, null, null, null, null, 63, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfacePointerCallbackMethod0 uniffiCallbackInterfacePointerCallbackMethod0, UniffiCallbackInterfacePointerCallbackMethod1 uniffiCallbackInterfacePointerCallbackMethod1, UniffiCallbackInterfacePointerCallbackMethod2 uniffiCallbackInterfacePointerCallbackMethod2, UniffiCallbackInterfacePointerCallbackMethod3 uniffiCallbackInterfacePointerCallbackMethod3) {
            // Delegates to the outer positional constructor, so the fields are assigned there.
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfacePointerCallbackMethod0, uniffiCallbackInterfacePointerCallbackMethod1, uniffiCallbackInterfacePointerCallbackMethod2, uniffiCallbackInterfacePointerCallbackMethod3);
        }
    }
}
