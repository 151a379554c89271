package unnamed;

/** Outcome of posting a guest notification: Posted, Skipped or Failed. */
public interface LoadResult {
}
