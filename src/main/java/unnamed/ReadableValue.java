package unnamed;

/** A readable state (runtime's State) under the name the callers declare. */
public interface ReadableValue extends androidx.compose.runtime.State {
}
