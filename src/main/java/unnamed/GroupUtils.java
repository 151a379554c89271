package unnamed;

import androidx.compose.runtime.Composer;

/** The toolbar's name for ComposeErrors' no-branch error: a composable `when` that met none of its branches. */
public final class GroupUtils {
    private GroupUtils() {
    }

    public static RuntimeException noWhenBranch(Composer composer, int key, boolean unused) {
        return ComposeErrors.invalidBranch(composer, key, unused);
    }
}
