/*
 * Immutable prompt text plus an echo flag, compared and hashed by both fields, so two prompts with
 * the same text and flag are interchangeable as map keys.
 */
package unnamed;

public final class Prompt {
    public final String text;
    public final boolean echo;

    public Prompt(String text, boolean echo) {
        this.text = text;
        this.echo = echo;
    }

    @Override
    public final int hashCode() {
        // text must be non-null here and in equals, since its hashCode and equals are called on it
        // directly.
        return Boolean.hashCode(this.echo) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashCombiner.concatWithBoolean("Prompt(text=", this.text, ", echo=", ")", this.echo);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Prompt)) {
                return false;
            }
            Prompt prompt = (Prompt) other;
            if (!this.text.equals(prompt.text) || this.echo != prompt.echo) {
                return false;
            }
        }
        return true;
    }
}
