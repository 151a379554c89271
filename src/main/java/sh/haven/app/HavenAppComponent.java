package sh.haven.app;

import unnamed.DependencyProvider;
import unnamed.ServiceProvider;

/**
 * The singleton component's generated base (Hilt's SingletonC) that HavenAppComponentImpl extends:
 * each binding index is built by DependencyProvider's case of that index.
 */
public abstract class HavenAppComponent extends unnamed.HavenAppComponent {
    @Override
    protected ServiceProvider newBinding(int id) {
        return new DependencyProvider(this, id);
    }
}
