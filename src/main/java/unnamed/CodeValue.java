/*
 * A CodeEvent that carries one code string, and equality and hashing come from that string.
 */
package unnamed;

public final class CodeValue implements CodeEvent
{
    public final String code;

    public CodeValue(final String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(final Object o) {
        // The constructor does not check for null, so code must be non-null here and in hashCode,
        // which both call its methods directly.
        return this == o || (o instanceof CodeValue && this.code.equals(((CodeValue)o).code));
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("Code(code=", this.code, ")");
    }
}
