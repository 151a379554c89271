/*
 * Holds the result of one command run: the raw stdout bytes, the stderr text and the exit code.
 * Equality and hashing take all three, and they compare stdout by its contents, so two results
 * built from separate arrays holding equal bytes are equal.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ExecResult {
    public final byte[] stdout;

    public final String stderr;

    public final int exitCode;

    public ExecResult(String stderr, int exitCode, byte[] stdout) {
        // A null stderr throws NullPointerException here, before any field is set; stdout is
        // stored as given.
        stderr.getClass();

        this.stdout = stdout;
        this.stderr = stderr;
        this.exitCode = exitCode;
    }

    /** stdout as UTF-8 text (the Reticulum file system's command output). */
    public final String getContent() {
        return new String(stdout, java.nio.charset.StandardCharsets.UTF_8);
    }

    public final String getErrorOutput() {
        return stderr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof ExecResult that) {
            if (Arrays.equals(this.stdout, that.stdout)) {
                return Intrinsics.areEqual(this.stderr, that.stderr) && this.exitCode == that.exitCode;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with multiplier 31, in the order equals compares them.
        return (Arrays.hashCode(this.stdout) * 31 + this.stderr.hashCode()) * 31 + Integer.hashCode(this.exitCode);
    }

    @Override
    public final String toString() {
        return "ExecResult(stdout=" + Arrays.toString(this.stdout) + ", stderr=" + this.stderr + ", rc=" + this.exitCode + ")";
    }
}
