/*
 * Dialog callback that launches the chosen ResolveInfo through the shared LaunchDefaults handler,
 * passing the context, flag, label and the timeout wrapped in a SelectionEquality. It then closes
 * the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ShortcutLauncher implements ResultCallback3 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean flag;
    public final CharSequence label;
    public final long timeoutMillis;

    public ShortcutLauncher(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.context = context;
        this.info = resolveInfo;
        this.flag = z;
        this.label = charSequence;
        this.timeoutMillis = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogHandle.
        DialogHandle dialogHandle = (DialogHandle) obj;
        AppLaunchHandler launchHandler = LaunchDefaults.HANDLER;
        Context context = this.context;
        ResolveInfo resolveInfo = this.info;
        Boolean valueOf = Boolean.valueOf(this.flag);
        launchHandler.launch(context, resolveInfo, valueOf, this.label, new SelectionEquality(this.timeoutMillis));
        // Closing happens only after launch returns, so the dialog stays open if launch throws.
        dialogHandle.close();
        return UnitHolder.INSTANCE;
    }
}
