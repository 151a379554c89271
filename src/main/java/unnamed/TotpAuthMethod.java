package unnamed;

import java.util.Objects;

/**
 * A TOTP step, optionally naming the saved TOTP secret; stored as TOTP or TOTP:<id>.
 */
public final class TotpAuthMethod implements ValueHolder2 {
    public final String secretId;

    public TotpAuthMethod(String secretId) {
        this.secretId = secretId;
    }

    @Override
    public final String describe() {
        if (secretId == null || secretId.length() == 0) {
            return "TOTP";
        }
        return "TOTP:" + secretId;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TotpAuthMethod && Objects.equals(secretId, ((TotpAuthMethod) obj).secretId));
    }

    @Override
    public final int hashCode() {
        return secretId == null ? 0 : secretId.hashCode();
    }

    @Override
    public final String toString() {
        return "Totp(secretId=" + secretId + ")";
    }
}
