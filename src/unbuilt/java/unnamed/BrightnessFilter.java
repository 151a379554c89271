/*
 * Brightness value rendered as a filter string: "eq=brightness=" followed by the value as
 * formatted by SharedHelpers2.formatFloatTrimmed.
 */
package unnamed;

public final class BrightnessFilter extends FilterBase2 {
    public final float value;

    public BrightnessFilter(float value) {
        this.value = value;
    }

    @Override // unnamed.FilterBase2
    public final String toFilter() {
        return Strings.concat("eq=brightness=", SharedHelpers2.formatFloatTrimmed(this.value));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, which matches
        // the Float.hashCode used below.
        return (obj instanceof BrightnessFilter) && Float.compare(this.value, ((BrightnessFilter) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return CodeHelpers.wrap("Brightness(value=", this.value, ")");
    }
}
