/*
 * Pairs a fixed tint source with a callback that can be replaced at any time.
 */
package unnamed;

public final class SourceHolder {
    public Callback callback;
    public final TintState source;

    public SourceHolder(TintState tintState) {
        this.source = tintState;
    }
}
