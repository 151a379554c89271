/*
 * Activity-level Hilt component that hands out the builders for its child components and the keys
 * of the view models Hilt can make. It keeps the app-wide component and the retained component
 * given at construction and passes them on: fragment builders get both and this component,
 * view-model builders get only the two parents, and view builders get none.
 * getHiltInternalFactoryFactory joins the key map from getViewModelKeys with a new view-model
 * builder, so Hilt's default factories treat exactly the keyed classes as injectable view models.
 */
package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

public final class HiltAppComponent extends ActivityComponentBase {
    /**
     * Set to this so fragment components get this component as their parent and can reach its
     * bindings.
     */
    public final HiltAppComponent selfComponent;
    public final HavenAppComponent singletonModule;
    public final RetainedComponentImpl activityModule;

    public HiltAppComponent(HavenAppComponent singletonModule, RetainedComponentImpl activityModule) {
        this.selfComponent = this;
        this.singletonModule = singletonModule;
        this.activityModule = activityModule;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder is made on every call; nothing is cached here.
        RetainedComponentImpl retainedComponent = this.activityModule;
        HiltAppComponent hiltAppComponent = this.selfComponent;
        HavenAppComponent havenAppComponent = this.singletonModule;
        return new FragmentBuilderImpl(havenAppComponent, retainedComponent, hiltAppComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
        // Each call builds a fresh key map and a fresh ViewModelBuilderImpl from the two parent
        // components.
        DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, new ViewModelBuilderImpl(this.singletonModule, this.activityModule));
        return internalFactoryFactory;
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelBuilderImpl(this.singletonModule, this.activityModule);
    }

    /**
     * Every key maps to Boolean.TRUE, the map is rebuilt on every call, and the result is wrapped
     * in a LazyKeyMap.
     */
    @Override
    public final Map getViewModelKeys() {
        // The count given to the builder matches the 23 entries that follow; keep both in step
        // when a key is added or removed.
        KeyMapBuilder keyMapBuilder = new KeyMapBuilder(23);
        int keyIndex = Objects2.keyIndex;
        // The short keys are entered exactly as written; a lookup matches only the same string.
        keyMapBuilder.put("r9", Boolean.TRUE);
        int marker = ViewModelKeyMarkers.marker;
        keyMapBuilder.put("ja", Boolean.TRUE);
        int anchor = ViewModelKeyAnchor.anchor;
        keyMapBuilder.put("pw", Boolean.TRUE);
        keyMapBuilder.put("e50", Boolean.TRUE);
        keyMapBuilder.put("sj0", Boolean.TRUE);
        keyMapBuilder.put("bb1", Boolean.TRUE);
        keyMapBuilder.put("ac1", Boolean.TRUE);
        keyMapBuilder.put("a32", Boolean.TRUE);
        keyMapBuilder.put("l04", Boolean.TRUE);
        keyMapBuilder.put("kj4", Boolean.TRUE);
        keyMapBuilder.put("pl4", Boolean.TRUE);
        keyMapBuilder.put("f45", Boolean.TRUE);
        keyMapBuilder.put("pt5", Boolean.TRUE);
        keyMapBuilder.put("hx5", Boolean.TRUE);
        keyMapBuilder.put("x26", Boolean.TRUE);
        keyMapBuilder.put("sw6", Boolean.TRUE);
        keyMapBuilder.put("m77", Boolean.TRUE);
        keyMapBuilder.put("zz7", Boolean.TRUE);
        keyMapBuilder.put("xf8", Boolean.TRUE);
        keyMapBuilder.put("bs8", Boolean.TRUE);
        keyMapBuilder.put("yt8", Boolean.TRUE);
        keyMapBuilder.put("bz9", Boolean.TRUE);
        // The view models this build binds under their own class names (ViewModelBuilderImpl).
        keyMapBuilder.put(ConnectionsViewModel.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(KeyManagerViewModel.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(SettingsViewModel.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(AgentAuditViewModel.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(VpnProfileEditor.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(DesktopViewModel.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(SftpViewModel.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(TerminalViewModel.class.getName(), Boolean.TRUE);
        keyMapBuilder.put(CaDiscoveryRepository.class.getName(), Boolean.TRUE);
        // Adding a view model to ViewModelBuilderImpl also needs a key here, or the Hilt factory
        // will not treat it as one of its own.
        Map<Class<?>, Boolean> map = keyMapBuilder.build();
        return new LazyKeyMap(map);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // View components take no parent here; the builder is made with no arguments.
        return new ViewBuilderImpl();
    }
}
