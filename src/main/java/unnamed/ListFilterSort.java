package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Partial: kind 0, the connection monitor's join of log entries with their profiles, kept to the
 * entries of one profile when a profile id is given. The first commit's file, whose kind 0 reads
 * log entries of another version (ConnectionLogEntry) and whose kinds 1 and 2 order items and build
 * a mouse button configuration, waits in src/unbuilt.
 */
public final class ListFilterSort extends ContinuationImpl3 implements FourArgFunction {
    public Object first;
    public Object second;
    public String key;
    public final byte kind;

    public ListFilterSort(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        ListFilterSort listFilterSort = new ListFilterSort(4, (Continuation) obj4, (byte) 0);
        listFilterSort.first = obj;
        listFilterSort.second = obj2;
        listFilterSort.key = (String) obj3;
        return listFilterSort.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<ConnectionLog> logs = (List<ConnectionLog>) this.first;
        List<ConnectionProfile> profiles = (List<ConnectionProfile>) this.second;
        String str = this.key;
        // With duplicate ids, the later profile wins.
        LinkedHashMap<String, ConnectionProfile> byId = new LinkedHashMap<>();
        for (ConnectionProfile profile : profiles) {
            byId.put(profile.id, profile);
        }
        ArrayList<ConnectionLogItem> items = new ArrayList<>();
        for (ConnectionLog logEntry : logs) {
            // A null key keeps every entry. Otherwise only entries whose profileId equals key are kept.
            if (str != null && !Objects.equals(logEntry.profileId, str)) {
                continue;
            }
            ConnectionProfile connectionProfile2 = byId.get(logEntry.profileId);
            String str2;
            // A missing profile, or one with a null label, is shown as "Deleted".
            if (connectionProfile2 == null || (str2 = connectionProfile2.label) == null) {
                str2 = "Deleted";
            }
            String host;
            // A missing profile, or one with a null host, gets an empty host.
            if (connectionProfile2 == null || (host = connectionProfile2.host) == null) {
                host = "";
            }
            items.add(new ConnectionLogItem(logEntry.id, logEntry.timestamp, logEntry.durationMs, logEntry.status, str2, host, logEntry.details));
        }
        return items;
    }
}
