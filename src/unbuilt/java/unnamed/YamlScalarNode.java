/*
 * Holds a YAML scalar's text value, with the tag and mark passed to the base, and reports node
 * type 1.
 */
package unnamed;

import java.util.Objects;
import java.util.Optional;

public final class YamlScalarNode extends YamlNode {

    public final String value;

    public YamlScalarNode(
            YamlTag tag, String value, YamlScalarStyle style, Optional mark) {
        super(tag, mark);
        this.value = value;
        // The style is checked for null once the fields are set, but it is not kept.
        Objects.requireNonNull(style, "Scalar style must be provided.");
    }

    @Override
    public int nodeType() {
        return 1;
    }

    @Override
    public String toString() {
        return "<" + YamlScalarNode.class.getName() + " (tag=" + tag + ", value=" + value + ")>";
    }
}
