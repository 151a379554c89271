/*
 * Holds two shared defaults built once at class load: a ContentViewModel wrapping a variant-16
 * TypedLambda, and a DefaultPolicy.
 */
package unnamed;

public abstract class DefaultsHolder2 {

    public static final ContentViewModel DEFAULT_CODEC;

    public static final DefaultPolicy DEFAULT_POLICY;

    static {
        TypedLambda cc = new TypedLambda((byte) 16);
        DEFAULT_CODEC = new ContentViewModel(cc);
        DefaultPolicy dc = new DefaultPolicy();
        DEFAULT_POLICY = dc;
    }
}
