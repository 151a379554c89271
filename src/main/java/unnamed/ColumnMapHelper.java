package unnamed;

import java.util.UUID;

/**
 * The code's name for some data-class steps: a random UUID id default, and the Int step of a
 * generated hashCode.
 */
public final class ColumnMapHelper {

    private ColumnMapHelper() {
    }

    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
