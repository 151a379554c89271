package unnamed;

/**
 * What a subtree visitor returns (Compose's TraverseDescendantsAction, to which SharedHelpers2's
 * walks hand it on by name).
 */
public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
