package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** UiUtils.AnimatedContainer's restart block: recomposes it with the same arguments. */
public final class AnimatedContainerRestart implements Function2 {
    private final Modifier modifier;
    private final ListScrollState state;
    private final PaddingSpec paddingValues;
    private final boolean isVertical;
    private final FlingSpec flingBehavior;
    private final boolean userScrollEnabled;
    private final OverscrollSpec overscroll;
    private final HorizontalAlign horizontalAlignment;
    private final VerticalSpacing verticalArrangement;
    private final VerticalAlign verticalAlignment;
    private final HorizontalSpacing horizontalArrangement;
    private final Lambda1 content;
    private final int changed;
    private final int changed1;
    private final int defaults;

    public AnimatedContainerRestart(Modifier modifier, ListScrollState state, PaddingSpec paddingValues, boolean isVertical, FlingSpec flingBehavior,
            boolean userScrollEnabled, OverscrollSpec overscroll, HorizontalAlign horizontalAlignment, VerticalSpacing verticalArrangement,
            VerticalAlign verticalAlignment, HorizontalSpacing horizontalArrangement, Lambda1 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.paddingValues = paddingValues;
        this.isVertical = isVertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscroll = overscroll;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiUtils.AnimatedContainer(modifier, state, paddingValues, isVertical, flingBehavior, userScrollEnabled, overscroll, horizontalAlignment,
                verticalArrangement, verticalAlignment, horizontalArrangement, content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
