package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The SFTP toolbar's sort menu's choice: the picked MenuOption becomes the view model's order (the
 * listing re-sorted at once) and the menu closes.
 */
public final class MenuSelectHandler implements ResultCallback3 {
    public final SftpViewModel viewModel;
    public final MutableState menuExpanded;

    public MenuSelectHandler(SftpViewModel viewModel, MutableState menuExpanded) {
        this.viewModel = viewModel;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.applySortOrder((MenuOption) obj);
        this.menuExpanded.setValue(Boolean.FALSE);
        return UnitHolder.INSTANCE;
    }
}
