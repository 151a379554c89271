package unnamed

/** A leaf of a layout group, as UiUtils.visitLayoutChildren hands it to a visitor. */
interface LeafNode

/** A group of layout children. */
interface NodeGroup

/** Visits a group's leaves and subgroups. */
interface NodeVisitor {
    fun visitLeaf(leaf: LeafNode)

    fun visitGroup(group: NodeGroup)
}

/** A group's children split by kind. */
class GroupContents(@JvmField val leaves: List<LeafNode>, @JvmField val groups: List<NodeGroup>)

/** The group that holds its children as [contents]. */
class GroupImpl(@JvmField val contents: GroupContents) : NodeGroup
