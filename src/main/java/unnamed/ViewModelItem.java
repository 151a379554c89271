package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

/** androidx's ViewModel under the name the app's view models extend. */
public abstract class ViewModelItem extends ViewModel {

    /** lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras), under the name the connections screen calls. */
    public static ViewModel getViewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        return TextHelper.getViewModel(modelClass, owner, factory, extras, composer);
    }

    /** Kotlin's first to second. */
    public static Pair2 pairOf(Object first, Object second) {
        return new Pair2(first, second);
    }
}
