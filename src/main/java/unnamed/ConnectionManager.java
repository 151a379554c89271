/*
 * Keeps a registry of SMB connection entries in one state flow holding a map from generated id to
 * entry, with a read-only view for observers. addConnection registers an entry as CONNECTING and
 * returns its id; connect then opens the session and, through replaceEntry, marks that entry
 * CONNECTED or ERROR. Lookups iterate one map read from the flow. Each write builds a new map and
 * publishes it with compareAndSet, retrying when another thread published first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.SocketFactory;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionManager {
    public final StateFlow connectionsState;
    public final ExecutorService executor;
    public final ValueHolderMutableStateFlow stateFlow;

    public ConnectionManager() {
        // Starts with an empty map, so lookups return empty, null or false until addConnection
        // runs.
        ValueHolderMutableStateFlow flow = gp3.p(MapsKt.emptyMap());
        this.stateFlow = flow;
        StateFlow readOnlyState = FlowViews.asStateFlow(flow);
        this.connectionsState = readOnlyState;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 16));
    }

    /**
     * Returns entries whose state is CONNECTED or CONNECTING, in the map's iteration order; ERROR
     * entries are left out. The result is a new list built on each call.
     */
    public final ArrayList getActiveConnections() {
        Collection collectionValues = ((Map) this.stateFlow.getValue()).values();
        ArrayList arrayList = new ArrayList();
        for (Object obj : collectionValues) {
            ConnectionState2 state = ((ConnectionEntry) obj).state;
            if (state == ConnectionState2.CONNECTED || state == ConnectionState2.CONNECTING) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public final KeyStoreEntry findConnectedSession(String connectionId) {
        Object next;
        connectionId.getClass();
        Iterator it = ((Map) this.stateFlow.getValue()).values().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            ConnectionEntry entry = (ConnectionEntry) next;
            // The entry's host field holds the connectionId given to addConnection, which
            // replaceEntry carries over; the first CONNECTED match ends the loop and CONNECTING or
            // ERROR matches are skipped.
            if (Intrinsics.areEqual(entry.host, connectionId) && entry.state == ConnectionState2.CONNECTED) {
                break;
            }
        }
        // With no match the loop leaves next null, so the method returns null.
        ConnectionEntry found = (ConnectionEntry) next;
        if (found != null) {
            return found.fileSource;
        }
        return null;
    }

    /** The Files tab's SMB open: the connected session for a profile, as findConnectedSession. */
    public final KeyStoreEntry getSession(String profileId) {
        return findConnectedSession(profileId);
    }

    public final boolean isConnected(String connectionId) {
        connectionId.getClass();
        Collection collectionValues = ((Map) this.stateFlow.getValue()).values();
        if (!collectionValues.isEmpty()) {
            for (Object obj : collectionValues) {
                ConnectionEntry entry = (ConnectionEntry) obj;
                // True only for an entry with this connection id whose state is CONNECTED.
                if (Intrinsics.areEqual(entry.host, connectionId) && entry.state == ConnectionState2.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public final String addConnection(String connectionId, String sessionId) {
        connectionId.getClass();
        sessionId.getClass();
        // Each call gets a new random UUID, so adding the same connectionId twice yields two
        // separate entries.
        String string = UUID.randomUUID().toString();
        string.getClass();
        while (true) {
            ValueHolderMutableStateFlow flow = this.stateFlow;
            Object value = flow.getValue();
            Map map = (Map) value;
            // The new entry starts CONNECTING with port 445 and empty or null details until
            // connect fills them in.
            ConnectionEntry entry = new ConnectionEntry(string, connectionId, sessionId, ConnectionState2.CONNECTING, "", 445, "", "", "", "", null, null, null);
            Map updated;
            // An empty map is replaced by a single-entry map; otherwise a LinkedHashMap copy keeps
            // existing entries in insertion order and appends the new one.
            if (map.isEmpty()) {
                updated = Collections.singletonMap(string, entry);
            } else {
                AbstractMap copy = new LinkedHashMap(map);
                copy.put(string, entry);
                updated = copy;
            }
            // Publishes only if no other thread changed the map since it was read; on a lost race
            // the loop rebuilds from the newer map, so no concurrent addition is dropped.
            if (flow.compareAndSet(value, updated)) {
                return string;
            }
        }
    }

    /**
     * Opens the SMB session of the entry [id] (made CONNECTING by addConnection) on host:port and
     * marks the entry CONNECTED with it, so that the profile's lookups find it. Through an SSH
     * tunnel the session goes to the tunnel's local port on 127.0.0.1. A failed open marks the
     * entry ERROR with its message and is thrown on.
     */
    public final KeyStoreEntry connect(String id, String host, int port, String username, String password, String share,
            String domain, Object tunnel, Integer tunnelPort, SocketFactory socketFactory) {
        // Null credentials and domain become empty strings, both for the session and for the
        // stored entry.
        String user = username == null ? "" : username;
        String secret = password == null ? "" : password;
        String realm = domain == null ? "" : domain;
        KeyStoreEntry session = new KeyStoreEntry(tunnelPort != null ? "127.0.0.1" : host,
                tunnelPort != null ? tunnelPort : port, share, user, secret, realm, socketFactory);
        try {
            session.connect();
        } catch (Exception e) {
            // The error text falls back to toString when the message is null; if the entry is
            // already gone, replaceEntry returns false and the exception is still rethrown.
            replaceEntry(id, ConnectionState2.ERROR, host, port, share, user, secret, realm, null,
                    e.getMessage() != null ? e.getMessage() : e.toString(), tunnel);
            throw e;
        }
        if (!replaceEntry(id, ConnectionState2.CONNECTED, host, port, share, user, secret, realm, session, null, tunnel)) {
            // The entry was closed while the session opened.
            session.close();
            throw new IllegalStateException("SMB connection closed");
        }
        return session;
    }

    /** Swaps in entry [id] with the given state and details; false when there is no such entry. */
    private boolean replaceEntry(String id, ConnectionState2 state, String host, int port, String share, String user,
            String password, String domain, KeyStoreEntry session, String error, Object tunnel) {
        while (true) {
            ValueHolderMutableStateFlow flow = this.stateFlow;
            Object value = flow.getValue();
            Map map = (Map) value;
            ConnectionEntry old = (ConnectionEntry) map.get(id);
            // No entry under id means nothing is written and the caller gets false.
            if (old == null) {
                return false;
            }
            // Keeps the old entry's id, connection id and sessionId and takes every other detail
            // from the arguments.
            ConnectionEntry entry = new ConnectionEntry(old.id, old.host, old.sessionId, state, host, port, share, user,
                    password, domain, session, error, tunnel);
            // Always copies into a LinkedHashMap; putting an existing key keeps its position.
            AbstractMap copy = new LinkedHashMap(map);
            copy.put(id, entry);
            if (flow.compareAndSet(value, copy)) {
                return true;
            }
        }
    }
}
