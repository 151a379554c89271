package unnamed;

import androidx.compose.ui.text.LinkAnnotation.Url;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.TextLinkStyles;

/**
 * ui-text's LinkAnnotation as the markdown renderer builds it, a URL link (LinkAnnotation.Url: the
 * address, its styles, the tap listener); {@link #url} is what goes on to the library.
 */
public final class LinkAnnotation {
    public final Url url;

    public LinkAnnotation(String url, TextLinkStyles styles, LinkInteractionListener listener) {
        this.url = new Url(url, styles, listener);
    }
}
