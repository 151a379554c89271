package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component (Hilt's ServiceC) for a service; the app's services take nothing
 * from it, so the component carries nothing beyond its service.
 */
public final class ServiceBuilderImpl implements ServiceComponentBuilder {
    public Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        if (service == null) {
            throw new IllegalStateException(Service.class.getCanonicalName() + " must be set");
        }
        return new ServiceComponent() {
        };
    }
}
