/*
 * Composable helpers that place a content panel in a single UI node. ContentPanelWithDefaults
 * remembers a DefaultChunkReader and forwards to ContentPanel. ContentPanel remembers one
 * PanelLayout and rebuilds keyed effect objects around it when its inputs change. Both use dirty
 * bits per parameter to decide whether to run or skip the body, and both register a restart lambda
 * carrying the same arguments. isSecureWindow reports whether the view's root window has
 * FLAG_SECURE.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;
import kotlin.jvm.functions.Function2;

public abstract class ScreenHelpers {
    /**
     * Composition local that ContentPanel reads as the font family name string.
     */
    public static final CompositionKey defaultSpec = new CompositionKey(new DefaultValueProvider((byte) 10), (byte) 0);
    /**
     * Composition local that ContentPanel reads as a Boolean and passes as PanelLayout's last
     * constructor argument.
     */
    public static final CompositionKey alternateSpec = new CompositionKey(new LocalDefaultsProvider((byte) 12), (byte) 0);

    /**
     * Each parameter owns a slot of bits in $changed and dirty: webView 0xe, actions 0x70,
     * contentUnits 0x380, content 0x1c00. Within a slot the value 2, 16, 128 or 1024 means
     * unchanged, and twice that means changed. Bit 2 of $default marks actions as defaulted, and
     * its default is null.
     */
    public static final void ContentPanel(MessageChunkReader webView, ActionRunner2 actions, FontFamilySpec contentUnits, ComposableLambda content, Composer $composer, int $changed, int $default) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-1772091631);
        // Bit flags recording which arguments changed since the last composition
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(webView) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int actionsDefault = $default & 2;
        ActionRunner2 panelActions;
        if (actionsDefault != 0) {
            // A defaulted actions sets both slot bits (48), so actionsBits never equals 32 and the
            // effects keyed on actions do not count it as changed.
            dirty |= 0x30;
            panelActions = actions;
        } else if (($changed & 0x30) == 0) {
            panelActions = actions;
            dirty |= composer.changedInstance(actions) ? 32 : 16;
        } else {
            panelActions = actions;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(contentUnits) ? 256 : 128;
        }
        int dirty2 = ($changed & 0xc00) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty;
        // All four slots unchanged gives 2 + 16 + 128 + 1024 = 1170, so the first argument is
        // false only in that case; the low bit dirty2 & 1 is passed with it.
        if (composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            if (actionsDefault != 0) {
                // The null default is applied only inside the executing branch; a skipped pass
                // keeps the caller's actions for the restart lambda.
                panelActions = null;
            }
            View view = (View) composer.consume(AndroidLocals.localView);
            DensityConverter density = (DensityConverter) composer.consume(LocalProviders.screenDensity);
            String fontFamilyName = (String) composer.consume(ScreenHelpers.defaultSpec);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(LocalProviders.layoutDirection);
            LayoutState layoutState = AndroidHelpers.rememberLayoutState(composer);
            MutableState contentState = MutableStates.rememberState(content, composer);
            Object[] keys = new Object[0];
            // rememberedValue returns Composers.empty on the first pass, and that is when each
            // remembered object below is created. Later passes reuse the stored object unless its
            // invalid flag is true.
            Object idFactory = composer.rememberedValue();
            Object empty = Composers.empty;
            if (idFactory == empty) {
                idFactory = new DefaultValueProvider((byte) 11);
                composer.updateRememberedValue(idFactory);
            }
            UUID panelId = (UUID) CommonUtils2.rememberArrayState(keys, (ActionRunner2) idFactory, composer, 48);
            boolean unpinnedMode = (Boolean) composer.consume(alternateSpec);
            Object panelObject = composer.rememberedValue();
            // The PanelLayout is built once. Later values of actions, contentUnits, font family
            // and layout direction go into TaskContinuation2 and ConsentUiTask below, not into
            // this constructor.
            if (panelObject == empty) {
                PanelLayout created = new PanelLayout(panelActions, contentUnits, fontFamilyName, view, density, webView, panelId, unpinnedMode);
                PanelContent panelContent = new PanelContent(created, contentState, (byte) 0);
                created.setContent(layoutState, new ComposableLambdaImpl(-297523940, true, panelContent));
                composer.updateRememberedValue(created);
                panelObject = created;
            }
            PanelLayout panel = (PanelLayout) panelObject;
            boolean panelChanged = composer.changedInstance(panel);
            int actionsBits = dirty2 & 0x70;
            int unitsBits = dirty2 & 0x380;
            // actionsBits == 32 and unitsBits == 256 mean those arguments changed; layoutDirection
            // is compared by its ordinal.
            boolean invalid = panelChanged | actionsBits == 32 | unitsBits == 256 | composer.changed(fontFamilyName) | composer.changed(layoutDirection.ordinal());
            Object updateEffect = composer.rememberedValue();
            if (invalid || updateEffect == empty) {
                TaskContinuation2 update = new TaskContinuation2(panel, panelActions, contentUnits, fontFamilyName, layoutDirection, (byte) 2);
                composer.updateRememberedValue(update);
                updateEffect = update;
            }
            EffectRunner.observe(panel, (ResultCallback3) updateEffect, composer);
            boolean invalid2 = actionsBits == 32 | composer.changedInstance(panel) | unitsBits == 256 | composer.changed(fontFamilyName) | composer.changed(layoutDirection.ordinal());
            Object sideEffect = composer.rememberedValue();
            if (invalid2 || sideEffect == empty) {
                ConsentUiTask task = new ConsentUiTask(panel, panelActions, contentUnits, fontFamilyName, layoutDirection, (byte) 0);
                composer.updateRememberedValue(task);
                sideEffect = task;
            }
            EffectRunner.observeState((ActionRunner2) sideEffect, composer);
            // (dirty2 & 0xe) == 4 means webView changed, so a new webView or panel gives a fresh
            // DispatchingCallback.
            boolean invalid3 = (dirty2 & 0xe) == 4 | composer.changedInstance(panel);
            Object readerEffect = composer.rememberedValue();
            if (invalid3 || readerEffect == empty) {
                readerEffect = new DispatchingCallback(panel, webView, (byte) 7);
                composer.updateRememberedValue(readerEffect);
            }
            EffectRunner.observe(webView, (ResultCallback3) readerEffect, composer);
            boolean panelChanged2 = composer.changedInstance(panel);
            Object launch = composer.rememberedValue();
            if (panelChanged2 || launch == empty) {
                launch = new LaunchBody(panel, null, (byte) 4);
                composer.updateRememberedValue(launch);
            }
            EffectRunner.collect(composer, (Function2) launch, panel);
            boolean panelChanged3 = composer.changedInstance(panel);
            Object callback = composer.rememberedValue();
            if (panelChanged3 || callback == empty) {
                callback = new PopupCallbackAction(panel, (byte) 1);
                composer.updateRememberedValue(callback);
            }
            ResultCallback3 positionCallback = (ResultCallback3) callback;
            Modifier modifier = ModifierExtensions.onSizeChanged(Modifier.Companion, positionCallback);
            boolean invalid4 = composer.changedInstance(panel) | composer.changed(layoutDirection.ordinal());
            Object policyObject = composer.rememberedValue();
            if (invalid4 || policyObject == empty) {
                policyObject = new ScrollStateFactory(panel, layoutDirection, (byte) 0);
                composer.updateRememberedValue(policyObject);
            }
            MeasureRule measureRule = (MeasureRule) policyObject;
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            UiNodes.companion.getClass();
            composer.startNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused, and the four set calls below update it.
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiDefaults.setMeasurePolicy, measureRule);
            NodeUpdater.set(composer, UiDefaults.setLocalMap, localMap);
            Integer hashObject = keyHash;
            NodeUpdater.set(composer, UiDefaults.setKeyHash, hashObject);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(composer, UiDefaults.setModifier, materialized);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The scope gets ContentPanelUpdate with the same arguments and the original $changed and
        // $default, so a restart works out the defaults and dirty bits again.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ContentPanelUpdate(webView, panelActions, contentUnits, content, $changed, $default, (byte) 0));
        }
    }

    /**
     * Here the slots sit one place higher: 0x6 and 0x30 are always on because of the 0x36, actions
     * uses 0x380, contentUnits 0x1c00 and content 0xe000.
     */
    public static final void ContentPanelWithDefaults(DualScrollManager commitTask, ActionRunner2 actions, FontFamilySpec contentUnits, ComposableLambda content, Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(71005054);
        int dirty = $changed | 0x36;
        if (($changed & 0x180) == 0) {
            dirty |= composer.changedInstance(actions) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(contentUnits) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, every slot unchanged.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Whenever the body runs, the commitTask argument is replaced by
            // UiDefaults.defaultManager, and that replacement is what the restart lambda receives.
            commitTask = UiDefaults.defaultManager;
            short weight = contentUnits.weight;
            boolean managerChanged = (dirty & 0xe) == 4 | (dirty & 0x70) == 32;
            boolean invalid = composer.changed(weight) | managerChanged | composer.changed(null);
            Object reader = composer.rememberedValue();
            // A new DefaultChunkReader is made on the first pass or when any invalid term, such as
            // contentUnits.weight, reports a change.
            if (invalid || reader == Composers.empty) {
                reader = new DefaultChunkReader();
                composer.updateRememberedValue(reader);
            }
            // Shifting right by 3 moves each slot onto ContentPanel's layout: a changed content
            // bit 16384 becomes 2048 and a changed actions bit 256 becomes 32. Masking with 0x1ff0
            // clears the webView slot, so ContentPanel compares the reader itself. A $default of 0
            // keeps actions as passed.
            ContentPanel((DefaultChunkReader) reader, actions, contentUnits, content, composer, dirty >> 3 & 0x1ff0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        DualScrollManager manager = commitTask;
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeUpdater(manager, actions, contentUnits, content, $changed));
        }
    }

    /**
     * Reads the root view's layout params. Anything that is not WindowManager.LayoutParams,
     * including null, gives false; otherwise the result is whether FLAG_SECURE is set.
     */
    public static final boolean isSecureWindow(View view) {
        ViewGroup.LayoutParams params = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams windowParams = params instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) params : null;
        return windowParams != null && (windowParams.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
