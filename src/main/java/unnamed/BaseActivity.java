package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The base of the app's Hilt activities (what Hilt generates as Hilt_<activity>) over
 * ComponentActivity: the activity's own default view-model factory, kept for the Hilt factory
 * that the subclass builds over it, and the saved-state holder of the activity component, set up
 * after super.onCreate and cleared on destroy.
 */
public abstract class BaseActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
    public final Lazy viewModelFactoryLazy = LazyKt.lazy(() -> super.getDefaultViewModelProviderFactory());
    private SavedStateHandleHolder savedStateHandleHolder;

    /** Each activity is one of the active delegates (AppLocales) whose context holds the per-app languages. */
    public BaseActivity() {
        addOnContextAvailableListener(context -> AppLocales.activeDelegates.add(this));
    }

    /** The Hilt view-model factory over viewModelFactoryLazy. */
    public abstract ViewModelProvider.Factory defaultViewModelFactory();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return defaultViewModelFactory();
    }

    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    /** Gives the activity component's saved-state holder this activity's creation extras. */
    public final void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
            savedStateHandleHolder = holder;
        }
    }

    public final void clearSavedStateHandleHolder() {
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
