/*
 * Value object that pairs a tag string with optional TextLinkStyles and a LinkInteractionListener.
 * SourcePair sees the listener as the primary part and the styles as the secondary part. Equality
 * and hashing cover all three fields, while toString shows only the tag.
 */
package unnamed;

import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.LinkInteractionListener;

public final class LinkClickable extends SourcePair {
    public final String tag;
    public final TextLinkStyles style;
    public final LinkInteractionListener linkListener;

    /**
     * The parameter names follow SourcePair rather than the fields: secondaryPart fills style and
     * primaryPart fills linkListener, which matches getSecondary and getPrimary.
     */
    public LinkClickable(String str, TextLinkStyles secondaryPart, LinkInteractionListener primaryPart) {
        this.tag = str;
        this.style = secondaryPart;
        this.linkListener = primaryPart;
    }

    @Override // unnamed.SourcePair
    public final LinkInteractionListener getPrimary() {
        return this.linkListener;
    }

    @Override // unnamed.SourcePair
    public final TextLinkStyles getSecondary() {
        return this.style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkClickable)) {
            return false;
        }
        LinkClickable linkClickable = (LinkClickable) obj;
        // Equality.areEqual is used for every field, so the null styles or listener that hashCode
        // allows are compared without a dereference.
        return Equality.areEqual(this.tag, linkClickable.tag) && Equality.areEqual(this.style, linkClickable.style) && Equality.areEqual(this.linkListener, linkClickable.linkListener);
    }

    @Override
    public final int hashCode() {
        // tag is dereferenced directly, while style and listener add 0 when null. Example: a tag
        // with hash h and both others null gives (h*31 + 0)*31 + 0 = 961h.
        int hashCode = this.tag.hashCode() * 31;
        TextLinkStyles secondaryPart = this.style;
        int hashCode2 = (hashCode + (secondaryPart != null ? secondaryPart.hashCode() : 0)) * 31;
        LinkInteractionListener primaryPart = this.linkListener;
        return hashCode2 + (primaryPart != null ? primaryPart.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Strings.concat("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
