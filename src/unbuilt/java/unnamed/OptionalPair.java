/*
 * OptionalHolder over two Optionals that reports a fixed priority of 4.
 */
package unnamed;

import java.util.Optional;

public final class OptionalPair extends OptionalHolder {


    @Override
    public final int getPriority() {
        return 4;
    }


    public OptionalPair(Optional optional, Optional optional2) {
        super(optional, optional2);
    }
}
