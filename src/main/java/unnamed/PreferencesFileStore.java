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

/**
 * The preferences data store (binding 2) as it is kept in its file: androidx's
 * DataStore&lt;Preferences&gt; under the app's name FlowSource; DataFlowWrapper hands it out.
 */
public final class PreferencesFileStore implements FlowSource, DataStore<Preferences> {
    public final DataStore<Preferences> store;
    private final DataStream data;

    public PreferencesFileStore(List migrations, CoroutineScope scope, ValueProducer file) {
        this.store = PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, () -> (File) file.produce());
        this.data = new DataStream(store.getData());
    }

    @Override
    public DataStream getData() {
        return data;
    }

    @Override
    public Object collect(Function2 collector, ContinuationImpl3 completion) {
        return store.updateData(collector, completion);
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
