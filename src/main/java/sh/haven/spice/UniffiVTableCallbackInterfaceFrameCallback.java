/*
 * JNA struct of function pointers for the frame callback interface, holding a frame-event entry
 * and a free entry, of the type taken by the native frame vtable setup call.
 */
package sh.haven.spice;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The annotation, not declaration order, fixes the native layout as onFrame then uniffiFree.
 */
@Structure.FieldOrder({"onFrame", "uniffiFree"})
public class UniffiVTableCallbackInterfaceFrameCallback extends Structure {
    public UniffiCallbackInterfaceFrameCallbackMethod0 onFrame;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Overwrites both entries with those of another frame vtable.
    public final void uniffiSetValue$spice_kotlin(UniffiVTableCallbackInterfaceFrameCallback other) {
        this.onFrame = other.onFrame;
        this.uniffiFree = other.uniffiFree;
    }

    public UniffiVTableCallbackInterfaceFrameCallback() {
        this(null, null, 3, null);
    }

    public UniffiVTableCallbackInterfaceFrameCallback(UniffiCallbackInterfaceFrameCallbackMethod0 onFrame, UniffiCallbackInterfaceFree uniffiFree) {
        this.onFrame = onFrame;
        this.uniffiFree = uniffiFree;
    }

    // Mask bits choose which arguments become null, bit 1 for onFrame and bit 2 for uniffiFree;
    // with i = 1 onFrame is null and uniffiFree is kept, and the default constructor's 3 clears
    // both.
    public UniffiVTableCallbackInterfaceFrameCallback(UniffiCallbackInterfaceFrameCallbackMethod0 uniffiCallbackInterfaceFrameCallbackMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFrameCallbackMethod0, (i & 2) != 0 ? null : uniffiCallbackInterfaceFree);
    }

    // Variant marked Structure.ByValue, so JNA passes the two function pointers themselves rather
    // than a pointer to them.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceFrameCallback implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceFrameCallbackMethod0 onFrame, UniffiCallbackInterfaceFree uniffiFree) {
            super(onFrame, uniffiFree);
        }

        public UniffiByValue(UniffiCallbackInterfaceFrameCallbackMethod0 uniffiCallbackInterfaceFrameCallbackMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFrameCallbackMethod0, (i & 2) != 0 ? null : uniffiCallbackInterfaceFree);
        }

        public UniffiByValue() {
            this(null, null, 3, null);
        }
    }
}
