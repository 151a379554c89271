package unnamed;

/**
 * The app's name for a binding's provider in the DI component (dagger's internal Provider).
 */
public interface ServiceProvider extends dagger.internal.Provider {
}
