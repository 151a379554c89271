/*
 * Wraps an int slant code and compares it by value; toString names 0 Normal, 1 Italic, and any
 * other value Invalid.
 */
package unnamed;

public final class FontSlant {
    public final int value;

    public FontSlant(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // No identity check is needed, because null fails instanceof and gives false.
        return (obj instanceof FontSlant) && this.value == ((FontSlant) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        if (i == 0) {
            return "Normal";
        }
        if (i == 1) {
            return "Italic";
        }
        return "Invalid";
    }
}
