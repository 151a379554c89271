/*
 * Holds the three-slot function-pointer table through which native code calls onRemoteClipboard on
 * a clipboard callback object and frees or clones it. JNA takes the slot order from FieldOrder.
 * UniffiByValue is the by-value variant, and uniffiSetValue$rdp_kotlin fills one table from
 * another.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native memory follows this order rather than the declaration order, putting uniffiFree first.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onRemoteClipboard"})
public class UniffiVTableCallbackInterfaceClipboardCallback extends Structure {
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClipboardCallbackMethod0 onRemoteClipboard = null;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceClipboardCallback implements Structure.ByValue {
        // Each set bit of mask replaces the matching parameter with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClipboardCallbackMethod0 onRemoteClipboard, int mask, DefaultConstructorMarker marker) {
            // Mask 5 (bits 1 and 4) nulls uniffiFree and onRemoteClipboard and keeps uniffiClone;
            // marker plays no part.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onRemoteClipboard);
        }

        public UniffiByValue() {
            // 7 sets all three bits, so the no-argument table has only null slots.
            this(null, null, null, 7, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClipboardCallbackMethod0 onRemoteClipboard) {
            super(uniffiFree, uniffiClone, onRemoteClipboard);
        }
    }

    public UniffiVTableCallbackInterfaceClipboardCallback() {
        // Starts every slot null, as the UniffiByValue no-argument constructor does.
        this(null, null, null, 7, null);
    }

    public UniffiVTableCallbackInterfaceClipboardCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClipboardCallbackMethod0 onRemoteClipboard) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onRemoteClipboard = onRemoteClipboard;
    }

    // Each set bit of mask replaces the matching parameter with null.
    public UniffiVTableCallbackInterfaceClipboardCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClipboardCallbackMethod0 onRemoteClipboard, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onRemoteClipboard);
    }

    // Overwrites all three slots with other's references; a null other throws on the first read.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceClipboardCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onRemoteClipboard = other.onRemoteClipboard;
    }
}
