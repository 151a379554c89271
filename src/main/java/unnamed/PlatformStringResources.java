package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The layout node setters (ComposeKeys') and the alignments of a column of selectable rows under
 * the holder name the language list reads them by: the column's start, the rows' vertical centre.
 */
public final class PlatformStringResources {
    private PlatformStringResources() {
    }

    public static final NodeUpdater LayoutAlignStart = ComposeKeys.LayoutAlignStart;
    public static final NodeUpdater LayoutAlignCenter = ComposeKeys.LayoutAlignCenter;
    public static final NodeUpdater LayoutAlignEnd = ComposeKeys.LayoutAlignEnd;
    public static final NodeUpdater LayoutAlignStretch = ComposeKeys.LayoutAlignStretch;
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
}
