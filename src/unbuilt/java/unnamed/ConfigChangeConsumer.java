/*
 * Forwards one of four host events to an ActivityConfig, chosen by the variant byte: a
 * configuration change, a trim-memory level, a multi-window toggle, or a picture-in-picture flag.
 * Each branch first checks isParentAdded and does nothing when it is false. Each branch also casts
 * the incoming value to the type its variant expects, so a consumer must be registered only for
 * the matching event stream.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChangeConsumer implements Callback3 {
    public final byte variant;
    public final ActivityConfig activityConfig;

    public ConfigChangeConsumer(ActivityConfig activityConfig, byte variant) {
        this.variant = variant;
        this.activityConfig = activityConfig;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.variant;
        ActivityConfig config = this.activityConfig;
        Object event = value;
        // A value of the wrong type for the variant fails with ClassCastException when it is cast.
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration)event;
                if (config.isParentAdded()) {
                    config.dispatchConfigurationChanged(false);
                }
                break;
            case 1:
                Integer level = (Integer)event;
                // 80 is the "complete" trim-memory level
                if (config.isParentAdded() && level == 80) {
                    config.dispatchLowMemory(false);
                }
                break;
            case 2:
                ToggleEvent toggleEvent = (ToggleEvent)event;
                if (config.isParentAdded()) {
                    boolean enabled = toggleEvent.enabled;
                    config.dispatchMultiWindowModeChanged(false);
                }
                break;
            // This branch handles every variant other than 0, 1 and 2.
            default:
                Flag flag = (Flag)event;
                if (config.isParentAdded()) {
                    boolean enabled = flag.enabled;
                    config.dispatchPictureInPictureModeChanged(false);
                }
        }

    }
}
