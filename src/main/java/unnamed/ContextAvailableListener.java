package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import sh.haven.app.widget.ConnectionsWidgetConfigActivity;

/**
 * Injects a Hilt activity once its context is available (before onCreate), as Hilt's generated
 * activity bases do; the kind names the activity. Kind 2: the widget configuration activity gets
 * the widget DAO and the settings store from the application component.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object activity;
    public final byte kind;

    public ContextAvailableListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ConnectionsWidgetConfigActivity target = (ConnectionsWidgetConfigActivity) activity;
        if (target.injected) {
            return;
        }
        target.injected = true;
        HavenAppComponent app = ((HiltAppComponent) target.generatedComponent()).singletonModule;
        target.context2 = app.getContext2();
        target.appSettingsStore = (AppSettingsStore) app.scoped(1).get();
    }
}
