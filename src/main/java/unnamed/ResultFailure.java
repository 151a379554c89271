package unnamed;

import java.io.Serializable;

/**
 * The code's name for kotlin.Result.Failure (a final Kotlin class): a caught throwable held as the
 * value of a runCatching step, told apart from a success by instanceof.
 */
public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
