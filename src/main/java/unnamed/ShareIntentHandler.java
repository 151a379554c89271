package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.functions.Function1;

/**
 * Partial: kind 0, the connection log dialog's Share: the text handed in goes out as a text/plain
 * send through the chooser, its subject naming the entry's LogInfo. The first commit's file, whose
 * kind 1 is Compose's drag-and-drop target traversal and whose other kinds are a Compose key
 * handler, waits in src/unbuilt.
 */
public final class ShareIntentHandler implements Function1 {
    public final byte kind;
    public final Object context;
    public final Object secondary;
    public final Object state;

    public ShareIntentHandler(Object traverse, Object focused, Object handled, byte constant2021) {
        kind = constant2021;
        this.context = traverse;
        secondary = focused;
        state = handled;
    }

    @Override
    public final Object invoke(Object o) {
        Object secondary = this.secondary;
        Object context = this.context;
        Object state = this.state;
        String content = (String) o;
        // getClass throws NullPointerException on null content before any Intent is built.
        content.getClass();
        Intent sendIntent = new Intent("android.intent.action.SEND");
        LogInfo logInfo = (LogInfo) state;
        sendIntent.setType("text/plain");
        // In kind 0, state must be a LogInfo, context a Context, and secondary the chooser
        // title String.
        sendIntent.putExtra("android.intent.extra.SUBJECT", "Haven connection log: ".concat(logInfo.b));
        sendIntent.putExtra("android.intent.extra.TEXT", content);
        ((Context) context).startActivity(Intent.createChooser(sendIntent, (String) secondary));
        return UnitHolder.INSTANCE;
    }
}
