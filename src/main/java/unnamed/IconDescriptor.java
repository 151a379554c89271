/*
 * Value object pairing an ImageVector with an optional description, with equality, hashing and a
 * readable string built from both fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconDescriptor implements IconSource {

    public final ImageVector icon;
    public final String description;

    public IconDescriptor(ImageVector ic, String desc) {
        icon = ic;
        description = desc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconDescriptor) {
                IconDescriptor that = (IconDescriptor) other;
                // The icon is compared with its own equals, so icon must be non-null; description
                // goes through Objects2.areEqual, so two null descriptions count as equal.
                if (this.icon.equals(that.icon) && Objects2.areEqual(this.description, that.description)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int iconHash = this.icon.hashCode();
        String desc = this.description;
        // A null description adds 0, so the hash is then just iconHash * 31.
        int descriptionHash = desc == null ? 0 : desc.hashCode();
        return iconHash * 31 + descriptionHash;
    }

    @Override
    public final String toString() {
        return "IconV(icon=" + this.icon + ", desc=" + this.description + ")";
    }
}
