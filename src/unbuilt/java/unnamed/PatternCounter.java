/*
 * Holds fixed-size working arrays for a row decoder: four counts, four scores and four weights,
 * plus eight recent counts and two half arrays of four each. Static helpers adjust or test count
 * arrays. decrementLeastFit and incrementBestFit change the count whose score is the lowest or the
 * highest.
 */
package unnamed;

public abstract class PatternCounter extends RowDecoder {
    public final int[] counts;
    public final int[] recentCounts;
    public final float[] scores;
    public final float[] weights;
    public final int[] firstHalfCounts;
    public final int[] secondHalfCounts;

    public PatternCounter() {
        this.counts = new int[4];
        this.recentCounts = new int[8];
        this.scores = new float[4];
        this.weights = new float[4];
        this.firstHalfCounts = new int[this.recentCounts.length / 2];
        this.secondHalfCounts = new int[this.recentCounts.length / 2];
    }

    public static void decrementLeastFit(int[] iArr, float[] fArr) {
        int length = iArr.length;
        int i = 0;
        float f = fArr[0];
        // On a tie the earliest index wins, since only a strictly smaller score moves the choice.
        // fArr must be at least as long as iArr.
        for (int i2 = 1; i2 < length; i2++) {
            if (fArr[i2] < f) {
                f = fArr[i2];
                i = i2;
            }
        }
        iArr[i] = iArr[i] - 1;
    }

    public static void incrementBestFit(int[] iArr, float[] fArr) {
        int length = iArr.length;
        int i = 0;
        float f = fArr[0];
        for (int i2 = 1; i2 < length; i2++) {
            if (fArr[i2] > f) {
                f = fArr[i2];
                i = i2;
            }
        }
        iArr[i] = iArr[i] + 1;
    }

    public static boolean isWithinRatio(int[] iArr) {
        int sum = iArr[0] + iArr[1];
        // The first two counts over the sum of all four. A zero total gives NaN, which fails both
        // bounds, so the method returns false.
        float f3 = (float) sum / (iArr[2] + sum + iArr[3]);
        if (f3 >= 0.7916667f && f3 <= 0.89285713f) {
            int i = Integer.MAX_VALUE;
            int i2 = Integer.MIN_VALUE;
            for (int i3 : iArr) {
                if (i3 > i2) {
                    i2 = i3;
                }
                if (i3 < i) {
                    i = i3;
                }
            }
            // The largest count must be under ten times the smallest, so with non-negative counts
            // any zero count fails. Example: [10, 10, 2, 3] gives 20/25 = 0.8, which is inside the
            // range, and 10 < 20, so the method returns true.
            if (i2 < i * 10) {
                return true;
            }
        }
        return false;
    }
}
