package unnamed;

/** Login proven by the auth_token cookie the server set; sent back as a Cookie header. */
public final class CookieToken implements AuthToken {
    public final String token;

    public CookieToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CookieToken && token.equals(((CookieToken) other).token));
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }
}
