/*
 * Abstract type, also Identifiable, that exposes a link interaction listener as primary and text
 * link styles as secondary.
 */
package unnamed;

import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.LinkInteractionListener;

public abstract class SourcePair implements Identifiable {
    public abstract LinkInteractionListener getPrimary();

    public abstract TextLinkStyles getSecondary();
}
