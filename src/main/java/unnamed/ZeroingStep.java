package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

/**
 * A DAO write step run on Room's connection: stores a workspace profile (kind 13), a workspace's
 * items, or a tunnel config (kind 6) through the DAO's insert adapter.
 */
public final class ZeroingStep implements ResultCallback3 {
    public final QueryAdapter adapter;
    public final Object entity;
    public final boolean many;

    public ZeroingStep(ProfileRepository repository, WorkspaceProfile profile, byte kind) {
        this.adapter = repository.getPlainQueries();
        this.entity = profile;
        this.many = false;
    }

    public ZeroingStep(ProfileRepository repository, ArrayList items) {
        this.adapter = repository.getBoundQueries();
        this.entity = items;
        this.many = true;
    }

    public ZeroingStep(DispatcherHolder holder, TunnelConfig config, byte kind) {
        this.adapter = holder.configAdapter;
        this.entity = config;
        this.many = false;
    }

    @Override
    public Object invoke(Object connection) {
        if (many) {
            adapter.insert((SQLiteConnection) connection, (Iterable) entity);
        } else {
            adapter.insert((SQLiteConnection) connection, entity);
        }
        return UnitHolder.INSTANCE;
    }
}
