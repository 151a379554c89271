package unnamed;

/** A vertical arrangement (foundation's Arrangement.Vertical) under the name the callers declare. */
public interface VerticalSpacing extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
