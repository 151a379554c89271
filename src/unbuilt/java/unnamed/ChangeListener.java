/*
 * Adds onEvent, taking a LayoutCoordinates, to the BaseListener contract.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface ChangeListener extends BaseListener {

    void onEvent(LayoutCoordinates params);
}
