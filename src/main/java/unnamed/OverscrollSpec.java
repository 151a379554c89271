package unnamed;

/** A overscroll effect (foundation's OverscrollEffect) under the name the callers declare. */
public interface OverscrollSpec extends androidx.compose.foundation.OverscrollEffect {
}
