/*
 * Abstract node that holds a list of children; subclasses decide whether an Anchor is accepted or
 * matched, and how to copy themselves.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.Anchor;

public abstract class ItemNode {
    public ArrayList children;

    public abstract boolean accepts(final Anchor item);

    public abstract boolean matches(Anchor item);

    public abstract ItemNode copyNode();
}
