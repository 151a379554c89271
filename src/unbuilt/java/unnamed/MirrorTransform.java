package unnamed;

public final class MirrorTransform implements ResultCallback3 {
    public final boolean mirrored;
    public final long pivot;

    public MirrorTransform(long j, boolean z) {
        this.pivot = j;
        this.mirrored = z;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // The size packs width in the high 32 bits and height in the low 32 bits as float bits;
        // offsets are packed the same way.
        float halfWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0f;
        float halfHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0f;
        // Example: for a 100 by 40 area the first line runs from (50, 0) to (50, 20) when
        // mirrored, or to (50, 40) when not, and the second runs from (50, 20) to (100, 20).
        DrawScope.drawLineWithDefaults(drawScope, this.pivot, (((long) Float.floatToRawIntBits(halfWidth)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), (((long) Float.floatToRawIntBits(halfWidth)) << 32) | (Float.floatToRawIntBits(this.mirrored ? halfHeight : Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L), 2.0f, 0, 496);
        DrawScope.drawLineWithDefaults(drawScope, this.pivot, (((long) Float.floatToRawIntBits(halfWidth)) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L), (Float.floatToRawIntBits(halfHeight) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)))) << 32), 2.0f, 0, 496);
        return UnitHolder.INSTANCE;
    }
}
