package unnamed;

/** A horizontal alignment (ui's Alignment.Horizontal) under the name the callers declare. */
public interface HorizontalAlign extends androidx.compose.ui.Alignment.Horizontal {
}
