package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A `when` over an enum's ordinals that met none of its branches, in a composable: the group the
 * branch would have opened (key) is opened and closed so the composer stays balanced, and the error
 * is handed back for the caller to throw.
 */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static RuntimeException invalidBranch(Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new kotlin.NoWhenBranchMatchedException();
    }

    public static RuntimeException invalidGroup(Composer composer, int key, boolean unused) {
        return HashUtils.unexpectedGroup(composer, key, unused);
    }

    public static RuntimeException unexpectedBranch(Composer composer, int key, boolean unused) {
        return HashUtils.unexpectedGroup(composer, key, unused);
    }

    public static RuntimeException unexpectedState(Composer composer, int key, boolean unused) {
        return HashUtils.unexpectedGroup(composer, key, unused);
    }

    public static RuntimeException unreachableBranch(Composer composer, int key, boolean unused) {
        return HashUtils.unexpectedGroup(composer, key, unused);
    }
}
