package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/** A node's layout coordinates (ui's LayoutCoordinates) under the name the callers use. */
public final class LayoutCoordinator {
    public final LayoutCoordinates coordinates;

    public LayoutCoordinator(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
