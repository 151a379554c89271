/*
 * Success case of RemotesResult carrying a list of remotes; equals, hashCode and toString all
 * delegate to that list, so element order matters for equality.
 */
package unnamed;

import java.util.List;

public final class RemotesSuccess implements RemotesResult {
    public final List remotes;

    /**
     * Stored by reference with no null check.
     */
    public RemotesSuccess(List list) {
        this.remotes = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemotesSuccess)) {
            return false;
        }
        return this.remotes.equals(((RemotesSuccess) obj).remotes);
    }

    @Override
    public final int hashCode() {
        return this.remotes.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(remotes=" + this.remotes + ")";
    }
}
