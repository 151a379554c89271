package unnamed;

/** The name the code span of the guide's markdown (AuthorizationCode) takes for its inline-node type. */
public interface AuthorizationResult extends InlineNode {
}
