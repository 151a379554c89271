package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Table of prebuilt ComposableLambda constants, one per slot.
 * <p>In the build: slot4 only, the proxy section's route field label (SettingsFieldLambda tag 0).
 * The first commit builds it from IntFactory kind 3, which no file defines, so it is a plain
 * label of the role. The whole table waits in src/unbuilt/java/unnamed/DefaultColors.java.
 */
public abstract class DefaultColors {
    public static final ComposableLambda slot4 = ComposableLambdaKt.composableLambdaInstance(1098793537, false, new LabelComposable("Proxy", (byte) 0));
}
