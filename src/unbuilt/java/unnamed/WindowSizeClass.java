package unnamed;

import java.util.List;
import java.util.Set;

public final class WindowSizeClass implements Comparable {

    public final byte value;
    public static final Set values;
    public static final List reversedValues;

    static {
        final WindowSizeClass[] all = new WindowSizeClass[]{new WindowSizeClass(0), new WindowSizeClass(1), new WindowSizeClass(2)};
        values = ByteArrays.toSet(all);
        reversedValues = AndroidHelpers.listOfAll(new WindowSizeClass[]{new WindowSizeClass(2), new WindowSizeClass(1), new WindowSizeClass(0)});
        CollectionUtils.copyList(reversedValues);
    }

    public WindowSizeClass(int value) {
        this.value = (byte)value;
    }

    @Override
    public final int compareTo(Object other) {
        byte otherValue = ((WindowSizeClass)other).value;
        return DpMath.compare(Spacer.breakpointOf(this.value), Spacer.breakpointOf(otherValue));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof WindowSizeClass) {
            byte otherValue = ((WindowSizeClass)other).value;
            return this.value == otherValue;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        String valueString = "WindowHeightSizeClass.";
        String value = this.value == 0 ? "Compact" : (this.value == 1 ? "Medium" : (this.value == 2 ? "Expanded" : ""));
        return valueString + value;
    }
}
