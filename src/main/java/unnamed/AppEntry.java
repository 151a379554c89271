/*
 * Immutable record of an app entry: a name, an exec string, an icon that may be null and a list of
 * categories, with value-based equality, a matching hash and a readable string form.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppEntry {
    public final String name;
    public final String exec;
    public final String icon;
    public final List categories;

    public AppEntry(String name, String exec, String icon, List categories) {
        this.name = name;
        this.exec = exec;
        this.icon = icon;
        this.categories = categories;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppEntry)) return false;
        AppEntry entry = (AppEntry) other;
        if (!name.equals(entry.name)) return false;
        if (!exec.equals(entry.exec)) return false;
        // The icon is the one field compared through a null-aware check, so two entries with null
        // icons still compare equal.
        if (!Intrinsics.areEqual(icon, entry.icon)) return false;
        return categories.equals(entry.categories);
    }

    public final int hashCode() {
        int hash = HashUtils.combine(name.hashCode() * 31, 31, exec);
        String str = icon;
        // A null icon adds 0 to the hash, which keeps equal entries hashing alike when both icons
        // are null.
        return ((hash + (str == null ? 0 : str.hashCode())) * 31) + categories.hashCode();
    }

    public final String toString() {
        StringBuilder sb = StringConcat.startBuilder("Entry(name=", name, ", exec=", exec, ", icon=");
        sb.append(icon);
        sb.append(", categories=");
        sb.append(categories);
        sb.append(")");
        return sb.toString();
    }
}
