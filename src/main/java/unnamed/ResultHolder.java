package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ResultHolder {
    public final ComposableLambda lambda;

    public ResultHolder(ComposableLambda composableLambda) {
        // The lambda is stored as given. Null is not checked.
        this.lambda = composableLambda;
    }

    /** What the holder holds, read as a completion state (a ResultBox when it failed). */
    public Object getState() {
        return lambda;
    }
}
