package unnamed;

import androidx.compose.ui.text.input.PlatformImeOptions;

/**
 * KeyboardOptions under the name the list rows build it by (ItemCompositeLambda): the same
 * default-argument form (keyboard type, IME action, platform options, default mask): a
 * {@link KeyboardOptions}.
 */
public final class KeyboardConfig extends KeyboardOptions {
    public KeyboardConfig(int keyboardType, int imeAction, PlatformImeOptions platformImeOptions, int defaults) {
        super(keyboardType, imeAction, platformImeOptions, defaults);
    }
}
