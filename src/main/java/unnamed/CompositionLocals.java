package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

/*
 * Main's part of the first commit's CompositionLocals (its other fields wait in
 * src/unbuilt/java/unnamed/CompositionLocals.java): the window's URI handler, which the
 * connection-status screen's hint cards open their links with.
 */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal<UriHandler> URI_HANDLER = CompositionLocalsKt.getLocalUriHandler();

    private CompositionLocals() {
    }
}
