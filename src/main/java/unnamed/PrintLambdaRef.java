package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A button's flip of a shown flag, by kind; kind 24 is the Linux VM setup card's guide button
 * (RemoteAccessSetupContent mode 3): it shows or hides the manual setup steps. The first commit's
 * class is in no file.
 */
public final class PrintLambdaRef implements ValueProducer {
    public final MutableState shown;
    public final byte kind;

    public PrintLambdaRef(MutableState shown, byte kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        shown.setValue(!Boolean.TRUE.equals(shown.getValue()));
        return Unit.INSTANCE;
    }
}
