/*
 * Hands out one channel per tag: the first request for a tag creates a ChannelImpl sharing the
 * registry's single queue and the current verboseOverride, and later requests return that same
 * instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class SessionRegistry implements ChannelProvider {
    public volatile boolean verboseOverride = false;
    public final ConcurrentHashMap channels = new ConcurrentHashMap();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    /**
     * Synchronized so check-then-put is atomic; verboseOverride is read only at creation.
     */
    @Override
    public final synchronized Logger2 getOrCreateChannel(String tag) {
        ChannelImpl channel = (ChannelImpl) this.channels.get(tag);
        if (channel == null) {
            channel = new ChannelImpl(tag, this.queue, this.verboseOverride);
            this.channels.put(tag, channel);
        }
        return channel;
    }
}
