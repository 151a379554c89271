/*
 * Holds a single shared instance and an empty default typography map.
 */
package unnamed;

public final class Tokens {

    public static final Tokens INSTANCE = new Tokens();
    public static final PersistentMap defaultTypography = PersistentMap.EMPTY;
}
