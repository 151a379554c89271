package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (Hilt's ActivityRetainedC) over the singleton component,
 * once the activity's saved-state holder is set.
 */
public final class RetainedBuilderImpl implements ActivityRetainedComponentBuilder {
    public final HavenAppComponent singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedBuilderImpl(HavenAppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        if (savedStateHandleHolder == null) {
            throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
        }
        return new RetainedComponentImpl(singletonComponent);
    }
}
