package unnamed;

import androidx.compose.ui.text.input.PlatformImeOptions;

/**
 * foundation's KeyboardOptions as the shrunk callers build it (its default-argument constructor:
 * keyboard type, IME action, platform options and the default mask), handed on to the real one
 * by HostAuthFields.keyboardOptions. The waiting copy of the library class under this name holds
 * the rest (its ImeOptions conversion, which Compose does itself).
 * Unset properties use sentinels: -1 for capitalization and IME action, 0 for keyboard type, null
 * for auto-correct and platform options.
 */
public class KeyboardOptions {

    public final int capitalization;

    public final Boolean autoCorrectEnabled;

    public final int keyboardType;

    public final int imeAction;

    public final PlatformImeOptions platformImeOptions;

    // each set bit of the mask replaces the matching property with its default
    public KeyboardOptions(int i, int i2, PlatformImeOptions options, int i3) {
        // Bit 1 gives -1, otherwise capitalization is 0; bit 2 gives null, otherwise auto-correct
        // is off. The first two int arguments become keyboard type and IME action.
        int i4 = (i3 & 1) != 0 ? -1 : 0;
        Boolean valueOf = (i3 & 2) != 0 ? null : Boolean.FALSE;
        i = (i3 & 4) != 0 ? 0 : i;
        i2 = (i3 & 8) != 0 ? -1 : i2;
        options = (i3 & 16) != 0 ? null : options;
        this.capitalization = i4;
        this.autoCorrectEnabled = valueOf;
        this.keyboardType = i;
        this.imeAction = i2;
        this.platformImeOptions = options;
    }
}
