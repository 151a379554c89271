/*
 * Reacts to a MediaPlayer finishing preparation by setting the shared prepared state to true, and
 * only when the controller's autoPlay flag is set it starts playback and sets the playing state
 * too.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerController controller;
    public final MutableState isPrepared;
    public final MutableState isPlaying;

    public PlayerPreparedListener(PlayerController controller, MutableState isPrepared, MutableState isPlaying) {
        this.controller = controller;
        this.isPrepared = isPrepared;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Boolean boolBoxBoolean = Boolean.TRUE;
        isPrepared.setValue(boolBoxBoolean);
        if (this.controller.autoPlay) {
            // The playing flag is set only after start returns.
            mediaPlayer.start();
            isPlaying.setValue(boolBoxBoolean);
        }
    }
}
