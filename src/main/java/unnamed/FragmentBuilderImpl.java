package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Builds the fragment component (Hilt's FragmentC) under an activity's component; a fragment's
 * view models come from the same factory as its activity's.
 */
public final class FragmentBuilderImpl implements FragmentComponentBuilder {
    public final HavenAppComponent singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    public final HiltAppComponent activityComponent;
    public Fragment fragment;

    public FragmentBuilderImpl(HavenAppComponent singletonComponent, RetainedComponentImpl retainedComponent, HiltAppComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        if (fragment == null) {
            throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
        }
        return new Component(activityComponent);
    }

    static final class Component implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
        private final HiltAppComponent activityComponent;

        Component(HiltAppComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }
    }
}
