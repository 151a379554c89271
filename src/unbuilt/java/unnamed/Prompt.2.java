package unnamed;

/**
 * Value object holding the prompt text and the echo flag. Equality and hash use both fields.
 */
public final class Prompt {
    public final String text;
    public final boolean echo;

    public Prompt(String text, boolean echo) {
        // Rejects null text here, because hashCode and equals rely on text being present.
        text.getClass();
        this.text = text;
        this.echo = echo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Prompt)) {
            return false;
        }
        Prompt other = (Prompt) obj;
        if (!Checks.areEqual(this.text, other.text)) {
            return false;
        }
        return this.echo == other.echo;
    }

    @Override
    public final int hashCode() {
        int hash = this.text.hashCode() * 31;
        return Boolean.hashCode(this.echo) + hash;
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("Prompt(text=", this.text, ", echo=", ")", this.echo);
    }
}
