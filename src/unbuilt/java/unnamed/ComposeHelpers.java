/*
 * Holds shared padding and window-inset constants and four composables that wrap content in a
 * surface frame, a layout node, a toolbar and a provided scope. Each composable opens a restart
 * group under a fixed key and folds its parameters' change checks into flag words. It then either
 * runs its body or skips to the group end when shouldExecute says nothing changed. When the group
 * closes, a non-null restart scope gets an updater object holding the same arguments, so
 * recomposition can call the function again. ShowToolbar hands its work to ProvideContent, which
 * renders through the value read from the defaultFactory composition local.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.WindowInsets;

public abstract class ComposeHelpers {
    public static final PaddingSpec paddingAll24 = PaddingUtils.paddingValues(24.0f, 24.0f, 24.0f, 24.0f);
    /**
     * paddingButton and paddingIcon are built from the same arguments, 16 and 7; paddingLargeIcon
     * differs only in using 24.
     */
    public static final WindowInsets paddingButton = MailScreensKt.paddingTopBottom(16.0f, 7);
    public static final WindowInsets paddingIcon = MailScreensKt.paddingTopBottom(16.0f, 7);
    public static final WindowInsets paddingLargeIcon = MailScreensKt.paddingTopBottom(24.0f, 7);
    /**
     * The composition local key that ProvideContent consumes; its default comes from
     * DefaultValueProvider kind 3, and ProvideContent casts the consumed value to ProvidedValues.
     */
    public static final CompositionKey defaultFactory = new CompositionKey(new DefaultValueProvider((byte) 3), (byte) 0);

    /**
     * Frames content in SurfaceBox: the remembered DrawFrameContent lambda carries the three
     * Function2 handlers, j2 to j5 and the caller's lambda, while SurfaceBox receives scrollState3
     * and j directly.
     */
    public static final void DrawFrame(ContentLambda composableLambda, Modifier composeModifier, Function2 desktopToolHandler, Function2 desktopToolHandler2, Function2 desktopToolHandler3, ScrollState3 scrollState3, long j, long j2, long j3, long j4, long j5, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1378716401);
        // Each argument adds one of two bits to its flag slot, the higher one when changed reports
        // a difference; 48 is set outright for the modifier slot, which is never checked here.
        int i2 = i | 48 | (composerImpl.changedInstance(desktopToolHandler) ? 256 : 128) | (composerImpl.changedInstance(desktopToolHandler2) ? 2048 : 1024) | (composerImpl.changedInstance(desktopToolHandler3) ? 16384 : 8192)
                | (composerImpl.changed(scrollState3) ? 131072 : 65536) | (composerImpl.changed(j) ? 1048576 : 524288) | (composerImpl.changed(0.0f) ? 8388608 : 4194304)
                | (composerImpl.changed(j2) ? 67108864 : 33554432) | (composerImpl.changed(j3) ? 536870912 : 268435456);
        int i3 = (composerImpl.changed(j4) ? 4 : 2) | (composerImpl.changed(j5) ? 32 : 16);
        Modifier composeModifier2;
        // shouldExecute receives false only when both masked flag words match their all-unchanged
        // patterns; the lowest bit of i2 is passed as its second argument.
        if (composerImpl.shouldExecute((i2 & 306783379) != 306783378 || (i3 & 19) != 18, i2 & 1)) {
            ContentLambda content = CoroutineLauncher.rememberLambda(-652798794, new DrawFrameContent(desktopToolHandler, desktopToolHandler2, desktopToolHandler3, j3, j4, j5, j2, composableLambda), composerImpl);
            // The shifts move flag bits into the slot positions SurfaceBox.render reads: a changed
            // scrollState3 sets 131072, which after the shift by 12 is 32, render's changed bit
            // for its second parameter.
            int i4 = i2 >> 12;
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            SurfaceBox.render(emptyModifier, scrollState3, j, 0L, 0.0f, 0.0f, null, content, composerImpl, (i4 & 896) | ((i4 & 112) | 12582918) | ((i2 >> 9) & 57344), 104);
            // The restart scope is handed EmptyModifier after a run and the caller's modifier
            // after a skip.
            composeModifier2 = emptyModifier;
        } else {
            composerImpl.skipToGroupEnd();
            composeModifier2 = composeModifier;
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((kotlin.jvm.functions.Function2) new ComposableUpdate(composableLambda, composeModifier2, desktopToolHandler, desktopToolHandler2, desktopToolHandler3, scrollState3, j, j2, j3, j4, j5, i));
        }
    }

    /**
     * Emits one layout node whose measure policy is a SlotHolder kind 9 remembered on first
     * composition, then runs composableLambda inside it. Between startReusableNode and the end
     * emitted by NodeContent.emitAndEnd, the node is created on insertion and reused otherwise.
     * Its policy, composition locals, key hash and materialized modifier are then written in that
     * order.
     */
    public static final void ShowHeader(ContentLambda composableLambda, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-917637668);
        if (composerImpl.shouldExecute((i & 147) != 146, i & 1)) {
            Object objP = composerImpl.rememberedValue();
            // ComposerEmptySlot marks an empty slot, so the SlotHolder is created and stored once
            // and the same instance is reused on later recompositions.
            if (objP == ComposerEmptySlot.INSTANCE) {
                objP = new SlotHolder((byte) 9);
                composerImpl.updateRememberedValue(objP);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) objP;
            int keyHash = AndroidHelpers.compositeKeyHash(composerImpl);
            CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier composedModifier = Broadcast.materializeModifier(composerImpl, EmptyModifier.INSTANCE);
            ColumnMapHelper.DEFAULT.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.FACTORY);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.update(composerImpl, LayoutSetters.layoutAlignEnd, layoutPolicy);
            ViewUtilsKt.update(composerImpl, LayoutSetters.layoutAlignCenter, localValues);
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged node skips that setter.
            if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                CodeHelpers.setAndBind(keyHash, composerImpl, keyHash, LayoutSetters.layoutAlignStretch);
            }
            ViewUtilsKt.update(composerImpl, LayoutSetters.layoutAlignStart, composedModifier);
            NodeContent.emitAndEnd(6, composableLambda, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((kotlin.jvm.functions.Function2) new ComposableUpdateB(composableLambda, i, (byte) 0));
        }
    }

    /**
     * Checks each parameter only when the caller left its slot in i or i2 empty. It then passes
     * modifier, title and dimension to ProvideContent together with a remembered ToolbarContent
     * lambda that holds the remaining handlers, contentColor and the four longs.
     */
    public static final void ShowToolbar(ValueProducer modifier, Function2 navigationIcon, Modifier title, Function2 actions, Function2 floatingActionButton, Function2 floatingActionButtonPosition, Function2 containerColor, ScrollState3 contentColor, long j, long j2, long j3, long j4, Dimension dimension, Composer composer, int i, int i2) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-867616355);
        int i5;
        // A nonzero slot means the caller already reported whether this argument changed, so the
        // check is not repeated; i2 supplies the slots for j3, j4, the constant 0.0f and
        // dimension.
        if ((i & 6) == 0) {
            i5 = (composerImpl.changedInstance(modifier) ? 4 : 2) | i;
        } else {
            i5 = i;
        }
        if ((i & 48) == 0) {
            i5 |= composerImpl.changedInstance(navigationIcon) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i5 |= composerImpl.changed(title) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i5 |= composerImpl.changedInstance(actions) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i5 |= composerImpl.changedInstance(floatingActionButton) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i5 |= composerImpl.changedInstance(floatingActionButtonPosition) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i5 |= composerImpl.changedInstance(containerColor) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i5 |= composerImpl.changed(contentColor) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i5 |= composerImpl.changed(j) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i5 |= composerImpl.changed(j2) ? 536870912 : 268435456;
        }
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (composerImpl.changed(j3) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImpl.changed(j4) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImpl.changed(0.0f) ? 256 : 128;
        }
        int i4 = (i2 & 3072) == 0 ? i3 | (composerImpl.changed(dimension) ? 2048 : 1024) : i3;
        if (composerImpl.shouldExecute((i5 & 306783379) != 306783378 || (i4 & 1171) != 1170, i5 & 1)) {
            // The flags are repacked for ProvideContent: title's bit 256 shifts right by 3 to 32,
            // which ProvideContent reads through (i & 48), and dimension's 2048 in i4 becomes 256
            // there. 3072 fills the lambda slot, so ProvideContent never calls changedInstance on
            // the new lambda.
            ProvideContent(modifier, title, dimension, CoroutineLauncher.rememberLambda(527420759, new ToolbarContent(floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, j, j2, j3, j4, actions, navigationIcon), composerImpl), composerImpl,
                    (i5 & 14) | 3072 | ((i5 >> 3) & 112) | ((i4 >> 3) & 896));
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((kotlin.jvm.functions.Function2) new ToolbarUpdate(modifier, navigationIcon, title, actions, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, j, j2, j3, j4, dimension, i, i2));
        }
    }

    /**
     * Consumes the ProvidedValues stored under defaultFactory and renders through it a
     * ProvidedContent kind 2 holding the four arguments, with flags 0. Its restart scope is a
     * ComposeUpdater kind 0 with the original flags, so recomposition re-enters with the caller's
     * arguments.
     */
    public static final void ProvideContent(ValueProducer modifier, Modifier title, Dimension dimension, ContentLambda composableLambda, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(24925658);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.changedInstance(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(title) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(dimension) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changedInstance(composableLambda) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            ((ProvidedValues) composerImpl.consume(defaultFactory)).render(new ProvidedContent(modifier, title, dimension, composableLambda, (byte) 2), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((kotlin.jvm.functions.Function2) new ComposeUpdater((byte) 0, i, composableLambda, modifier, title, dimension));
        }
    }
}
