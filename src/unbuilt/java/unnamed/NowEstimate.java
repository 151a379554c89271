/*
 * An immutable value holding the UTC time fields, jitter, uncertainty, holdover, a TimeSource and
 * a sample count. Equality, hashing and the readable string all cover all seven fields.
 */
package unnamed;

public final class NowEstimate {
    public final double jitterMs;
    public final TimeSource source;
    public final int samples;
    public final long utcMs;
    public final double utcSubMs;
    public final double uncertaintyMs;
    public final long holdoverMs;

    /**
     * Parameter order matches the string form, not the field declaration order, so positional
     * calls must follow this list.
     */
    public NowEstimate(long utcMs, double utcSubMs, double jitterMs, double uncertaintyMs, long holdoverMs, TimeSource source, int samples) {
        super();
        this.utcMs = utcMs;
        this.utcSubMs = utcSubMs;
        this.jitterMs = jitterMs;
        this.uncertaintyMs = uncertaintyMs;
        this.holdoverMs = holdoverMs;
        this.source = source;
        this.samples = samples;
    }

    @Override
    public final boolean equals(Object that) {
        if(this == that) {
            return true;
        }
        if(!(that instanceof NowEstimate)) {
            return false;
        }
        if(this.utcMs != ((NowEstimate)that).utcMs) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, so
        // an object with NaN fields still equals itself.
        if(Double.compare(this.utcSubMs, ((NowEstimate)that).utcSubMs) != 0) {
            return false;
        }
        if(Double.compare(this.jitterMs, ((NowEstimate)that).jitterMs) != 0) {
            return false;
        }
        if(Double.compare(this.uncertaintyMs, ((NowEstimate)that).uncertaintyMs) != 0) {
            return false;
        }
        if(this.holdoverMs != ((NowEstimate)that).holdoverMs) {
            return false;
        }
        // source is compared by reference, so two distinct but equal-valued sources count as
        // different.
        if(this.source != ((NowEstimate)that).source) {
            return false;
        }
        if(this.samples != ((NowEstimate)that).samples) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.utcMs);
        // Fields fold in with a factor of 31, in the order utcMs, utcSubMs, jitter, uncertainty,
        // holdover, then source and samples. source is dereferenced, so it must be non-null.
        int combined = LongHashing.combine(HashUtils.combine(this.uncertaintyMs, HashUtils.combine(this.jitterMs, HashUtils.combine(this.utcSubMs, hash * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F, this.holdoverMs);
        return Integer.hashCode(this.samples) + (this.source.hashCode() + combined) * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = Strings.beginBuilder(this.utcMs, "NowEstimate(utcMs=", ", utcSubMs=");
        stringBuilder.append(this.utcSubMs);
        stringBuilder.append(", jitterMs=");
        stringBuilder.append(this.jitterMs);
        stringBuilder.append(", uncertaintyMs=");
        stringBuilder.append(this.uncertaintyMs);
        HashUtils.appendLong(stringBuilder, ", holdoverMs=", this.holdoverMs, ", source=");
        stringBuilder.append(this.source);
        stringBuilder.append(", samples=");
        stringBuilder.append(this.samples);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
