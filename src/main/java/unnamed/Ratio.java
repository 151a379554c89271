package unnamed;

/**
 * A fraction as DispatchTask kind 20 reads it: its value is numerator / denominator in float.
 */
public final class Ratio {
    public final int numerator;
    public final int denominator;

    public Ratio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
