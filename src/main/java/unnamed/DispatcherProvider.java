package unnamed;

/**
 * The type of a value the Files list (LazyFileListContent) hands on to its rows, and of a local
 * that SessionActionHandler takes from DispatcherProviders; no code in the tree uses a member of it,
 * and nothing in the tree builds one.
 */
public interface DispatcherProvider {
}
