package unnamed;

import androidx.compose.ui.text.input.PlatformImeOptions;

/**
 * KeyboardOptions under the name the list rows build it by (ItemCompositeLambda): the same
 * default-argument form (keyboard type, IME action, platform options, default mask), handed on to
 * {@link KeyboardOptions}.
 */
public final class KeyboardConfig {
    public final KeyboardOptions options;

    public KeyboardConfig(int keyboardType, int imeAction, PlatformImeOptions platformImeOptions, int defaults) {
        this.options = new KeyboardOptions(keyboardType, imeAction, platformImeOptions, defaults);
    }
}
