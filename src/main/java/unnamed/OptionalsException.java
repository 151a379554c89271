package unnamed;

import java.util.Optional;

/** Thrown with two labelled optional values, e.g. an expected and a found one. */
public final class OptionalsException extends RuntimeException {
    public OptionalsException(String label1, Optional value1, String label2, Optional value2, Throwable cause) {
        super(label1 + value1 + label2 + value2, cause);
    }
}
