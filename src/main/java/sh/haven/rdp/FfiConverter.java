package sh.haven.rdp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * UniFFI's converter between a Java value and its FFI form, and its serialised form inside a
 * RustBuffer (read, write, allocationSize).
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    void write(KotlinType value, ByteBuffer buf);

    long allocationSize_I7RO_PI(KotlinType value);

    KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf);

    RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Writes value into a new buffer of allocationSize bytes; len is what was written. */
        public static <K, F> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<K, F> $this, K value) {
            RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$rdp_kotlin($this.allocationSize_I7RO_PI(value));
            try {
                ByteBuffer bbuf = rbuf.data.getByteBuffer(0L, rbuf.capacity);
                bbuf.order(ByteOrder.BIG_ENDIAN);
                $this.write(value, bbuf);
                rbuf.len = bbuf.position();
                rbuf.writeField("len");
                return rbuf;
            } catch (Throwable e) {
                RustBuffer.Companion.free$rdp_kotlin(rbuf);
                throw e;
            }
        }

        /** Reads one value and frees the buffer; bytes left over mean the two sides disagree. */
        public static <K, F> K liftFromRustBuffer(FfiConverter<K, F> $this, RustBuffer.ByValue rbuf) {
            ByteBuffer byteBuf = rbuf.asByteBuffer();
            try {
                K item = $this.read(byteBuf);
                if (byteBuf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return item;
            } finally {
                RustBuffer.Companion.free$rdp_kotlin(rbuf);
            }
        }
    }
}
