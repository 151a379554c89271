package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The preferences data store (binding 2) under both names its readers use: androidx's
 * DataStore&lt;Preferences&gt; (the settings store) and the app's FlowSource.
 */
public final class PreferencesFileStore implements FlowSource, DataStore<Preferences> {
    public final DataStore<Preferences> store;

    public PreferencesFileStore(List migrations, CoroutineScope scope, ValueProducer file) {
        this.store = PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, () -> (File) file.produce());
    }

    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        return store.updateData(transform, continuation);
    }

    @Override
    public Object edit(Function2 transform, Continuation continuation) {
        return PreferencesKt.edit(store, transform, continuation);
    }
}
