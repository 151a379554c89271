/*
 * Compose content lambda with two families of bodies. Built with content and a kind, invoke first
 * asks the composer whether to run. For most kinds it then resolves a modifier and starts a
 * reusable layout node, creating it on insertion and reusing it otherwise. It writes the measure
 * policy, composition locals, key hash and modifier into that node and runs content inside it.
 * Built over an icon and a text, invoke hands off to invokeIconLabel instead, and every path
 * returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.HorizontalAlignElement;

/**
 * Each kind composes one layout node with a different modifier and places content inside it. Kind
 * 8 instead renders content as text. Built over an icon and a text, it holds five other composable
 * bodies picked by variant; each shows the icon with the text.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Picks the body in the kind switch; both icon-and-text constructors set it to -1.
     */
    public final byte kind;
    /**
     * The composable run inside the node, or handed to Text for kind 8; it is null for
     * icon-and-text instances.
     */
    public final Function2 content;
    // Selects which icon-and-text body this lambda runs; -1 when built over content
    public final byte variant;
    /**
     * Read only by invokeIconLabel; null together with text for content instances.
     */
    public final ImageVector icon;
    public final String text;

    /**
     * Content form: variant is fixed at -1, so invoke always goes to the kind switch.
     */
    public ComposeContentLambda(Function2 content, byte kind) {
        this.kind = kind;
        this.content = content;
        this.variant = -1;
        this.icon = null;
        this.text = null;
    }

    /**
     * The flags argument is ignored. This form always selects variant 2, the icon body that calls
     * iconLabel without an execute check.
     */
    public ComposeContentLambda(ImageVector icon, String text, int flags) {
        this.variant = 2;
        this.icon = icon;
        this.text = text;
        this.kind = -1;
        this.content = null;
    }

    /**
     * A variant of 4 or more runs invokeIconLabel's default body. A negative variant is not routed
     * to invokeIconLabel: with kind -1 the call reaches the default branch of the kind switch,
     * where content is null.
     */
    public ComposeContentLambda(ImageVector icon, String text, byte variant) {
        this.variant = variant;
        this.icon = icon;
        this.text = text;
        this.kind = -1;
        this.content = null;
    }

    /**
     * $composer must be a Composer and $changed a Number; the icon bodies need an Integer. Any
     * other type throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The variant test comes before the kind switch, so icon-and-text instances never touch
        // content.
        if (variant >= 0) {
            return invokeIconLabel($composer, $changed);
        }
        // Every case begins with the same execute check. The cases differ in the modifier they
        // build, and kind 8 and the default also differ in what they emit.
        switch (kind) {
            case 0:
                Composer composer = (Composer) $composer;
                int changed = ((Number) $changed).intValue();
                // When the low two bits equal 2, the caller reports no change. For example,
                // changed = 2 gives hasChanges false and forceBit 0, while changed = 3 gives
                // hasChanges true and forceBit 1.
                boolean hasChanges = (changed & 3) != 2;
                int forceBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                // When the composer declines to execute, skipToGroupEnd keeps the group composed
                // last time and nothing is emitted.
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }
                // Kind 0 applies windowInsetsPadding with paddingButton to a plain base modifier,
                // then appends a HorizontalAlignElement built from centerAlignLarge. Padding comes
                // before alignment in the chain.
                Modifier baseModifier = MailScreensKt.windowInsetsPadding(ComposeUnits.INSTANCE, ComposeHelpers.paddingButton);
                HorizontalBias alignment = ComposeKeys.centerAlignLarge;
                Modifier modifier = baseModifier.then(new HorizontalAlignElement(alignment));
                // The measure policy is built from topLeft with false; only the default branch
                // passes true.
                ScrollState measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                // The hash is read before the node starts and is written into it below.
                int compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);

                // The composition locals are captured before the node starts, so the node receives
                // the map in force at this point.
                CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                // The modifier is resolved against the composer, and the resolved result, not the
                // raw chain, is written into the node.
                Modifier materializedModifier = Broadcast.resolveModifier(composerImpl, modifier);

                // On first composition getInserting is true and a new node comes from
                // NODE_FACTORY. On recomposition the existing node is reused, so the writes below
                // update it in place.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                // The measure policy is written first, then the current composition locals, under
                // the keys layoutAlignEnd and layoutAlignCenter.
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                ComposePreviewContent hashSetter = ComposeKeys.layoutAlignStretch;
                // The hash is set only on insertion or when it differs from the remembered value,
                // so a recomposition with an unchanged hash skips the write.
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                // The resolved modifier is written last, after the hash.
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                // Runs content inside the node started above, passing change flags 0.
                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 1:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Kind 1 starts from a WeightElement with weight 1 and fill false, applies
                // windowInsetsPadding with paddingLargeIcon, and appends alignment from
                // startAlignLarge. The node steps that follow match kind 0.
                baseModifier = MailScreensKt.windowInsetsPadding(new WeightElement(1.0f, false), ComposeHelpers.paddingLargeIcon);
                alignment = ComposeKeys.startAlignLarge;
                modifier = baseModifier.then(new HorizontalAlignElement(alignment));
                measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);

                currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                materializedModifier = Broadcast.resolveModifier(composerImpl, modifier);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                hashSetter = ComposeKeys.layoutAlignStretch;
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 2:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Kind 2 builds its modifier with DimensionUtils.sized from SIZE_V3 and adds no
                // alignment element.
                modifier = DimensionUtils.sized(ComposeUnits.INSTANCE, CoroutineScopeProvider.SIZE_V3, 0.0f, 2);
                measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                materializedModifier = Broadcast.resolveModifier(composerImpl, modifier);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                hashSetter = ComposeKeys.layoutAlignStretch;
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 3:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Kind 3 matches kind 2 except that it sizes with SIZE_C4.
                modifier = DimensionUtils.sized(ComposeUnits.INSTANCE, CoroutineScopeProvider.SIZE_C4, 0.0f, 2);
                measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                materializedModifier = Broadcast.resolveModifier(composerImpl, modifier);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                hashSetter = ComposeKeys.layoutAlignStretch;
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 4:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Kinds 4 to 7 run identical bodies: they build no modifier of their own and
                // resolve ComposeUnits.INSTANCE as it is.
                measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                materializedModifier = Broadcast.resolveModifier(composerImpl, ComposeUnits.INSTANCE);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                hashSetter = ComposeKeys.layoutAlignStretch;
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 5:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Same steps as kind 4.
                measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                materializedModifier = Broadcast.resolveModifier(composerImpl, ComposeUnits.INSTANCE);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                hashSetter = ComposeKeys.layoutAlignStretch;
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 6:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Same steps as kind 4.
                measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                materializedModifier = Broadcast.resolveModifier(composerImpl, ComposeUnits.INSTANCE);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                hashSetter = ComposeKeys.layoutAlignStretch;
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 7:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Same steps as kind 4.
                measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, false);
                compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                materializedModifier = Broadcast.resolveModifier(composerImpl, ComposeUnits.INSTANCE);

                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                hashSetter = ComposeKeys.layoutAlignStretch;
                if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                }

                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                return UnitHolder.INSTANCE;
            case 8:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    composerImpl.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }

                // Kind 8 emits no layout node. It reads the current style from LocalTextStyle,
                // with textStyle as the default, merges it through FontFamily2.merge, and passes
                // the merged style and content to TextComposable.Text with change flags 0.
                TextComposable.Text(FontFamily2.merge(LocalTextStyle.current(DefaultsTokens.textStyle, composerImpl), 0L, 0L, null, null, 0L, 0L, null, 16744447), content, composerImpl, 0);

                return UnitHolder.INSTANCE;
            // Every kind not listed above lands here.
            default:
                composer = (Composer) $composer;
                changed = ((Number) $changed).intValue();
                hasChanges = (changed & 3) != 2;
                forceBit = changed & 1;
                composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(hasChanges, forceBit)) {
                    // Unlike the other cases, this one skips through if/else and returns once at
                    // the end; the result is the same.
                    composerImpl.skipToGroupEnd();
                } else {
                    // Tags the modifier with "Container" through withDataTag. This is the only
                    // branch whose measure policy is created with true.
                    modifier = MaterialUiKt.withDataTag(ComposeUnits.INSTANCE, "Container");
                    measurePolicy = LayoutPolicies.create(ComposeKeys.topLeft, true);
                    compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);

                    currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    materializedModifier = Broadcast.resolveModifier(composerImpl, modifier);

                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
                    } else {
                        composerImpl.useNode();
                    }

                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, measurePolicy);
                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);

                    hashSetter = ComposeKeys.layoutAlignStretch;
                    if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                        CodeHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter);
                    }

                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materializedModifier);

                    CodeHelpers.invokeAndSet(0, content, composerImpl, true);
                }

                return UnitHolder.INSTANCE;
        }
    }

    /** The icon-and-text bodies, picked by variant. */
    private Object invokeIconLabel(Object composerObject, Object changedObject) {
        // The fields are copied into locals once. fallback stays false and only feeds the default
        // case's condition.
        byte variant = this.variant;
        String text = this.text;
        ImageVector icon = this.icon;
        boolean fallback = false;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Cases 0, 1 and 3 are identical: when the composer executes, each calls
                // ExtraKeys.iconLabel with change flags 0.
                boolean changedAny = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    ExtraKeys.iconLabel(icon, text, state, 0);
                } else {
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                boolean changedAny = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    ExtraKeys.iconLabel(icon, text, state, 0);
                } else {
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Variant 2 has no execute check and calls iconLabel on every invocation, passing
                // AnimationDefaults.changedFlags(1) in place of the incoming flags.
                ExtraKeys.iconLabel(icon, text, composer, AnimationDefaults.changedFlags(1));
                return unitHolder;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                boolean changedAny = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    ExtraKeys.iconLabel(icon, text, state, 0);
                } else {
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Because fallback is false, this equals (changed & 3) != 2.
                boolean changedAny = (changed & 3) != 2 ? true : fallback;
                int forceFlag = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(changedAny, forceFlag)) {
                    // The default variant, reached by any variant from 4 upward, sizes an empty
                    // modifier to 18. It then draws the icon and text through
                    // DividerComponent.drawTextLabel, passing the constants 0L, 384 and 8.
                    Modifier modifier = SizeModifiers.size(ComposeUnits.EMPTY, 18.0F);
                    DividerComponent.drawTextLabel(this.icon, this.text, modifier, 0L, state, 384, 8);
                } else {
                    state.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
