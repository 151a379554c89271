/*
 * Pairs a version number with a map of extensions. Two instances are equal when the numbers match
 * and the maps hold equal entries, and hashCode combines both: version 2 with an empty map gives 0
 * + 2 * 31 = 62.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Version implements VersionSpec {
    public final int version;
    public final LinkedHashMap extensions;

    public Version(int i, LinkedHashMap linkedHashMap) {
        this.version = i;
        this.extensions = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Version && this.version == ((Version) obj).version && this.extensions.equals(((Version) obj).extensions);
    }

    public final int hashCode() {
        return this.extensions.hashCode() + Integer.hashCode(this.version) * 31;
    }

    public final String toString() {
        return "Version(version=" + this.version + ", extensions=" + this.extensions + ")";
    }
}
