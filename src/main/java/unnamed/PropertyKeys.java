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

    /**
     * The proxy menu's fixed item labels (ConnectionSettingsContent variant 0): "None" (the section's
     * own string) and the five add-a-tunnel items (plain role texts; see NavCapture).
     */
    public static final ComposableLambda slot5 = ComposableLambdaKt.composableLambdaInstance(-1509183135, false, new ConnectionDialogTitle(R.string.connection_proxy_none));
    public static final ComposableLambda slot6 = ComposableLambdaKt.composableLambdaInstance(-1509183136, false, new LabelComposable("Add WireGuard tunnel", (byte) 0));
    public static final ComposableLambda slot7 = ComposableLambdaKt.composableLambdaInstance(-1509183137, false, new LabelComposable("Add Tailscale tunnel", (byte) 0));
    public static final ComposableLambda slot8 = ComposableLambdaKt.composableLambdaInstance(-1509183138, false, new LabelComposable("Add NetBird tunnel", (byte) 0));
    public static final ComposableLambda slot9 = ComposableLambdaKt.composableLambdaInstance(-1509183139, false, new LabelComposable("Add AnyConnect tunnel", (byte) 0));
    public static final ComposableLambda slot10 = ComposableLambdaKt.composableLambdaInstance(-1509183140, false, new LabelComposable("Add OpenVPN tunnel", (byte) 0));

    /** The proxy section's field labels (plain role texts; the first commit names no text for them). */
    public static final ComposableLambda slot11 = ComposableLambdaKt.composableLambdaInstance(-1509183141, false, new LabelComposable("Proxy host", (byte) 0));
    public static final ComposableLambda slot12 = ComposableLambdaKt.composableLambdaInstance(-1509183142, false, new LabelComposable("Host name or address", (byte) 0));
    public static final ComposableLambda slot13 = ComposableLambdaKt.composableLambdaInstance(-1509183143, false, new LabelComposable("Port", (byte) 0));
    public static final ComposableLambda slot14 = ComposableLambdaKt.composableLambdaInstance(-1509183144, false, new LabelComposable("Username", (byte) 0));
}
