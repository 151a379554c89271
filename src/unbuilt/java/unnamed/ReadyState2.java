/*
 * LoadState that holds loaded pages and a path-keyed map. Equality compares both with their own
 * equals, and hashCode is pages hash * 31 + byPath hash, so equal states hash alike.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class ReadyState2 implements LoadState {

    public final List pages;
    /**
     * LinkedHashMap keeps insertion order, and that order also shows in toString.
     */
    public final LinkedHashMap byPath;

    public ReadyState2(List pages, LinkedHashMap byPath) {
        this.pages = pages;
        this.byPath = byPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {

            if (obj instanceof ReadyState2) {
                ReadyState2 that = (ReadyState2) obj;
                return this.pages.equals(that.pages) && this.byPath.equals(that.byPath);
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.byPath.hashCode() + (this.pages.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Ready(pages=" + this.pages + ", byPath=" + this.byPath + ")";
    }
}
