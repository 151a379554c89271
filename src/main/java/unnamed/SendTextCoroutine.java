package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The VNC event handler's text task: kind 1 types text as key presses (Latin-1 characters are
 * their own keysyms, others 0x01000000 + code point), kind 0 sends it as the clipboard.
 */
public final class SendTextCoroutine extends ContinuationImpl3 implements Function2 {
    public final StateHolder4 holder;
    public final String text;
    public final byte kind;

    public SendTextCoroutine(StateHolder4 holder, String text, Continuation continuation, byte kind) {
        super(2, continuation);
        this.holder = holder;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SendTextCoroutine(holder, text, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SendTextCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtilsKt.throwIfError(result);
        ModeController controller = holder.job;
        if (controller == null) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            controller.sendCutText(text);
            return Unit.INSTANCE;
        }
        text.codePoints().forEach(cp -> {
            int keysym = cp < 0x100 ? cp : 0x01000000 + cp;
            controller.sendKey(keysym, true);
            controller.sendKey(keysym, false);
        });
        return Unit.INSTANCE;
    }
}
