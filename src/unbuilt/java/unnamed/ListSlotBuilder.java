/*
 * Collects ViewState3 entries for one session of a ChannelHost.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSlotBuilder {
    public final ArrayList entries;
    public final ChannelHost owner;
    public final int sessionId;

    public ListSlotBuilder(ChannelHost channelHost, int i) {
        this.owner = channelHost;
        this.sessionId = i;
        this.entries = new ArrayList();
    }

    public final void enqueue(int i) {
        ChannelHost channelHost = this.owner;
        ChannelRegistry channelRegistry = channelHost.registry;
        // With no registry on the host, enqueue does nothing and adds no entry.
        if (channelRegistry == null) {
            return;
        }
        // Each entry captures the registry and dispatcher present at the moment of the call.
        this.entries.add(new ViewState3(channelRegistry, i, channelHost.dispatcher, null));
    }
}
