package unnamed;

/** A lazy list's sticky-item placement (foundation's StickyItemsPlacement) under the name the callers declare. */
public interface ScrollFeature extends androidx.compose.foundation.lazy.layout.StickyItemsPlacement {
}
