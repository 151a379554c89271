/*
 * Wraps one sync job as a no-argument callback: each produce call builds a SyncRequest for
 * hostName and runs it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ProfileSyncAction extends Lambda implements ValueProducer {
    public final SyncProfile repository;
    public final WorkManagerHelper transport;
    public final String hostName;
    public final TypedWrapper dispatcher;

    public ProfileSyncAction(SyncProfile syncProfile, WorkManagerHelper workManagerHelper, String hostName, TypedWrapper typedWrapper) {
        super(0);
        this.repository = syncProfile;
        this.transport = workManagerHelper;
        this.hostName = hostName;
        this.dispatcher = typedWrapper;
    }

    @Override
    public final Object produce() {
        // The repository is passed through AndroidHelpers.toList, and run() is called directly on
        // the new SyncRunner before Unit is returned.
        new SyncRunner(new SyncRequest(this.transport, this.hostName, 2, AndroidHelpers.toList(this.repository), 0), this.dispatcher).run();
        return UnitHolder.INSTANCE;
    }
}
