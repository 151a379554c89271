/*
 * Abstract YAML node that passes the header and optional to YamlNode and then checks the flow
 * style argument with the message given.
 */
package unnamed;

import java.util.Optional;

public abstract class FlowStyleNode extends YamlNode {
    public FlowStyleNode(NodeHeader header, int flowStyle, Optional optional) {
        super(header, optional);
        CodeHelpers.checkNonNullIfFlag(flowStyle, "Flow style must be provided.");
    }
}
