package unnamed;

import androidx.lifecycle.ViewModel;

/** androidx's ViewModel under the name the app's view models extend. */
public abstract class ViewModelItem extends ViewModel {
}
