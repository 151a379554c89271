package unnamed;

import android.content.Context;

/** Binding 10: tells the user when a tunnel (AnyConnect) asks for sign-in; holds the app context. */
public final class TunnelAuthNotifier {
    public final Context context;

    public TunnelAuthNotifier(Context context) {
        context.getClass();
        this.context = context;
    }
}
