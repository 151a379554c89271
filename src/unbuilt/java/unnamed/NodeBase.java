/*
 * Base for tree nodes that each hold a NameIndex of values, an optional body and a parent.
 * resolveValue looks up the MailHeaders.contentType entry here and in the parent and merges the
 * two, and setBody attaches a body only once.
 */
package unnamed;

public abstract class NodeBase implements NodeLike {
    public NameIndex valueMap = null;
    public NodeBody body = null;
    public NodeLike parent = null;

    public final void setParent(NodeBase nodeBase) {
        this.parent = nodeBase;
    }

    public String mergeValues(ValueRef valueRef, ValueRef valueRef2) {
        return ValueRef.merge(valueRef, valueRef2);
    }

    public final String resolveValue() {
        NameIndex nameIndex = this.valueMap;
        String str = MailHeaders.contentType;
        NodeLike parent = this.parent;
        // valueMap must be non-null here. A parent, when set, must be a NodeBase with its own
        // valueMap, or the cast or lookup throws.
        return mergeValues((ValueRef) nameIndex.findByName(str), parent != null ? (ValueRef) ((NodeBase) parent).valueMap.findByName(str) : null);
    }

    public final Lifecycle lookup(String str) {
        NameIndex nameIndex = this.valueMap;
        if (nameIndex == null) {
            return null;
        }
        return (Lifecycle) nameIndex.findByName(str);
    }

    public final void setBody(NodeBody nodeBody) {
        // A second call does not replace the body; it goes to throwIllegalStateMessage instead,
        // and attach is not called.
        if (this.body == null) {
            this.body = nodeBody;
            nodeBody.attach(this);
            return;
        }
        Preconditions.throwIllegalStateMessage("body already set");
    }
}
