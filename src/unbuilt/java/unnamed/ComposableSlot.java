/*
 * A composable body chosen by a kind byte, holding three captured values in first, second and
 * third whose types depend on the kind. Each invoke gets a Composer and an int of change bits. If
 * the Composer says the group should run, the chosen case builds its UI; otherwise it skips to the
 * group end. Kinds 0, 1, 4 and the default emit a layout node by hand: start a reusable node,
 * create or reuse it, then store a policy value under ComposeKeys.F, the composition locals under
 * E, the position hash under G and the modifier under D, before running the child content.
 * Remembered values keep callbacks and policies across recompositions.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;

public final class ComposableSlot implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 falls through to the default
     * branch.
     */
    public final byte kind;
    /**
     * The types in the three slots vary by kind, and each case casts them to what it expects, so a
     * slot of the wrong type throws ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes the kind at 5 and places background in first, content in second and status in third,
     * matching the casts that case 5 applies.
     */
    public ComposableSlot(ComposableLambda background, Function2 content, TriFunction status) {
        kind = 5;
        first = background;
        second = content;
        third = status;
    }

    /**
     * Stores metadata in second, actions in first and accentColor in third; the caller's kind byte
     * decides which case reads them.
     */
    public ComposableSlot(Object metadata, ComposableLambda actions, Object accentColor, byte constant2021) {
        kind = constant2021;
        second = metadata;
        first = actions;
        third = accentColor;
    }

    /**
     * Uses a different slot order from the previous constructor: content goes to second, wave to
     * third and wave2 to first.
     */
    public ComposableSlot(Object content, Object wave, Object wave2, byte constant2021) {
        kind = constant2021;
        second = content;
        third = wave;
        first = wave2;
    }

    // Each kind renders a different composable body from the three captured slots.
    @Override
    public final Object invoke(Object o, Object i) {
        byte kind = this.kind;
        // Used as the weight in kind 1 and passed to DimensionUtils.e in kind 5.
        float one = 1.0f;
        // The marker that rememberedValue returns when nothing is stored yet; each cache below
        // compares against it to decide whether to build and store a new value.
        Object emptyMarker = ComposerEmptySlot.a;
        // The factory passed to createNode when a new layout node has to be inserted rather than
        // reused.
        Function0 layoutNodeX = AlignmentSpec.X;
        Companion companion = Companion.a;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                Composer rawComposer = (Composer) o;
                int changed = ((Number) i).intValue();
                // The low two bits of changed carry the parent's change state, and bit 0 forces
                // execution. E.g. changed = 2 gives active false and force 0, so the body may be
                // skipped; changed = 1 gives active true and force 1. Every case below decodes the
                // bits the same way.
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                Composer composer = (Composer) rawComposer;
                // Runs the body only when the Composer decides to; otherwise skipToGroupEnd keeps
                // the group's previous output.
                if (composer.shouldExecute(active, force)) {
                    // In kind 0, second must be a Modifier and third a PlayerController.
                    // The padding arguments are 0.0f and 8.0f.
                    Modifier modifier = ShapeFactory.K(CharUtils.C(MailScreensKt.paddingHorizontalVerticalDefault((Modifier) second, 0.0f, 8.0f, 1), IntrinsicSize.Max), (PlayerController) third, true);
                    ComposableLambda lambda = (ComposableLambda) first;
                    // The measure policy for this node, built from ColorScheme.i and
                    // ComposeKeys.q; it is written onto the node below under ComposeKeys.F.
                    MeasurePolicy boxLayout = ItemStateFactory.a(ColorScheme.i, ComposeKeys.q, composer, 0);
                    // A hash for this composition position; it is written to the node only on
                    // insertion or when the remembered hash differs.
                    int keyHash = AndroidHelpers.K(composer);
                    CompositionLocalMap persistentMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier1 = Broadcast.Q(composer, modifier);
                    CommonDefaults.J.getClass();
                    // A reusable node has to be started before createNode or useNode. While
                    // inserting, a fresh node comes from layoutNodeX; otherwise the existing node
                    // is reused in place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeX);
                    } else {
                        composer.useNode();
                    }
                    CodeHelpers.v(composer, ComposeKeys.F, boxLayout);
                    CodeHelpers.v(composer, ComposeKeys.E, persistentMap);
                    ComposePreviewContent key = ComposeKeys.G;
                    // Writing the hash only on insert or on change avoids touching the node on
                    // every recomposition.
                    if (composer.getInserting() || !Objects2.q(composer.rememberedValue(), keyHash)) {
                        LayoutNodeHelpers.w(keyHash, composer, keyHash, key);
                    }
                    CodeHelpers.v(composer, ComposeKeys.D, modifier1);
                    // The content lambda runs between the node's setup and endNode, so whatever it
                    // emits becomes the node's children.
                    lambda.b(BoxMeasurePolicy.a, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer rawComposer2 = (Composer) o;
                int changed2 = ((Number) i).intValue();
                boolean active2 = (changed2 & 3) != 2;
                int force2 = changed2 & 1;
                Composer composer2 = (Composer) rawComposer2;
                if (composer2.shouldExecute(active2, force2)) {
                    // With one fixed at 1.0f this check passes; a weight at or below zero would be
                    // reported through Logger5.a.
                    if (!(one > 0.0d)) {
                        Logger5.a("invalid weight; must be greater than zero");
                    }
                    // The weight is clamped to at most Float.MAX_VALUE. The second and fourth
                    // padding values are 12 when second and third are non-null respectively, and 0
                    // otherwise; e.g. second set and third null give 12, 0, 0, 0.
                    Modifier modifier2 = MailScreensKt.H(new WeightElement(one > Float.MAX_VALUE ? Float.MAX_VALUE : one, true), (Function2) second != null ? 12.0f : 0.0f, 0.0f, (Function2) third != null ? 12.0f : 0.0f, 0.0f, 10);
                    Function2 bodyContent = (Function2) first;
                    // This value from ComposeHelpers.c goes into the same ComposeKeys.F slot that
                    // kind 0 fills with its measure policy.
                    ScrollState scrollState = ComposeHelpers.c(ComposeKeys.d, false);
                    int keyHash2 = AndroidHelpers.K(composer2);
                    CompositionLocalMap persistentMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier3 = Broadcast.Q(composer2, modifier2);
                    CommonDefaults.J.getClass();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(layoutNodeX);
                    } else {
                        composer2.useNode();
                    }
                    CodeHelpers.v(composer2, ComposeKeys.F, scrollState);
                    CodeHelpers.v(composer2, ComposeKeys.E, persistentMap2);
                    ComposePreviewContent key2 = ComposeKeys.G;
                    if (composer2.getInserting() || !Objects2.q(composer2.rememberedValue(), keyHash2)) {
                        LayoutNodeHelpers.w(keyHash2, composer2, keyHash2, key2);
                    }
                    CodeHelpers.v(composer2, ComposeKeys.D, modifier3);
                    // bodyContent is emitted inside the node through LayoutNodeHelpers.v.
                    LayoutNodeHelpers.v(0, bodyContent, composer2, true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer rawComposer3 = (Composer) o;
                int changed3 = ((Number) i).intValue();
                // In this kind, second holds the indicator state, third a SevenLongKey and first
                // the Shape.
                ValueHolder5 indicatorState = (ValueHolder5) second;
                boolean active3 = (changed3 & 3) != 2;
                int force3 = changed3 & 1;
                Composer composer3 = (Composer) rawComposer3;
                if (composer3.shouldExecute(active3, force3)) {
                    Modifier modifier4 = MaterialUiKt.withDataTag(companion, "indicator");
                    // The ValueAction callback is rebuilt only when the state object changed or
                    // nothing is remembered yet; otherwise the same instance is reused across
                    // recompositions.
                    boolean stateChanged = composer3.changed(indicatorState);
                    Object cachedCallback = composer3.rememberedValue();
                    if (stateChanged || cachedCallback == emptyMarker) {
                        cachedCallback = new ValueAction(indicatorState, (byte) 3);
                        composer3.updateRememberedValue(cachedCallback);
                    }
                    // The modifier is tagged "indicator" and given the callback, then combined
                    // with the third field of the SevenLongKey and the Shape before
                    // ComposeHelpers.a draws it.
                    ComposeHelpers.a(CoroutineScopeProvider.h(DispatcherKey.p(modifier4, (Function1) cachedCallback), ((SevenLongKey) third).third, (Shape) first), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer rawComposer4 = (Composer) o;
                int changed4 = ((Number) i).intValue();
                boolean active4 = (changed4 & 3) != 2;
                int force4 = changed4 & 1;
                Composer composer4 = (Composer) rawComposer4;
                if (composer4.shouldExecute(active4, force4)) {
                    // Delegates straight to MathUtils.o with second as a Function2, first as the
                    // lambda and third as the PaddingValues.
                    MathUtils.o((Function2) second, (ComposableLambda) first, (PaddingValues) third, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer rawComposer5 = (Composer) o;
                int changed5 = ((Number) i).intValue();
                boolean active5 = (changed5 & 3) != 2;
                int force5 = changed5 & 1;
                Composer composer5 = (Composer) rawComposer5;
                if (composer5.shouldExecute(active5, force5)) {
                    // Three values are remembered in a fixed order: scope, policy, then holder.
                    // Successive rememberedValue calls read successive slots, so reordering or
                    // removing one would hand each later read the wrong stored value.
                    Object cachedScope = composer5.rememberedValue();
                    if (cachedScope == emptyMarker) {
                        // The scope from ActionRunner2.S is created on the first composition and
                        // reused afterwards.
                        cachedScope = ActionRunner2.S(composer5);
                        composer5.updateRememberedValue(cachedScope);
                    }
                    CoroutineScope scope = (CoroutineScope) cachedScope;
                    FiniteAnimationSpec animationSpec2 = (FiniteAnimationSpec) third;
                    Object cachedPolicy = composer5.rememberedValue();
                    // The policy is built only on the first composition, so it keeps the scope and
                    // animation spec of that composition.
                    if (cachedPolicy == emptyMarker) {
                        cachedPolicy = new SegmentedButtonContentMeasurePolicy(scope, animationSpec2);
                        composer5.updateRememberedValue(cachedPolicy);
                    }
                    SegmentedButtonContentMeasurePolicy measurePolicy = (SegmentedButtonContentMeasurePolicy) cachedPolicy;
                    Modifier modifier5 = CharUtils.q(companion);
                    // second and first are merged into a single ComposableLambda built from a
                    // two-element list.
                    ComposableLambda lambda2 = CommonUtils2.m(AndroidHelpers.listOfAll(new Function2[]{(Function2) second, (ComposableLambda) first}));
                    Object cachedHolder = composer5.rememberedValue();
                    if (cachedHolder == emptyMarker) {
                        cachedHolder = new MeasurePolicyHolder(measurePolicy);
                        composer5.updateRememberedValue(cachedHolder);
                    }
                    // The holder that wraps the policy is what gets stored under ComposeKeys.F
                    // below.
                    ScrollState scrollState2 = (ScrollState) cachedHolder;
                    int keyHash3 = AndroidHelpers.K(composer5);
                    CompositionLocalMap persistentMap3 = composer5.getCurrentCompositionLocalMap();
                    Modifier modifier6 = Broadcast.Q(composer5, modifier5);
                    CommonDefaults.J.getClass();
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(layoutNodeX);
                    } else {
                        composer5.useNode();
                    }
                    CodeHelpers.v(composer5, ComposeKeys.F, scrollState2);
                    CodeHelpers.v(composer5, ComposeKeys.E, persistentMap3);
                    ComposePreviewContent key3 = ComposeKeys.G;
                    if (composer5.getInserting() || !Objects2.q(composer5.rememberedValue(), keyHash3)) {
                        LayoutNodeHelpers.w(keyHash3, composer5, keyHash3, key3);
                    }
                    CodeHelpers.v(composer5, ComposeKeys.D, modifier6);
                    StringFormatter.s(0, lambda2, composer5, true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer rawComposer6 = (Composer) o;
                int changed6 = ((Number) i).intValue();
                TriFunction status = (TriFunction) third;
                Function2 content = (Function2) second;
                ComposableLambda lambda3 = (ComposableLambda) first;
                boolean active6 = (changed6 & 3) != 2;
                int force6 = changed6 & 1;
                Composer composer6 = (Composer) rawComposer6;
                if (composer6.shouldExecute(active6, force6)) {
                    Modifier modifier7 = DimensionUtils.e(companion, one);
                    // Uses | instead of || so that changed runs for all three values. Each call
                    // checks and records its own slot, and short-circuiting would skip the later
                    // ones and misalign the recorded state.
                    boolean inputsChanged = composer6.changed(lambda3) | composer6.changed(content) | composer6.changed(status);
                    Object cachedContent = composer6.rememberedValue();
                    if (inputsChanged || cachedContent == emptyMarker) {
                        // A new ComposeLambda9 of kind 20 captures the three slots. It is rebuilt
                        // only when one of them changed or nothing is remembered yet.
                        cachedContent = new ComposeLambda9(lambda3, content, status, (byte) 20);
                        composer6.updateRememberedValue(cachedContent);
                    }
                    IconSourceD.j(modifier7, (Function2) cachedContent, composer6, 6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            default:
                Composer rawComposer7 = (Composer) o;
                int changed7 = ((Number) i).intValue();
                boolean active7 = (changed7 & 3) != 2;
                int force7 = changed7 & 1;
                Composer composer7 = (Composer) rawComposer7;
                if (composer7.shouldExecute(active7, force7)) {
                    // In the default kind, second is a ResourceOwner, which ComposeLambda6 of kind
                    // 2 turns into a modifier through Broadcast.t.
                    ResourceOwner owner = (ResourceOwner) second;
                    Modifier ownerModifier = Broadcast.t(companion, new ComposeLambda6(owner, (byte) 2));
                    ComposableLambda lambda4 = (ComposableLambda) first;
                    SnapshotHolder sink = (SnapshotHolder) third;
                    ScrollState scrollState3 = ComposeHelpers.c(ComposeKeys.d, false);
                    int keyHash4 = AndroidHelpers.K(composer7);
                    CompositionLocalMap persistentMap4 = composer7.getCurrentCompositionLocalMap();
                    Modifier modifier8 = Broadcast.Q(composer7, ownerModifier);
                    CommonDefaults.J.getClass();
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(layoutNodeX);
                    } else {
                        composer7.useNode();
                    }
                    CodeHelpers.v(composer7, ComposeKeys.F, scrollState3);
                    CodeHelpers.v(composer7, ComposeKeys.E, persistentMap4);
                    ComposePreviewContent key4 = ComposeKeys.G;
                    if (composer7.getInserting() || !Objects2.q(composer7.rememberedValue(), keyHash4)) {
                        LayoutNodeHelpers.w(keyHash4, composer7, keyHash4, key4);
                    }
                    CodeHelpers.v(composer7, ComposeKeys.D, modifier8);
                    // Runs the content lambda with the SnapshotHolder from third as its first
                    // argument, then closes the node.
                    lambda4.b(sink, composer7, 6);
                    composer7.endNode();
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
        }
    }
}
