package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** ui's ContentScale values under the holder names the image rows read them from. */
public final class ContentScales {
    public static final ContentScale CROP = ContentScale.Companion.getCrop();
    public static final ContentScale crop = CROP;
    public static final ContentScale FIT = ContentScale.Companion.getFit();

    private ContentScales() {
    }
}
