/*
 * Applies an int mapper to the low 32 bits of a ColorState's packed long; kind decides whether the
 * high half is kept or dropped.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class LongIndexMapper extends Lambda implements ResultCallback3 {
    public final byte kind;
    public final ResultCallback3 mapper;

    public LongIndexMapper(ResultCallback3 function1, byte b) {
        super(1);
        this.kind = b;
        this.mapper = function1;
    }

    // Maps the low 32 bits of a packed long through the mapper.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 keep the high 32 bits and replace the low half; e.g. (3L<<32)|7
                // with a mapper of x+1 gives (3L<<32)|8.
                long j = ((ColorState) obj).packed;
                // Masking with 0xFFFFFFFF stops a negative mapped int from sign-extending over the
                // high half.
                return new ColorState((((Number) this.mapper.invoke((int) (j & 4294967295L))).intValue() & 4294967295L) | (((long) (int) (j >> 32)) << 32));
            }
            case 1: {
                long j2 = ((ColorState) obj).packed;
                return new ColorState((((Number) this.mapper.invoke((int) (j2 & 4294967295L))).intValue() & 4294967295L) | (((long) (int) (j2 >> 32)) << 32));
            }
            case 2:
                // Kind 2 and any other kind return a PackedIndex holding only the mapped low half,
                // with the high bits zero.
                return new PackedIndex(((Number) this.mapper.invoke((int) (((ColorState) obj).packed & 4294967295L))).intValue() & 4294967295L);
            default:
                return new PackedIndex(((Number) this.mapper.invoke((int) (((ColorState) obj).packed & 4294967295L))).intValue() & 4294967295L);
        }
    }
}
