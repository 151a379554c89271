package sh.haven.rdp;

/**
 * For types passed inside a RustBuffer: lift and lower go through the buffer, so implementers
 * supply read, write and allocationSize.
 */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    @Override
    KotlinType lift(RustBuffer.ByValue value);

    @Override
    RustBuffer.ByValue lower(KotlinType value);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <K> K lift(FfiConverterRustBuffer<K> $this, RustBuffer.ByValue value) {
            return $this.liftFromRustBuffer(value);
        }

        public static <K> RustBuffer.ByValue lower(FfiConverterRustBuffer<K> $this, K value) {
            return $this.lowerIntoRustBuffer(value);
        }

        public static <K> K liftFromRustBuffer(FfiConverterRustBuffer<K> $this, RustBuffer.ByValue rbuf) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer($this, rbuf);
        }

        public static <K> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<K> $this, K value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer($this, value);
        }
    }
}
