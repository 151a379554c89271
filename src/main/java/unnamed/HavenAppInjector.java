package unnamed;

/**
 * The application's injector side of the singleton component (Hilt's generated injector of the
 * application); the component implements it.
 */
public interface HavenAppInjector {
}
