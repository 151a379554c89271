package unnamed;

import androidx.compose.foundation.gestures.Orientation;

/** foundation's gesture Orientation under the name the callers use. */
public enum ScrollOrientation {
    Vertical,
    Horizontal;

    public Orientation orientation() {
        return this == Vertical ? Orientation.Vertical : Orientation.Horizontal;
    }
}
