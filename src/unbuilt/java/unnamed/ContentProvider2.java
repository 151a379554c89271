/*
 * Single-method source that produces a MarkPair on demand.
 */
package unnamed;

public interface ContentProvider2 {
    MarkPair provide();
}
