/*
 * Immutable pair of two ResultCallback3 references, read through the public fields first and
 * second.
 */
package unnamed;

public final class FunctionPair {
    public final ResultCallback3 first;
    public final ResultCallback3 second;

    public FunctionPair(ResultCallback3 resultCallback3, ResultCallback3 resultCallback32) {
        this.first = resultCallback3;
        this.second = resultCallback32;
    }
}
