package unnamed;

/** A padding values (foundation's PaddingValues) under the name the callers declare. */
public interface PaddingSpec extends androidx.compose.foundation.layout.PaddingValues {
}
