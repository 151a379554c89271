package unnamed;

import androidx.compose.runtime.MutableState;

/** Compose's MutableState under the shrunk name the waiting files cast remembered states to (see lv3). */
public interface r25<T> extends MutableState<T> {
}
