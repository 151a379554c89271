/*
 * Wraps a list of methods as WipeableData. Two groups are equal and hash alike exactly when their
 * lists are equal, and the text form labels the list Multi.
 */
package unnamed;

import java.util.List;

public final class MethodGroup implements WipeableData {
    public final List methods;

    public MethodGroup(List list) {
        this.methods = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MethodGroup) && this.methods.equals(((MethodGroup) obj).methods);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.methods.hashCode();
    }

    @Override
    public final String toString() {
        return "Multi(methods=" + this.methods + ")";
    }
}
