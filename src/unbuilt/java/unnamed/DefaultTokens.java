/*
 * Re-exports the three TokenValue entries PRIMARY, SECONDARY and TERTIARY as static constants.
 */
package unnamed;

public abstract class DefaultTokens {
    public static final TokenValue TOKEN_PRIMARY = TokenValue.PRIMARY;
    public static final TokenValue TOKEN_SECONDARY = TokenValue.SECONDARY;
    public static final TokenValue TOKEN_TERTIARY = TokenValue.TERTIARY;
}
