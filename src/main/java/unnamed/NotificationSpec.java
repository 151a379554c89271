package unnamed;

import java.util.List;

/**
 * How a consent prompt is posted: its channel, category and priority, whether it may go
 * full-screen, and the actions it offers.
 */
public final class NotificationSpec {
    public final String channelId;
    public final String category;
    public final int priority;
    public final boolean useFullScreen;
    public final List actions;

    public NotificationSpec(String channelId, String category, int priority, boolean useFullScreen, List actions) {
        this.channelId = channelId;
        this.category = category;
        this.priority = priority;
        this.useFullScreen = useFullScreen;
        this.actions = actions;
    }
}
