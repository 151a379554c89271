/*
 * Acts as the setup screen for a connections widget. It reads the widget id from the launching
 * intent, loads that widget's saved config and shows a Compose screen built from both. The result
 * is set to cancelled first, so leaving early does not confirm the widget. Dependency wiring
 * follows the Hilt pattern: a component manager is created on first use, and saved-state support
 * is set up in onCreate and cleared in onDestroy.
 */
package sh.haven.app.widget;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.BaseActivity;
import unnamed.Broadcast;
import unnamed.ComposableSingleton;
import unnamed.ComposableLambda5;
import unnamed.ComposeContentSetter;
import unnamed.Context2;
import unnamed.ContextAvailableListener;
import unnamed.WidgetConfig;
import unnamed.AppSettingsStore;

public final class ConnectionsWidgetConfigActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int STABILITY = 0;
    public static final int stability = STABILITY;
    public static final int $stable = STABILITY;
    public volatile ActivityComponentManager componentManager;
    public Context2 context2;
    public AppSettingsStore appSettingsStore;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ConnectionsWidgetConfigActivity() {
        // Registered in the constructor, so it is in place before any lifecycle callback of this
        // activity runs.
        addContextListener(new ContextAvailableListener(this, (byte) 2));
    }

    @Override
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, (ViewModelProvider.Factory) viewModelFactoryLazy.getValue());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        int appWidgetId = 0;
        // 0 is Activity.RESULT_CANCELED, so the widget host treats setup as cancelled if the
        // activity closes without another result being set.
        setResult(0);
        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                // 0 is AppWidgetManager.INVALID_APPWIDGET_ID, the same value kept when the intent
                // or its extras are missing.
                appWidgetId = extras.getInt("appWidgetId", 0);
            }
        }
        // Without a valid id there is no widget to set up, so the activity ends with the cancelled
        // result already set.
        if (appWidgetId == 0) {
            finish();
            return;
        }
        final WidgetConfig widgetConfig = Broadcast.loadWidgetConfig(this, appWidgetId);
        EdgeToEdge.enable(this);
        // The content lambda captures the widget id, this activity and the config loaded above, so
        // the screen is built for that one widget.
        ComposeContentSetter.setContent(this, new ComposableSingleton(207261406, true, new ComposableLambda5((byte) 5, appWidgetId, this, widgetConfig)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSavedStateHandleHolder();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateBase(Bundle bundle) {
        // The saved-state holder is set up only after the superclass onCreate, and onDestroy
        // clears it only after the superclass onDestroy.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }
}
