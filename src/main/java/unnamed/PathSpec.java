package unnamed;

/**
 * Compose's vector PathBuilder under the name an inlined icon (the Clear icon of `ActionLambda2`)
 * holds it by: main's {@link VectorPathBuilder}.
 */
public class PathSpec extends VectorPathBuilder {
    public PathSpec(byte kind) {
        super(kind);
    }
}
