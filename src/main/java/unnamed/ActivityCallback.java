package unnamed;

import android.app.Activity;

/**
 * A click callback on an activity, with only the kinds that built callers use. Kind 23: the widget
 * configuration's cancel button closes the screen (its result stays RESULT_CANCELED).
 */
public final class ActivityCallback implements Lambda0 {
    public final Activity activity;
    public final byte kind;

    public ActivityCallback(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 23:
                this.activity.finish();
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("ActivityCallback kind " + this.kind);
        }
    }
}
