package unnamed;

/**
 * Marks the shared instances that ComposeKeys hands out by tag.
 */
public interface TaggedSingleton {
}
