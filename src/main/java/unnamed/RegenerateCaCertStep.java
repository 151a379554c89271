/*
 * An event that carries one key id. Equality and hashing use only keyId.
 */
package unnamed;

public final class RegenerateCaCertStep extends TerminalEvent {
    public final String keyId;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Throws NullPointerException if this.keyId is null and obj is a different
            // RegenerateCaCertStep.
            return (obj instanceof RegenerateCaCertStep) && this.keyId.equals(((RegenerateCaCertStep) obj).keyId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.keyId.hashCode();
    }

    @Override
    public final String toString() {
        return StringTemplates.wrap("RegenerateStepCaCert(keyId=", this.keyId, ")");
    }

    public RegenerateCaCertStep(String str) {
        this.keyId = str;
    }
}
