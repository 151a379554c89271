/*
 * Holds every argument of one CommonUtils2.Content call so that call can be repeated later with
 * whatever Composer is supplied. The constructor stores its arguments unchanged in the order
 * Content expects, and invoke passes them back in that same order. Only the two integer flag words
 * are adjusted on the way through.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda4 implements Function2 {
    public final Modifier dnsServerName;
    public final LazyIntValue vpnRevoked;
    public final PaddingValues profiles;
    public final AnimatedFloatState onConnect;
    public final boolean tunnelActive;
    public final EdgeEffectController onDismiss;
    public final CryptoKind onEdit;
    public final FrameClock isDialog;
    public final ColorScheme isIpv6;
    public final CryptoKind onCreate;
    public final ComposableLambda topBar;
    /**
     * The first flag word passed to Content, which invoke always ORs with 1 before passing it on.
     */
    public final int changed;
    /**
     * The second flag word, passed through updateChangedFlags without the extra bit.
     */
    public final int changed1;

    public ComposeContentLambda4(Modifier composeModifier, LazyIntValue lazyIntValue, PaddingValues paddingValues, AnimatedFloatState animatedFloatState, boolean z, EdgeEffectController edgeEffectController, CryptoKind cryptoKind, FrameClock frameClock, ColorScheme colorScheme, CryptoKind cryptoKind2, ComposableLambda composableLambda, int i, int i2) {
        this.dnsServerName = composeModifier;
        this.vpnRevoked = lazyIntValue;
        this.profiles = paddingValues;
        this.onConnect = animatedFloatState;
        this.tunnelActive = z;
        this.onDismiss = edgeEffectController;
        this.onEdit = cryptoKind;
        this.isDialog = frameClock;
        this.isIpv6 = colorScheme;
        this.onCreate = cryptoKind2;
        this.topBar = composableLambda;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The ORed 1 sets bit 0 of the first flag word on every call, so a changed value of 4 is
        // passed as 5 before updateChangedFlags adjusts it.
        CommonUtils2.Content(this.dnsServerName, this.vpnRevoked, this.profiles, this.onConnect, this.tunnelActive, this.onDismiss, this.onEdit, this.isDialog, this.isIpv6, this.onCreate, this.topBar, composer, AnimationDefaults.updateChangedFlags(this.changed | 1), AnimationDefaults.updateChangedFlags(this.changed1));
        return UnitHolder.INSTANCE;
    }
}
