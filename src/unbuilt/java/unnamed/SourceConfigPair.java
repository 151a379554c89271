/*
 * Pairs a SourceDescriptor with a PopupPositionProvider. getClass throws on a null provider, while
 * a null source is accepted.
 */
package unnamed;

import androidx.compose.ui.window.PopupPositionProvider;

public final class SourceConfigPair {
    public final SourceDescriptor source;
    public final PopupPositionProvider positionProvider;

    public SourceConfigPair(SourceDescriptor source, PopupPositionProvider positionProvider) {
        positionProvider.getClass();
        this.source = source;
        this.positionProvider = positionProvider;
    }
}
