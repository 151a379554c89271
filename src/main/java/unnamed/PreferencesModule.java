package unnamed;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * A named preferences data store held once per process (androidx's preferencesDataStore delegate):
 * the store is built on first use under {@link #lock} and kept in {@link #instance}.
 */
public class PreferencesModule {
    public final String name;
    /** The context's migrations; none by default. */
    public final ResultCallback3 produceMigrations = context -> Collections.emptyList();
    /** The scope the store's I/O runs in. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    public final Object lock = new Object();
    public volatile Object instance;

    public PreferencesModule(String name) {
        this.name = name;
    }
}
