package unnamed;

/**
 * The type of a value the Files list (LazyFileListContent) hands on to its rows, and of a local
 * that SessionActionHandler takes from DispatcherProviders (its one value); no code in the tree uses
 * a member of it.
 */
public interface DispatcherProvider {
}
