package unnamed;

import java.io.IOException;

/** Raises an IOException from code that declares none. */
public final class IoErrors {
    private IoErrors() {
    }

    public static void raise(String message) {
        throw IoErrors.<RuntimeException>sneaky(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
