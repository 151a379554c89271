/*
 * Opens an InputStream on a remote file for a profile, starting at a byte offset, by one of two
 * routes fixed at construction. One route connects a backend through the ProfileManager and reads
 * through that backend. The other reads through an SFTP session that is already open and found in
 * the manager's session repository. Both routes wait for their suspending work through
 * runBlockingSafe.
 */
package unnamed;

import java.io.InputStream;

public final class RemoteStreamSource implements StreamSource {
    public final byte id;
    public final String profileId;
    public final ProfileManager profileManager;
    public final String remotePath;

    /**
     * Argument order alone picks the route: the profile id first gives id 0, the backend route.
     */
    public RemoteStreamSource(String profileId, ProfileManager profileManager, String remotePath) {
        this.id = (byte) 0;
        this.profileId = profileId;
        this.profileManager = profileManager;
        this.remotePath = remotePath;
    }

    /**
     * The manager first gives id 1, the SFTP-session route.
     */
    public RemoteStreamSource(ProfileManager profileManager, String profileId, String remotePath) {
        this.id = (byte) 1;
        this.profileManager = profileManager;
        this.profileId = profileId;
        this.remotePath = remotePath;
    }

    @Override
    public final InputStream open(long offset) {
        byte id = this.id;
        ContextHolder2 context = ContextHolder2.INSTANCE;
        String profileId = this.profileId;
        ProfileManager manager = this.profileManager;
        String remotePath = this.remotePath;
        switch (id) {
            case 0:
                Backend backend = (Backend) AndroidHelpers.runBlockingSafe(context, new ConnectBackend(manager, profileId, null, (byte) 1));
                if (backend != null) {
                    return (InputStream) AndroidHelpers.runBlockingSafe(context, new TimedCallContinuation(backend, remotePath, offset, null, (byte) 3));
                }
                // Without a backend, failure is reported through Unreachable.fail with the profile
                // id in the message.
                Unreachable.fail(Strings.concat("Backend disconnected for ", profileId));
                return null;
            default:
                SessionRepository sessionRepository = manager.sessionRepository;
                // Only a session that already exists is used; this route makes no connection
                // attempt, unlike the id-0 route.
                SftpSessionManager session = sessionRepository.findSession(profileId);
                if (session != null) {
                    return (InputStream) AndroidHelpers.runBlockingSafe(context, new SftpRead(session, remotePath, offset, null, (byte) 0));
                }
                Unreachable.fail("SFTP not connected for profile ".concat(profileId));
                return null;
        }
    }
}
