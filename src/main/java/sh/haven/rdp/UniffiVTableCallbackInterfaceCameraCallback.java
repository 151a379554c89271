/*
 * Holds the table of five function pointers that native code calls to reach a camera callback
 * object for listing cameras and starting and stopping a stream, plus its free and clone hooks.
 * JNA lays the slots out in the FieldOrder order. A table is either built complete through the
 * five-argument constructor or built empty and filled with uniffiSetValue$rdp_kotlin from another.
 * UniffiByValue has the same layout and is the variant JNA passes as a whole struct. In the mask
 * constructors bit 1 matches uniffiFree and each doubling moves to the next field, up to 16 for
 * stopStream.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This list, not the declaration order, sets the native slot order, so uniffiFree precedes
 * uniffiClone in memory.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "listCameras", "startStream", "stopStream"})
public class UniffiVTableCallbackInterfaceCameraCallback extends Structure {
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceCameraCallbackMethod0 listCameras = null;
    public UniffiCallbackInterfaceCameraCallbackMethod1 startStream = null;
    public UniffiCallbackInterfaceCameraCallbackMethod2 stopStream = null;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceCameraCallback implements Structure.ByValue {
        // Each set bit of mask replaces the matching parameter with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCameraCallbackMethod0 listCameras, UniffiCallbackInterfaceCameraCallbackMethod1 startStream, UniffiCallbackInterfaceCameraCallbackMethod2 stopStream, int mask, DefaultConstructorMarker marker) {
            // For example mask 24 (bits 8 and 16) nulls startStream and stopStream and keeps
            // uniffiFree, uniffiClone and listCameras; marker is never read.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : listCameras, (mask & 8) != 0 ? null : startStream, (mask & 16) != 0 ? null : stopStream);
        }

        public UniffiByValue() {
            // 31 sets all five bits, so this empty table has every slot null.
            this(null, null, null, null, null, 31, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCameraCallbackMethod0 listCameras, UniffiCallbackInterfaceCameraCallbackMethod1 startStream, UniffiCallbackInterfaceCameraCallbackMethod2 stopStream) {
            super(uniffiFree, uniffiClone, listCameras, startStream, stopStream);
        }
    }

    public UniffiVTableCallbackInterfaceCameraCallback() {
        // Same all-null start as the UniffiByValue no-argument constructor.
        this(null, null, null, null, null, 31, null);
    }

    public UniffiVTableCallbackInterfaceCameraCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCameraCallbackMethod0 listCameras, UniffiCallbackInterfaceCameraCallbackMethod1 startStream, UniffiCallbackInterfaceCameraCallbackMethod2 stopStream) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.listCameras = listCameras;
        this.startStream = startStream;
        this.stopStream = stopStream;
    }

    // Each set bit of mask replaces the matching parameter with null.
    public UniffiVTableCallbackInterfaceCameraCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCameraCallbackMethod0 listCameras, UniffiCallbackInterfaceCameraCallbackMethod1 startStream, UniffiCallbackInterfaceCameraCallbackMethod2 stopStream, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : listCameras, (mask & 8) != 0 ? null : startStream, (mask & 16) != 0 ? null : stopStream);
    }

    // Copies every slot from other, nulls included, so this table ends identical in its Java
    // fields; other must be non-null.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceCameraCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.listCameras = other.listCameras;
        this.startStream = other.startStream;
        this.stopStream = other.stopStream;
    }
}
