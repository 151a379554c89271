package unnamed;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import android.content.Context;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The AI-chat history's sealing of stored text (titles, message contents, attachments), handed on
 * to the credential vault's keyset (CertificateStore). Only the members whose callers are in the
 * build are here; the first commit's whole class waits in src/unbuilt.
 */
public abstract class TextCodec {

    /** The negation of a key-exchange step's condition. */
    public static NotExpression newWrapper(FlagPredicate condition) {
        return new NotExpression(condition);
    }

    /** Both conditions of a key-exchange step. */
    public static AndPredicate pairOf(FlagPredicate first, FlagPredicate second) {
        return new AndPredicate(first, second);
    }

    /** value as an unsigned 64-bit number in radix (UnsignedLong's text), as the JDK renders it. */
    public static String toUnsignedString(int radix, long value) {
        return Long.toUnsignedString(value, radix);
    }

    public static String encode(Context context, String plain) {
        return CertificateStore.INSTANCE.encrypt(context, plain);
    }

    /** The opened text, or null when the stored value does not open. */
    public static String decode(Context context, String stored) {
        try {
            return CertificateStore.INSTANCE.decrypt(context, stored);
        } catch (Exception e) {
            return null;
        }
    }

    /** The key icon (Filled.VpnKey) of the Keys screen's add sheet, built once. */
    public static ImageVector vpnKeyIconCache;

    public static final ImageVector getVpnKeyIcon() {
        ImageVector imageVector = vpnKeyIconCache;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.VpnKey", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int alpha = ColorBoxes.defaultAlpha;
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.defaultColor);
        PathBuilder2 pathBuilder = HashUtils.startPath(12.65f, 10.0f);
        pathBuilder.addCubicTo(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f);
        pathBuilder.addQuadTo(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f);
        pathBuilder.addRoundRect(2.69f, 6.0f, 6.0f, 6.0f);
        pathBuilder.addQuadTo(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
        pathBuilder.addHorizontalLine(17.0f);
        pathBuilder.addVerticalStep(4.0f);
        pathBuilder.addVerticalLine(4.0f);
        pathBuilder.addVerticalStep(-4.0f);
        pathBuilder.addVerticalLine(2.0f);
        pathBuilder.addVerticalStep(-4.0f);
        pathBuilder.addHorizontalLine(12.65f);
        pathBuilder.addClose();
        pathBuilder.addRelLineTo(7.0f, 14.0f);
        pathBuilder.addQuadTo(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        pathBuilder.addRoundRect(0.9f, -2.0f, 2.0f, -2.0f);
        pathBuilder.addRoundRect(2.0f, 0.9f, 2.0f, 2.0f);
        pathBuilder.addRoundRect(-0.9f, 2.0f, -2.0f, 2.0f);
        pathBuilder.addClose();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.commands, solidColorBrush);
        ImageVector build = imageVectorBuilder.build();
        vpnKeyIconCache = build;
        return build;
    }

    /** The owner's default view-model factory, or null where it has none (viewModel()'s default). */
    public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner) {
        return TerminalScreenCalls.defaultFactoryOwner(owner);
    }

    /** The owner's default creation extras (CreationExtras.Empty where it has none). */
    public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
        return TerminalScreenCalls.defaultCreationExtras(owner);
    }

    /**
     * The view-model factory a composable's view-model lookup uses: the store owner's default factory,
     * which for the app's activities is Hilt's.
     */
    public static ViewModelProvider.Factory getStateColors(ViewModelProvider.Factory ownerFactory, Composer composer) {
        return ownerFactory;
    }

    /** Compose's materializeModifier, as the inlined layouts call it. */
    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The owner's default view-model factory (the key screens' name for defaultFactory). */
    public static ViewModelProvider.Factory q(ViewModelStoreOwner owner) {
        return defaultFactory(owner);
    }

    /** The owner's default creation extras (the key screens' name for defaultExtras). */
    public static CreationExtras p(ViewModelStoreOwner owner) {
        return defaultExtras(owner);
    }

    /** The keys screen's plain key icon (a key neither external, OpenKeychain's nor a security key's): VpnKey. */
    public static ImageVector r() {
        return getVpnKeyIcon();
    }
}
