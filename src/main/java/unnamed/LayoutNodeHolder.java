package unnamed;

/** A BoundsSource that holds a layout node. */
public interface LayoutNodeHolder extends BoundsSource {
    LayoutTreeNode layoutNode();
}
