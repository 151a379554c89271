package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** Compose's DisposableEffectResult under the name the floating input's position saver implements. */
public interface DisposableEffectHandle extends DisposableEffectResult {
}
