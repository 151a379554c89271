/*
 * Each onClick calls playSoundEffect on the captured view with 0, the value of
 * SoundEffectConstants.CLICK.
 */
package unnamed;

import android.view.View;

// Plays the view's click sound effect.
public final class SoundEffectClick implements ClickListener {

    public final View view;

    public SoundEffectClick(View view) {
        this.view = view;
    }

    @Override
    public final void onClick() {
        view.playSoundEffect(0);
    }
}
