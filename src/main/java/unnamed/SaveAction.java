package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The MCP settings' reset entry (McpSettingsContent, kind 0): a tap sets the section's agent
 * switches and carrier profile back to their defaults through the view model, then shows the
 * captured text as a toast (none when it is null).
 */
public final class SaveAction implements Function0 {
    public final SettingsViewModel model;
    public final Context context;
    public final String toastMessage;
    public final byte kind;

    public SaveAction(SettingsViewModel model, Context context, String toastMessage, byte kind) {
        this.model = model;
        this.context = context;
        this.toastMessage = toastMessage;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.model.resetMcpSettings();
        if (this.toastMessage != null) {
            Toast.makeText(this.context, this.toastMessage, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
