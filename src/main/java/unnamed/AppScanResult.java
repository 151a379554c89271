/*
 * Holds one app scan's result: the list of apps and two counts. Equality, hashing and the printed
 * form are all built from these three fields.
 */
package unnamed;

import java.util.List;

public final class AppScanResult {
    public final List apps;
    public final int iconsResolved;
    public final int total;

    public AppScanResult(List list, int i, int i2) {
        this.apps = list;
        this.iconsResolved = i;
        this.total = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppScanResult) {
                AppScanResult appScanResult = (AppScanResult) obj;
                // Two results are equal only when the lists are equal element by element and both
                // counts match; a non-AppScanResult argument, including null, gives false.
                if (this.apps.equals(appScanResult.apps) && this.iconsResolved == appScanResult.iconsResolved && this.total == appScanResult.total) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // apps, then iconsResolved, then total feed the hash, the same fields equals compares, so
        // equal results give equal hashes.
        return Integer.hashCode(this.total) + HashHelper.combine(this.iconsResolved, this.apps.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppScanResult(apps=");
        sb.append(this.apps);
        sb.append(", iconsResolved=");
        sb.append(this.iconsResolved);
        sb.append(", total=");
        return StringBuilders.appendAndBuild(sb, this.total, ")");
    }
}
