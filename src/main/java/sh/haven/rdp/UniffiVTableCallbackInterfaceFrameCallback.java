/*
 * Holds the four-slot function-pointer table through which native code calls a frame callback
 * object to report frame updates and resizes, along with its free and clone hooks. JNA lays the
 * slots out in FieldOrder order. UniffiByValue is the by-value variant, and
 * uniffiSetValue$rdp_kotlin copies one table's slots into another.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This list fixes the native slot order, so uniffiFree sits first whatever the declaration order.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onFrameUpdate", "onResize"})
public class UniffiVTableCallbackInterfaceFrameCallback extends Structure {
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceFrameCallbackMethod0 onFrameUpdate = null;
    public UniffiCallbackInterfaceFrameCallbackMethod1 onResize = null;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceFrameCallback implements Structure.ByValue {
        // Each set bit of mask replaces the matching parameter with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceFrameCallbackMethod0 onFrameUpdate, UniffiCallbackInterfaceFrameCallbackMethod1 onResize, int mask, DefaultConstructorMarker marker) {
            // For example mask 12 (bits 4 and 8) nulls onFrameUpdate and onResize and keeps both
            // hooks; marker is never read.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onFrameUpdate, (mask & 8) != 0 ? null : onResize);
        }

        public UniffiByValue() {
            // 15 is binary 1111, all four bits, so every slot starts null.
            this(null, null, null, null, 15, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceFrameCallbackMethod0 onFrameUpdate, UniffiCallbackInterfaceFrameCallbackMethod1 onResize) {
            super(uniffiFree, uniffiClone, onFrameUpdate, onResize);
        }
    }

    public UniffiVTableCallbackInterfaceFrameCallback() {
        // Starts with all four slots null, as the UniffiByValue no-argument constructor does.
        this(null, null, null, null, 15, null);
    }

    public UniffiVTableCallbackInterfaceFrameCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceFrameCallbackMethod0 onFrameUpdate, UniffiCallbackInterfaceFrameCallbackMethod1 onResize) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onFrameUpdate = onFrameUpdate;
        this.onResize = onResize;
    }

    // Each set bit of mask replaces the matching parameter with null.
    public UniffiVTableCallbackInterfaceFrameCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceFrameCallbackMethod0 onFrameUpdate, UniffiCallbackInterfaceFrameCallbackMethod1 onResize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onFrameUpdate, (mask & 8) != 0 ? null : onResize);
    }

    // Overwrites all four slots with other's references, nulls included; a null other fails at
    // once.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceFrameCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onFrameUpdate = other.onFrameUpdate;
        this.onResize = other.onResize;
    }
}
