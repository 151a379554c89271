/*
 * Forwards get to a delegate set after construction through the public field; if the field is
 * still null, get calls Checks.fail.
 */
package unnamed;

import javax.inject.Provider;

public final class DelegatingProvider implements ServiceProvider {
    public ServiceProvider delegate;

    @Override // unnamed.ServiceProvider
    public final Object get() {
        Provider provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        Checks.fail();
        return null;
    }
}
