/*
 * A TaggedNode with type code 2 that holds TreeNode entries. Its string form lists the entries
 * separated by commas and includes the tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;

public final class NestedListValue extends TaggedNode {

    public final ArrayList entries;

    public NestedListValue(NodeDescriptor descriptor, ArrayList entries, int index, Optional optional) {
        super(descriptor, index, optional);
        this.entries = entries;
    }

    @Override
    public final int typeCode() {
        return 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            TreeNode next = (TreeNode) it.next();
            if (next instanceof TaggedNode) {
                // A TaggedNode child is printed as its identity hash rather than recursively, so a
                // child that contains this node does not recurse back into it.
                sb.append(System.identityHashCode(next));
            } else {
                sb.append(next.toString());
            }
            sb.append(",");
        }
        // Drops the trailing comma, so entries a and b print as a,b. An empty list prints as
        // value=[].
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return "<" + NestedListValue.class.getName() + " (tag=" + tag + ", value=[" + ((Object) sb) + "])>";
    }
}
