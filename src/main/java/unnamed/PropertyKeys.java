package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Compose semantics keys under the names the app uses. */
public final class PropertyKeys {
    /** The stateDescription key. */
    public static final SemanticsPropertyKey<String> LABEL = SemanticsProperties.INSTANCE.getStateDescription();

    private PropertyKeys() {}

    /** The proxy section's field labels (plain role texts; the first commit names no text for them). */
    public static final ComposableLambda slot11 = ComposableLambdaKt.composableLambdaInstance(-1509183141, false, new LabelComposable("Proxy host", (byte) 0));
    public static final ComposableLambda slot12 = ComposableLambdaKt.composableLambdaInstance(-1509183142, false, new LabelComposable("Host name or address", (byte) 0));
    public static final ComposableLambda slot13 = ComposableLambdaKt.composableLambdaInstance(-1509183143, false, new LabelComposable("Port", (byte) 0));
    public static final ComposableLambda slot14 = ComposableLambdaKt.composableLambdaInstance(-1509183144, false, new LabelComposable("Username", (byte) 0));
}
