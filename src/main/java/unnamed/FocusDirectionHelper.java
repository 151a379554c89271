/*
 * Shared helper that turns a focus direction and its repeat flag into the platform's matching
 * sound effect constant through SoundEffectConstants.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class FocusDirectionHelper {
    public static final FocusDirectionHelper INSTANCE = new FocusDirectionHelper();

    public final int focusDirectionConstant(int direction, boolean repeating) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, repeating);
    }
}
