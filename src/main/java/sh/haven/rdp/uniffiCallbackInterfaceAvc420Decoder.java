/*
 * Exposes Avc420Decoder objects held in a handle map to native code through a static by-value
 * vtable of three entries: free, clone and decodeInto. register hands the current vtable to the
 * native init function. decodeInto looks up the decoder by handle, lifts the encoded bytes,
 * dimensions, data size and output stride, and runs the decode. It then writes the unsigned int
 * result into the caller's IntByReference, and an Exception becomes status code 2 with the lowered
 * message. Clone and free forward to the handle map.
 */
package sh.haven.rdp;

import com.sun.jna.ptr.IntByReference;

import unnamed.CommonUtils;
import unnamed.UnitHolder;
import unnamed.UnsignedInt;

public final class uniffiCallbackInterfaceAvc420Decoder {
    public static final uniffiCallbackInterfaceAvc420Decoder INSTANCE = new uniffiCallbackInterfaceAvc420Decoder();
    /**
     * Built at class load; setVtable replaces it, and only the value current at register time
     * reaches native code.
     */
    private static UniffiVTableCallbackInterfaceAvc420Decoder.UniffiByValue vtable = new UniffiVTableCallbackInterfaceAvc420Decoder.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, decodeInto.INSTANCE);

    private uniffiCallbackInterfaceAvc420Decoder() {
    }

    public final UniffiVTableCallbackInterfaceAvc420Decoder.UniffiByValue getVtable$rdp_kotlin() {
        return vtable;
    }

    public final void register$rdp_kotlin(UniffiLib lib) {
        lib.uniffi_rdp_transport_fn_init_callback_vtable_avc420decoder(vtable);
    }

    public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceAvc420Decoder.UniffiByValue value) {
        vtable = value;
    }

    public static final class decodeInto implements UniffiCallbackInterfaceAvc420DecoderMethod0 {
        public static final decodeInto INSTANCE = new decodeInto();

        private decodeInto() {
        }

        /**
         * Width and height are lifted as unsigned shorts and the data size and stride as unsigned
         * longs, then the decoder's int result is wrapped as UnsignedInt.
         */
        private static final UnsignedInt callback$lambda$0(Avc420Decoder decoder, RustBuffer.ByValue value, short w, short h, long data_size, long out_stride) {
            byte[] bytes = (byte[]) ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lift(value);
            FfiConverterUShort ushortConverter = FfiConverterUShort.INSTANCE;
            short width = ushortConverter.lift_BwKQO78_2(w);
            short height = ushortConverter.lift_BwKQO78_2(h);
            FfiConverterULong ulongConverter = FfiConverterULong.INSTANCE;
            int result = decoder.decodeInto_69kqypk(bytes, width, height, ulongConverter.lift_I7RO_PI(data_size), ulongConverter.lift_I7RO_PI(out_stride));
            return new UnsignedInt(result);
        }

        // Writes the decoder's result into the native out-return slot.
        private static final UnitHolder callback$lambda$1(IntByReference reference, UnsignedInt result) {
            reference.setValue(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(result.value));
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long handle, RustBuffer.ByValue value, short w, short h, long data_size, long out_stride, IntByReference reference, UniffiRustCallStatus status) {
            // The lookup happens outside the try, so status reports only errors from decoding or
            // from writing the result.
            Avc420Decoder decoder = (Avc420Decoder) FfiConverterTypeAvc420Decoder.INSTANCE.getHandleMap$rdp_kotlin().get(handle);
            try {
                // The result is written to reference only after decodeInto returns; if decodeInto
                // throws, reference is not set.
                callback$lambda$1(reference, callback$lambda$0(decoder, value, w, h, data_size, out_stride));
                return;
            } catch (Exception e) {
                // Starting from an empty message means a failure in errorMessage still leaves a
                // string to lower.
                String message = "";
                try {
                    message = CommonUtils.errorMessage(e);
                } catch (Throwable e1) {
                }
                // Code 2 reports an unexpected error back to the native side.
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(message);
                return;
            }
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // Returns whatever handle the decoder map's clone yields.
            return FfiConverterTypeAvc420Decoder.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Removes this handle's decoder from the shared map.
            FfiConverterTypeAvc420Decoder.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
        }
    }
}
