package unnamed;

import okhttp3.internal.Util;

/** Header-name rules from okhttp: a header whose value is kept out of error messages. */
public final class NameUtils {
    private NameUtils() {
    }

    public static boolean isPseudoHeader(String name) {
        return Util.isSensitiveHeader(name);
    }
}
