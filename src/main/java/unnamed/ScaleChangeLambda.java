package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** MaterialUiKt.IndicatorContent's restart block (the session canvas's pointer following): recomposes it with the same arguments. */
public final class ScaleChangeLambda implements Function2 {
    public final GestureOutputs thumb;
    public final Pair2 trackBounds;
    public final boolean indicatorScale;
    public final int cornerSize;
    public final int borderSize;
    public final boolean hasAnchors;
    public final int changed;
    public final int defaults;

    public ScaleChangeLambda(GestureOutputs thumb, Pair2 trackBounds, boolean indicatorScale, int cornerSize, int borderSize, boolean hasAnchors, int changed, int defaults) {
        this.thumb = thumb;
        this.trackBounds = trackBounds;
        this.indicatorScale = indicatorScale;
        this.cornerSize = cornerSize;
        this.borderSize = borderSize;
        this.hasAnchors = hasAnchors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MaterialUiKt.IndicatorContent(thumb, trackBounds, indicatorScale, cornerSize, borderSize, hasAnchors, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
