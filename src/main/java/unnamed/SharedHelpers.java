package unnamed;

import dagger.internal.Preconditions;

/** Dagger's provision checks under the name the start graph (DependencyProvider) uses. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** A provision method's result: the value itself, or NullPointerException when it is null. */
    public static <T> T checkProvidesNonNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** SharedHelpers2.isValidSshEntry under the name the prompt detector uses. */
    public static boolean isValidSshEntry(String line, boolean retried) {
        return SharedHelpers2.isValidSshEntry(line, retried);
    }
}
