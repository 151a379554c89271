package unnamed;

/** A snapshot mutation policy (runtime's SnapshotMutationPolicy) under the name the callers declare. */
public interface SnapshotPolicy extends androidx.compose.runtime.SnapshotMutationPolicy {
}
