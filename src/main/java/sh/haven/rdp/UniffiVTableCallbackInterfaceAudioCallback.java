/*
 * Holds the table of five function pointers that native code calls to reach an audio callback
 * object, laid out by JNA in the order the FieldOrder annotation gives. A table is filled either
 * through the five-argument constructor or by building an empty one and copying another into it
 * with uniffiSetValue$rdp_kotlin. The UniffiByValue subclass is the same layout marked for JNA to
 * pass as a whole struct rather than as a pointer. Mask bits 1, 2, 4, 8 and 16 stand for the
 * fields in FieldOrder order, so a mask with all bits set gives a table whose every slot is null.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA builds native memory from this list and ignores declaration order, so uniffiFree comes first
 * although uniffiClone is declared first; every name here must match a public field exactly.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onAudioPcm", "onAudioVolume", "onAudioClose"})
public class UniffiVTableCallbackInterfaceAudioCallback extends Structure {
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceAudioCallbackMethod0 onAudioPcm = null;
    public UniffiCallbackInterfaceAudioCallbackMethod1 onAudioVolume = null;
    public UniffiCallbackInterfaceAudioCallbackMethod2 onAudioClose = null;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceAudioCallback implements Structure.ByValue {
        // Each set bit of mask replaces the matching parameter with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAudioCallbackMethod0 onAudioPcm, UniffiCallbackInterfaceAudioCallbackMethod1 onAudioVolume, UniffiCallbackInterfaceAudioCallbackMethod2 onAudioClose, int mask, DefaultConstructorMarker marker) {
            // For example mask 6 (bits 2 and 4) nulls uniffiClone and onAudioPcm and keeps the
            // other three; marker is never read and only keeps this signature apart from the
            // five-argument one.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onAudioPcm, (mask & 8) != 0 ? null : onAudioVolume, (mask & 16) != 0 ? null : onAudioClose);
        }

        public UniffiByValue() {
            // 31 is binary 11111, all five bits, so every slot starts null.
            this(null, null, null, null, null, 31, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAudioCallbackMethod0 onAudioPcm, UniffiCallbackInterfaceAudioCallbackMethod1 onAudioVolume, UniffiCallbackInterfaceAudioCallbackMethod2 onAudioClose) {
            super(uniffiFree, uniffiClone, onAudioPcm, onAudioVolume, onAudioClose);
        }
    }

    public UniffiVTableCallbackInterfaceAudioCallback() {
        this(null, null, null, null, null, 31, null);
    }

    public UniffiVTableCallbackInterfaceAudioCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAudioCallbackMethod0 onAudioPcm, UniffiCallbackInterfaceAudioCallbackMethod1 onAudioVolume, UniffiCallbackInterfaceAudioCallbackMethod2 onAudioClose) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onAudioPcm = onAudioPcm;
        this.onAudioVolume = onAudioVolume;
        this.onAudioClose = onAudioClose;
    }

    // Each set bit of mask replaces the matching parameter with null.
    public UniffiVTableCallbackInterfaceAudioCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAudioCallbackMethod0 onAudioPcm, UniffiCallbackInterfaceAudioCallbackMethod1 onAudioVolume, UniffiCallbackInterfaceAudioCallbackMethod2 onAudioClose, int mask, DefaultConstructorMarker marker) {
        // With mask 0 all five arguments pass through unchanged, the same as calling the
        // five-argument constructor directly.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onAudioPcm, (mask & 8) != 0 ? null : onAudioVolume, (mask & 16) != 0 ? null : onAudioClose);
    }

    // Overwrites all five slots with other's references, including with null where other holds
    // null; other itself must not be null, since each line reads from it.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceAudioCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onAudioPcm = other.onAudioPcm;
        this.onAudioVolume = other.onAudioVolume;
        this.onAudioClose = other.onAudioClose;
    }
}
