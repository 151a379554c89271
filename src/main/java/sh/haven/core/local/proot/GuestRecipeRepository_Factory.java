/*
 * Supplies GuestRecipeRepository instances through the ServiceProvider interface. create wraps a
 * provider of the Android Context, and each get call pulls a Context from it, casts it and passes
 * it to newInstance, which builds a new repository.
 */
package sh.haven.core.local.proot;

import android.content.Context;

import unnamed.ServiceProvider;

/**
 * The wrapped provider is called again on every get, so no Context is held here between calls.
 */
public final class GuestRecipeRepository_Factory implements ServiceProvider {
    private final ServiceProvider contextProvider;

    private GuestRecipeRepository_Factory(ServiceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GuestRecipeRepository_Factory create(ServiceProvider contextProvider) {
        return new GuestRecipeRepository_Factory(contextProvider);
    }

    public static GuestRecipeRepository newInstance(Context context) {
        return new GuestRecipeRepository(context);
    }

    @Override
    public GuestRecipeRepository get() {
        return newInstance((Context)contextProvider.get());
    }
}
