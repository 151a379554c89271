package unnamed;

/**
 * Holds two flags. The kind decides whether toString formats them.
 */
public final class ImplicitFlags {
    public final byte kind;
    public final boolean implicit;
    public final boolean implicitExtra;

    public ImplicitFlags(boolean implicit, boolean implicitExtra, byte kind) {
        this.kind = kind;
        this.implicit = implicit;
        this.implicitExtra = implicitExtra;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // For example, true and false give "implicit=[true, false]". Any other kind uses
            // Object's default text.
            case 1: {
                StringBuilder sb = new StringBuilder("implicit=[");
                sb.append(this.implicit);
                sb.append(", ");
                sb.append(this.implicitExtra);
                sb.append("]");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
