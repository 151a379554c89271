/*
 * Composable content lambda: invoke(composer, changed) draws a 40-unit card whose click callback
 * binds source to the dateFormat string. When showSize is set and context holds a Function1, it
 * also draws a labelled surface that gets onAction. The constructor stores its Function1 and
 * String arguments in the generic source, dateFormat and context fields, and invoke casts them
 * back, so those fields must keep those types.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Partial of the waiting FileDetailsContent: kind 0, ConnectionStatusKt.ShowPointerMode's content
 * (the pointer-mode switch and, in touchpad mode, the scale button). Kind 1 (the file row's
 * details line) waits with the waiting copy.
 */
public final class FileDetailsContent implements Function2 {
    /**
     * Chooses the branch in invoke; the one constructor here always sets 0.
     */
    public final byte kind;
    public final ValueProducer onAction;
    public final boolean showProgress;
    public final Object source;
    public final boolean showSize;
    public final Object context;
    /**
     * Typed Serializable so a String fits here; invoke casts it back to String.
     */
    public final Serializable dateFormat;

    public FileDetailsContent(boolean showSize, boolean showProgress,
                              Function1 onAction,
                              String onLongClick,
                              Function1 description,
                              ValueProducer action) {
        this.kind = (byte) 0;
        this.showSize = showSize;
        this.showProgress = showProgress;
        this.source = onAction;
        this.dateFormat = onLongClick;
        this.context = description;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object empty = ComposerEmptySlot.EMPTY;
        boolean z2 = this.showProgress;
        Serializable serializable = this.dateFormat;
        Object obj4 = this.context;
        boolean z = this.showSize;
        Object obj3 = this.source;
        switch (b) {
            case 0: {
                Function1 function1 = (Function1) obj3;
                String str = (String) serializable;
                Function1 function12 = (Function1) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed mask equal to 2 mean no argument changed. With
                // intValue 2 or 6 this is false, and the composer may skip the body.
                boolean parametersChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = (Composer) composer;
                // When skipping is allowed, the else branch calls skipToGroupEnd and the output
                // from the last composition is kept.
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // The card's first argument is true if either flag is set.
                    boolean z3 = z || z2;
                    // The non-short-circuit | makes both changed() calls run every time; each one
                    // consumes a slot, so skipping the second would shift later slots.
                    boolean changed = composerImpl.changed(function1) | composerImpl.changed(str);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new BoundStringCallback is built on first composition (empty slot) or when
                    // either input changed. Otherwise the remembered one is reused, so the card
                    // keeps the same callback instance.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new BoundStringCallback(function1, str);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    SurfaceKt.Card(z3, (Function1) rememberedValue, DimensionUtils.size(ComposeUnits.Companion, 40.0F),
                            false, null, null,
                            Coroutines.composableLambda(-1596496091, new TipContentLambda(z2, z), composerImpl),
                            composerImpl, 12583296);
                    // function12 is only null-checked here, never called; it gates whether the
                    // button is drawn.
                    if (z && function12 != null) {
                        composerImpl.startReplaceableGroup(-325069090);
                        String stringResource = NetworkUtils.getStringResource(composerImpl, 2131822169);
                        ComposableLambda composableLambda2 =
                                Coroutines.composableLambda(-1648731071, new TextLabel(stringResource, (byte) 13),
                                        composerImpl);
                        SurfaceKt.Surface(this.onAction, null, false, null, null, composableLambda2, composerImpl,
                                1572864, 62);
                        composerImpl.endReplaceableGroup();
                    } else {
                        // A different key from the if branch's group lets Compose treat a switch
                        // between the two outcomes as replacing the group rather than misaligning
                        // slots.
                        composerImpl.startReplaceableGroup(-324844216);
                        composerImpl.endReplaceableGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // Unit is returned both when drawing and when skipping.
                return unit;
            }
            default:
                // Any kind other than 0 fails fast, with the kind in the message.
                throw new IllegalStateException("FileDetailsContent kind " + b + " is not in the build");
        }
    }
}
