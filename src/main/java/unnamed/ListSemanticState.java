package unnamed;

/** A lazy layout's semantic state (foundation's LazyLayoutSemanticState) under the name the callers declare. */
public interface ListSemanticState extends androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState {
}
