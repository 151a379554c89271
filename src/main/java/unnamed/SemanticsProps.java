package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

/** ui's semantics properties the scroll-capture walk reads. */
public final class SemanticsProps {
    public static final SemanticsKey disabled = new SemanticsKey(SemanticsProperties.INSTANCE.getDisabled(), null);
    public static final SemanticsKey verticalScrollRange = new SemanticsKey(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange(),
            range -> new ScrollAxisRange((androidx.compose.ui.semantics.ScrollAxisRange) range));

    private SemanticsProps() {
    }
}
