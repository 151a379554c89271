/*
 * Immutable form state for one app window entry: label, command, fullscreen and root flags, a
 * resolution token or a custom resolution with its mode flag, and an optional scale. copy$default,
 * and copy which calls it, build a changed draft that keeps the same editingId. equals, hashCode
 * and toString all cover the same nine fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppWindowDraft {
    /**
     * May be null; equals and hashCode both handle null here.
     */
    public final String editingId;
    /**
     * label and command must be non-null, because hashCode calls their hashCode directly and would
     * throw NullPointerException.
     */
    public final String label;
    public final String command;
    public final boolean fullscreen;
    public final boolean runAsRoot;
    /**
     * May be null, handled the same way as editingId in equals and hashCode.
     */
    public final String resToken;
    public final boolean customMode;
    /**
     * Must be non-null: equals calls customRes.equals and hashCode dereferences it.
     */
    public final String customRes;
    /**
     * Boxed and nullable; a null scale hashes as 0 and compares equal only to another null.
     */
    public final Float scale;

    public AppWindowDraft(
        final String editingId,
        final String label,
        final String command,
        final boolean fullscreen,
        final boolean runAsRoot,
        final String resToken,
        final boolean customMode,
        final String customRes,
        final Float scale) {
        this.editingId = editingId;
        this.label = label;
        this.command = command;
        this.fullscreen = fullscreen;
        this.runAsRoot = runAsRoot;
        this.resToken = resToken;
        this.customMode = customMode;
        this.customRes = customRes;
        this.scale = scale;
    }

    /** Each set bit of mask takes that field from draft instead of the argument; editingId always comes from draft. */
    public static AppWindowDraft copy$default(
        AppWindowDraft draft,
        String label,
        String command,
        boolean fullscreen,
        boolean runAsRoot,
        String resToken,
        boolean customMode,
        String customRes,
        Float scale,
        int mask
    ) {
        // No mask bit is tested for editingId (value 1 is never checked), so a copy can't switch
        // which entry is being edited.
        String editingId = draft.editingId;
        if ((mask & 2) != 0) {
            label = draft.label;
        }
        if ((mask & 4) != 0) {
            command = draft.command;
        }
        // Example: mask 0x1FE takes all eight fields from draft and yields an equal copy; mask
        // 0x08 keeps draft.fullscreen while label, command and the other fields come from the
        // arguments.
        boolean newFullscreen = (mask & 8) != 0 ? draft.fullscreen : fullscreen;
        boolean newRunAsRoot = (mask & 0x10) != 0 ? draft.runAsRoot : runAsRoot;
        String newResToken = (mask & 0x20) != 0 ? draft.resToken : resToken;
        boolean newCustomMode = (mask & 0x40) != 0 ? draft.customMode : customMode;
        String newCustomRes = (mask & 0x80) != 0 ? draft.customRes : customRes;
        Float newScale = (mask & 0x100) != 0 ? draft.scale : scale;
        return new AppWindowDraft(editingId, label, command, newFullscreen, newRunAsRoot, newResToken, newCustomMode,
            newCustomRes, newScale);
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof AppWindowDraft) {
                AppWindowDraft that = (AppWindowDraft) other;
                // Compares all nine fields; Intrinsics.areEqual gives null-safe equality for the
                // fields that may be null.
                if (Intrinsics.areEqual(editingId, that.editingId) && Intrinsics.areEqual(label, that.label) && Intrinsics.areEqual(command, that.command)
                        && fullscreen == that.fullscreen && runAsRoot == that.runAsRoot
                        && Intrinsics.areEqual(resToken, that.resToken) && customMode == that.customMode
                        && customRes.equals(that.customRes) && Intrinsics.areEqual(scale, that.scale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same nine fields as equals with multiplier 31, so equal drafts hash alike;
        // null fields add 0.
        int result = editingId == null ? 0 : editingId.hashCode();
        result = result * 31 + label.hashCode();
        result = result * 31 + command.hashCode();
        result = result * 31 + Boolean.hashCode(fullscreen);
        result = result * 31 + Boolean.hashCode(runAsRoot);
        result = result * 31 + (resToken == null ? 0 : resToken.hashCode());
        result = result * 31 + Boolean.hashCode(customMode);
        result = result * 31 + customRes.hashCode();
        result = result * 31 + (scale != null ? scale.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppWindowDraft(editingId=" + editingId + ", label=" + label + ", command=" + command
            + ", fullscreen=" + fullscreen + ", runAsRoot=" + runAsRoot + ", resToken=" + resToken
            + ", customMode=" + customMode + ", customRes=" + customRes + ", scale=" + scale + ")";
    }

    /** The name FieldSetterAdapter copies a draft under: the same as copy$default. */
    public static AppWindowDraft copy(
        AppWindowDraft draft,
        String label,
        String command,
        boolean fullscreen,
        boolean runAsRoot,
        String resToken,
        boolean customMode,
        String customRes,
        Float scale,
        int mask
    ) {
        return copy$default(draft, label, command, fullscreen, runAsRoot, resToken, customMode, customRes, scale, mask);
    }
}
