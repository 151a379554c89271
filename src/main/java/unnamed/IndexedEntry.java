package unnamed;

/**
 * The index is fixed at construction.
 */
public abstract class IndexedEntry {
	public final int index;

	public IndexedEntry(int index) {
		this.index = index;
	}
}
