package unnamed;

import kotlin.jvm.functions.Function0;

/** ui's ScrollAxisRange (final) with its value and maximum as the fields the callers read. */
public final class ScrollAxisRange {
    public final androidx.compose.ui.semantics.ScrollAxisRange range;
    public final Function0 value;
    public final Function0 maxValue;

    public ScrollAxisRange(androidx.compose.ui.semantics.ScrollAxisRange range) {
        this.range = range;
        this.value = range.getValue();
        this.maxValue = range.getMaxValue();
    }
}
