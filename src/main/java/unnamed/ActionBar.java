package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The host authentication body's button labels: Back and Done. */
public final class ActionBar {
    public static final ComposableLambda backButtonContent =
            ComposableLambdaKt.composableLambdaInstance(-1504325210, false, HostAuthFields.label("Back"));
    public static final ComposableLambda doneButtonContent =
            ComposableLambdaKt.composableLambdaInstance(-1504325209, false, HostAuthFields.label("Done"));

    private ActionBar() {
    }
}
