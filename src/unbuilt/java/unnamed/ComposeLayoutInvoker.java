/*
 * Adapts captured compose-screen arguments into a two-argument function for Compose. Each invoke
 * passes the items list, every stored callback, the modifier and the given Composer to
 * MailScreensKt.ComposeBody, then returns UnitHolder.INSTANCE. All fields are final and set only
 * by the constructor, so each invocation renders with the same captured values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutInvoker implements Function2 {
    public final ComposeDraft parent;
    public final List items;
    public final ResultCallback3 onTo;
    public final ResultCallback3 onCc;
    public final ResultCallback3 onBcc;
    public final ResultCallback3 onSubject;
    public final ResultCallback3 onBody;
    public final ValueProducer onSend;
    public final ResultCallback3 onAttach;
    public final ResultCallback3 onPhoto;
    public final ValueProducer onSave;
    public final FourArgFunction itemContent;
    public final ResultCallback3 onSettings;
    public final Modifier modifier;
    public final int spacing;

    public ComposeLayoutInvoker(ComposeDraft parent, List items, ResultCallback3 onTo, ResultCallback3 onCc, ResultCallback3 onBcc, ResultCallback3 onSubject, ResultCallback3 onBody, ValueProducer onSend, ResultCallback3 onAttach, ResultCallback3 onPhoto, ValueProducer onSave, FourArgFunction itemContent, ResultCallback3 onSettings, Modifier modifier, int flags, int spacing) {
        this.parent = parent;
        this.items = items;
        this.onTo = onTo;
        this.onCc = onCc;
        this.onBcc = onBcc;
        this.onSubject = onSubject;
        this.onBody = onBody;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onPhoto = onPhoto;
        this.onSave = onSave;
        this.itemContent = itemContent;
        this.onSettings = onSettings;
        this.modifier = modifier;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only cast to Integer and checked on the next line, then discarded, so a
        // null or non-Integer value throws there.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The final two arguments come from AnimationDefaults.dp: one is built from the constant 9
        // and the other from the stored spacing.
        MailScreensKt.ComposeBody(this.parent, this.items, this.onTo, this.onCc, this.onBcc, this.onSubject, this.onBody, this.onSend, this.onAttach, this.onPhoto, this.onSave, this.itemContent, this.onSettings, this.modifier, composer, AnimationDefaults.dp(9), AnimationDefaults.dp(this.spacing));
        return UnitHolder.INSTANCE;
    }
}
