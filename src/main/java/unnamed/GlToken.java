/*
 * An AuthToken that holds one token string, with equality and hashing based only on that string.
 */
package unnamed;

public final class GlToken implements AuthToken {

    public final String token;

    public GlToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof GlToken)) {
            return false;
        } else {
            GlToken challenge = (GlToken) object;
            // A null token would throw here and in hashCode.
            return this.token.equals(challenge.token);
        }
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        // The resulting text contains the token value itself.
        return Strings.A("GlToken(token=", this.token, ")");
    }
}
