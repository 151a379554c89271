/*
 * Holds the three-slot function-pointer table that native code uses to call a decoder object's
 * decodeInto along with its free and clone hooks. JNA lays it out in FieldOrder order,
 * UniffiByValue is the by-value variant, and uniffiSetValue$rdp_kotlin fills an empty table from
 * another one.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native layout follows this list, not the declaration order, so uniffiFree sits in the first
 * slot.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "decodeInto"})
public class UniffiVTableCallbackInterfaceAvc420Decoder extends Structure {
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceAvc420DecoderMethod0 decodeInto = null;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceAvc420Decoder implements Structure.ByValue {
        // Each set bit of mask replaces the matching parameter with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAvc420DecoderMethod0 decodeInto, int mask, DefaultConstructorMarker marker) {
            // Mask 4 nulls only decodeInto; mask 3 nulls uniffiFree and uniffiClone; marker is not
            // read.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : decodeInto);
        }

        public UniffiByValue() {
            // 7 is binary 111, setting all three bits, so all three slots start null.
            this(null, null, null, 7, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAvc420DecoderMethod0 decodeInto) {
            super(uniffiFree, uniffiClone, decodeInto);
        }
    }

    public UniffiVTableCallbackInterfaceAvc420Decoder() {
        this(null, null, null, 7, null);
    }

    public UniffiVTableCallbackInterfaceAvc420Decoder(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAvc420DecoderMethod0 decodeInto) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.decodeInto = decodeInto;
    }

    // Each set bit of mask replaces the matching parameter with null.
    public UniffiVTableCallbackInterfaceAvc420Decoder(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAvc420DecoderMethod0 decodeInto, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : decodeInto);
    }

    // Replaces all three slots with other's references; a null other fails on the first line.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceAvc420Decoder other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.decodeInto = other.decodeInto;
    }
}
