/*
 * Three playback choices: on the device, on the server, or disabled.
 */
package unnamed;

public enum PlaybackMode {
    PLAY_ON_DEVICE,
    PLAY_ON_SERVER,
    DISABLED
}
