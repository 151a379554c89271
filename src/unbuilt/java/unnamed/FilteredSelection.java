/*
 * Captures a semantics node's configuration and the ids of those descendants that also appear in a
 * given id set.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class FilteredSelection {
    public final IntSet selected;
    public final SemanticsConfiguration root;

    public FilteredSelection(SemanticsNodeRef semanticsNodeRef, IdSet idSet) {
        this.root = semanticsNodeRef.configuration;
        List listCollectDescendants = SemanticsNodeRef.collectDescendants(4, semanticsNodeRef);
        // Sized to the descendant count, the most entries it can hold; descendants whose id is
        // absent from the id set are left out.
        this.selected = new IntSet(listCollectDescendants.size());
        int size = listCollectDescendants.size();
        for (int i = 0; i < size; i++) {
            SemanticsNodeRef semanticsNodeRef2 = (SemanticsNodeRef) listCollectDescendants.get(i);
            if (idSet.contains(semanticsNodeRef2.id)) {
                this.selected.add(semanticsNodeRef2.id);
            }
        }
    }
}
