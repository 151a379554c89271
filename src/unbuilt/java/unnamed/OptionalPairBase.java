/*
 * Abstract MarkPair that adds a required primary Optional beside the two optionals handed to the
 * superclass.
 */
package unnamed;

import java.util.Objects;
import java.util.Optional;

public abstract class OptionalPairBase extends MarkPair {
    public final Optional primary;

    public OptionalPairBase(Optional primary, Optional first, Optional second) {
        super(first, second);
        // A null primary fails here, after super has already taken first and second.
        Objects.requireNonNull(primary);
        this.primary = primary;
    }
}
