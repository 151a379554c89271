package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SessionGroup's provider of the rclone sessions (start binding 39 wraps binding 73 in it): each
 * connected profile of the alias resolver is one session, named by its remote.
 */
public final class ProviderWrapper implements SessionProvider {
    public final AliasResolver aliases;

    public ProviderWrapper(AliasResolver aliases) {
        this.aliases = aliases;
    }

    @Override
    public ConnectionType getSession() {
        return ConnectionType.RCLONE;
    }

    @Override
    public void close(String profileId) {
        aliases.disconnect(profileId);
    }

    @Override
    public List listSessions() {
        Map<String, String> sessions = aliases.getSessions().getValue();
        ArrayList<UnifiedSession> list = new ArrayList<>(sessions.size());
        for (Map.Entry<String, String> entry : sessions.entrySet()) {
            list.add(new UnifiedSession(entry.getKey(), entry.getKey(), entry.getValue(), ConnectionStatus.CONNECTED,
                    ConnectionType.RCLONE, null, null));
        }
        return list;
    }

    @Override
    public int sessionCount() {
        return aliases.getSessions().getValue().size();
    }
}
