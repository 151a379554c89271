package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 6: a toolbar key's semantics (ExtraKeys.KeyButton): its click action runs the key's onClick,
 * so accessibility services can press the key.
 */
public final class ClickLambda implements Function1 {
    public final ValueProducer onClick;
    public final byte kind;

    public ClickLambda(ValueProducer onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.onClick((SemanticsPropertyReceiver) receiver, null, () -> {
            onClick.invoke();
            return Boolean.TRUE;
        });
        return Unit.INSTANCE;
    }
}
