/*
 * Returns the value of a node that must be a ScalarNode; any other node throws ClassCastException.
 */
package unnamed;

public final class ValueExtractor extends ValueExtractorBase {
    @Override
    public final Object extract(NodeBase node) {
        return ((ScalarNode) node).value;
    }
}
