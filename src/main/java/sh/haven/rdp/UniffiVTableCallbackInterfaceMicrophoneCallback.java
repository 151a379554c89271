/*
 * Mirrors, as a JNA structure, a native table of four function pointers for a microphone callback:
 * free and clone entries, then open and close entries. The FieldOrder list fixes the memory
 * layout, so native code reading the table sees the entries in exactly that sequence. Instances
 * are filled either positionally or through a mask constructor in which each set bit nulls the
 * matching argument. The nested by-value subtype lets the table be passed as a whole struct rather
 * than through a pointer.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reordering these names changes the native layout, so the order must match what the native side
 * expects.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onMicOpen", "onMicClose"})
public class UniffiVTableCallbackInterfaceMicrophoneCallback extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceMicrophoneCallbackMethod0 onMicOpen;
    public UniffiCallbackInterfaceMicrophoneCallbackMethod1 onMicClose;

    public UniffiVTableCallbackInterfaceMicrophoneCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMicrophoneCallbackMethod0 onMicOpen, UniffiCallbackInterfaceMicrophoneCallbackMethod1 onMicClose, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls uniffiFree, 2 uniffiClone, 4 onMicOpen and 8 onMicClose; for example, a mask
        // of 5 keeps only uniffiClone and onMicClose.
        this((i & 1) != 0 ? null : uniffiFree, (i & 2) != 0 ? null : uniffiClone, (i & 4) != 0 ? null : onMicOpen, (i & 8) != 0 ? null : onMicClose);
    }

    // Copies all four references from other into this structure, field by field.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceMicrophoneCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onMicOpen = other.onMicOpen;
        this.onMicClose = other.onMicClose;
    }

    public UniffiVTableCallbackInterfaceMicrophoneCallback() {
        // Mask 15 sets all four bits, so every entry starts as null.
        this(null, null, null, null, 15, null);
    }

    public UniffiVTableCallbackInterfaceMicrophoneCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMicrophoneCallbackMethod0 onMicOpen, UniffiCallbackInterfaceMicrophoneCallbackMethod1 onMicClose) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onMicOpen = onMicOpen;
        this.onMicClose = onMicClose;
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceMicrophoneCallback implements Structure.ByValue {
        /**
         * Uses the same mask mapping as the outer class, one bit per argument in argument order.
         */
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceMicrophoneCallbackMethod0 uniffiCallbackInterfaceMicrophoneCallbackMethod0, UniffiCallbackInterfaceMicrophoneCallbackMethod1 uniffiCallbackInterfaceMicrophoneCallbackMethod1, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceMicrophoneCallbackMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceMicrophoneCallbackMethod1);
        }

        public UniffiByValue() {
            // Mask 15 again leaves all four entries null.
            this(null, null, null, null, 15, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceMicrophoneCallbackMethod0 uniffiCallbackInterfaceMicrophoneCallbackMethod0, UniffiCallbackInterfaceMicrophoneCallbackMethod1 uniffiCallbackInterfaceMicrophoneCallbackMethod1) {
            // The outer positional constructor performs the field assignments.
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceMicrophoneCallbackMethod0, uniffiCallbackInterfaceMicrophoneCallbackMethod1);
        }
    }
}
