/*
 * Stores the JVM default charset when constructed with true and null otherwise; the static block
 * builds one instance and discards it.
 */
package unnamed;

import java.nio.charset.Charset;

public final class DefaultCharset {

    public final Charset charset;

    static {
        new DefaultCharset(true);
    }

    public DefaultCharset(boolean inHerePlease) {
        Charset resolvedDefaultOnly = inHerePlease ? Charset.defaultCharset() : null;
        this.charset = resolvedDefaultOnly;
    }
}
