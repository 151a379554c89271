/*
 * Reacts to a MediaPlayer finishing playback in one of two ways chosen by the variant byte.
 * Variant 0 sets its MutableState target to false. Any other variant sets the SftpViewModel's
 * playback state to PlaybackStopped, releases the player and clears the view model's mediaPlayer
 * reference, so the released player is not used again.
 */
package unnamed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final byte variant;
    public final Object target;

    public PlaybackCompletionListener(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        byte b = this.variant;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return;
            default:
                SftpViewModel sftpViewModel = (SftpViewModel) obj;
                ValueStateFlow valueStateFlow = sftpViewModel.playbackState;
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, PlaybackStopped.INSTANCE);
                mediaPlayer.release();
                sftpViewModel.mediaPlayer = null;
                return;
        }
    }
}
