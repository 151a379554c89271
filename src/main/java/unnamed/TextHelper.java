package unnamed;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Partial: the text fields and touch-app icons (the first commit's path data, in SettingsIcons). The first
 * commit's whole class waits in src/unbuilt.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static ImageVector getTextFieldsIcon() {
        return SettingsIcons.textFields();
    }

    public static ImageVector getTouchAppIcon() {
        return SettingsIcons.touchApp();
    }

    /** lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras). */
    public static ViewModel getViewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        return TerminalScreenCalls.resolveViewModel(modelClass, owner, factory, extras, composer);
    }

    /** lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras): the owner's model of that class. */
    public static ViewModelItem createViewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        return (ViewModelItem) getViewModel(modelClass, owner, factory, extras, composer);
    }

    /** viewModel(modelClass, owner, factory, extras) under the name the key screens call. */
    public static ViewModel E(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        return getViewModel(modelClass, owner, factory, extras, composer);
    }

    /** The keys screen's user-presence protection icon: TouchApp. */
    public static ImageVector i() {
        return getTouchAppIcon();
    }
}
