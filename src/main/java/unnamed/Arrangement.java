package unnamed;

public final class Arrangement implements ArrangementStrategy {
    public final byte variant;

    public Arrangement() {
        this.variant = 1;
    }

    @Override // unnamed.ArrangementStrategy
    public final void arrange(DensityConverter density, int totalSize, int[] sizes, int[] outPositions) {
        // The only constructor sets variant to 1. Variant 0 packs items at the end: totalSize 100
        // with sizes {20, 30} gives sum 50 and positions 50 and 70. If sizes exceed totalSize, the
        // start goes negative: totalSize 40 gives -10.
        byte b = this.variant;
        if (b == 0) {
            int sum = 0;
            for (int i : sizes) {
                sum += i;
            }
            int length = sizes.length;
            // Items are packed against the end of the available space
            int position = totalSize - sum;
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                int i4 = sizes[i3];
                outPositions[i2] = position;
                position += i4;
                i2++;
            }
            return;
        }
        // Items start at 0 with no gaps. Sizes {20, 30} give positions 0 and 20. outPositions must
        // be at least as long as sizes.
        int length2 = sizes.length;
        int i5 = 0;
        int i6 = 0;
        for (int i7 = 0; i7 < length2; i7++) {
            int i8 = sizes[i7];
            outPositions[i6] = i5;
            i5 += i8;
            i6++;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
