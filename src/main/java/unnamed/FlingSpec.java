package unnamed;

/** A fling behaviour (foundation's FlingBehavior) under the name the callers declare. */
public interface FlingSpec extends androidx.compose.foundation.gestures.FlingBehavior {
}
