/*
 * YAML constructor that turns a scalar node into an Optional: empty when the resolver maps the
 * text to the null tag, otherwise the raw string.
 */
package unnamed;

import java.util.Optional;

public final class OptionalConstructor extends ConstructBase {
    public final TagResolver scalarConstructor;

    public OptionalConstructor(TagResolver tagResolver) {
        this.scalarConstructor = tagResolver;
    }

    @Override // unnamed.ConstructBase
    public final Object construct(YamlNode node) {
        // Only kind 1 is accepted; any other node fails with "found non scalar node" at its start
        // mark.
        if (node.kind() != 1) {
            throw new ConstructionException("while constructing Optional", Optional.empty(), "found non scalar node", node.startMark, null);
        }
        ScalarNode scalarNode = (ScalarNode) node;
        if (this.scalarConstructor.resolve(scalarNode.value, Boolean.TRUE).equals(YamlTag.NULL)) {
            return Optional.empty();
        }
        return Optional.of(scalarNode.value);
    }
}
