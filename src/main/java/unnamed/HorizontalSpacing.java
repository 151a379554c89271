package unnamed;

/** A horizontal arrangement (foundation's Arrangement.Horizontal) under the name the callers declare. */
public interface HorizontalSpacing extends androidx.compose.foundation.layout.Arrangement.Horizontal {
}
