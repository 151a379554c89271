package unnamed;

import java.util.UUID;

/** A random UUID's text. */
public final class Uuids {
    private Uuids() {
    }

    public static String randomString() {
        return UUID.randomUUID().toString();
    }
}
