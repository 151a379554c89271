/*
 * Composable body that emits a layout node with a background colour, an optional pointer modifier
 * and an overlay icon inside. The colour is one of three entries of a colour set and is handed
 * with the animation spec to StateFactory.rememberState. Kind 0 reads a SevenLongKey2 and
 * remembers a PathSchema callback; other kinds read a SevenLongKey and remember an ActionHolder,
 * with their own replace-group keys. Otherwise both branches repeat the same steps: skip check,
 * colour, modifier, node emission with policy, locals, key hash and modifier, then the icon.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class ContentLambda9 implements Function2 {
    /**
     * Kind 0 selects the SevenLongKey2 branch and any other value the SevenLongKey branch, so
     * target must be of the matching type or the cast fails.
     */
    public final byte kind;
    public final Object target;
    public final boolean enabled;
    public final boolean selected;
    public final FiniteAnimationSpec theme;
    public final Function2 content;
    public final boolean active;
    public final ComposableLambda overlay;

    public ContentLambda9(Object target, boolean enabled, boolean selected, FiniteAnimationSpec theme, Function2 content, boolean active, ComposableLambda overlay, byte kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.selected = selected;
        this.theme = theme;
        this.content = content;
        this.active = active;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        UiNodeFactory nodeFactory = LayoutNode2.nodeFactory;
        ComposableLambda overlay = this.overlay;
        // Starts as the empty modifier and is replaced only when a pointer modifier is needed.
        Modifier modifier = Companion.emptyModifier;
        Object emptyMarker = Composables.emptyMarker;
        boolean active = this.active;
        Function2 content = this.content;
        FiniteAnimationSpec theme = this.theme;
        boolean selected = this.selected;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // shouldRun is false only when the low two bits of changed equal 2; for example
                // changed 6 gives 6 & 3 = 2. Bit 0 is passed separately as the force flag. When
                // shouldExecute returns false, the group is skipped with skipToGroupEnd.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Colour choice: unselected uses sixth, selected and enabled uses first, and
                    // selected but disabled uses fourth. The state's current value is read further
                    // down to resolve the palette.
                    SevenLongKey2 avatarColors = (SevenLongKey2) target;
                    StateHolder2 background = StateFactory.rememberState(
                            !selected ? avatarColors.sixth :
                                    enabled ? avatarColors.first :
                                            avatarColors.fourth,
                            theme,
                            composerImpl);
                    // The pointer modifier is attached only if content is non-null and the item is
                    // active or enabled; content itself is only tested, never invoked here.
                    if (content != null && (active || enabled)) {
                        // Each outcome opens a replace group with its own key, so slots remembered
                        // in the pointer branch are not matched against the other branch.
                        composerImpl.startReplaceGroup(-634794445);
                        Object remembered = composerImpl.rememberedValue();
                        // rememberedValue returns the empty marker on first composition, so the
                        // callback object is created once and then reused on later recompositions.
                        if (remembered == emptyMarker) {
                            remembered = new PathSchema((byte) 29);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        AtomicInteger counter = CounterHolder.counter;
                        modifier = new PointerModifier((Function1) remembered);
                    } else {
                        composerImpl.startReplaceGroup(-634793532);
                    }
                    composerImpl.endReplaceGroup();
                    LayoutPolicy layoutPolicy = ScrollStateFactory.rememberScrollState(ComposeKeys.topLeft, false);
                    int compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                    CompositionLocalMap compositionContext = composerImpl.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = CloseUtils.resolveModifier(composerImpl, modifier);
                    ComposeTheme.DEFAULT.getClass();
                    composerImpl.endDefaults();
                    // A new node comes from nodeFactory while inserting; on recomposition the
                    // existing node is reused.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, layoutPolicy);
                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, compositionContext);
                    ComposeKey keyHashSetter = ComposeKeys.layoutAlignStretch;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, which avoids a redundant update.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                        SharedHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter);
                    }
                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, resolvedModifier);
                    CompositionKey paletteKey = ThemeKeys.paletteKey;
                    AvatarColor palette = (AvatarColor) background.getValue();
                    long argb = palette.argb;
                    // The icon is rendered inside the node with the palette resolved from the
                    // colour state; endNode then closes the node opened above.
                    AppIcons.renderIcon(paletteKey.resolve(palette), overlay, composerImpl, 8);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return result;
            }

            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Same steps as kind 0, differing only in the colour set type, the remembered
                    // ActionHolder and the replace-group keys.
                    SevenLongKey avatarColors = (SevenLongKey) target;
                    StateHolder2 background = StateFactory.rememberState(
                            !selected ? avatarColors.sixth :
                                    enabled ? avatarColors.first :
                                            avatarColors.fourth,
                            theme,
                            composerImpl);
                    if (content != null && (active || enabled)) {
                        composerImpl.startReplaceGroup(453015884);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == emptyMarker) {
                            remembered = new ActionHolder((byte) 0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        AtomicInteger counter = CounterHolder.counter;
                        modifier = new PointerModifier((Function1) remembered);
                    } else {
                        composerImpl.startReplaceGroup(453016797);
                    }
                    composerImpl.endReplaceGroup();
                    LayoutPolicy layoutPolicy = ScrollStateFactory.rememberScrollState(ComposeKeys.topLeft, false);
                    int compositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
                    CompositionLocalMap compositionContext = composerImpl.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = CloseUtils.resolveModifier(composerImpl, modifier);
                    ComposeTheme.DEFAULT.getClass();
                    composerImpl.endDefaults();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, layoutPolicy);
                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, compositionContext);
                    ComposeKey keyHashSetter = ComposeKeys.layoutAlignStretch;
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                        SharedHelpers.setAndBind(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter);
                    }
                    ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, resolvedModifier);
                    CompositionKey paletteKey = ThemeKeys.paletteKey;
                    AvatarColor palette = (AvatarColor) background.getValue();
                    long argb = palette.argb;
                    AppIcons.renderIcon(paletteKey.resolve(palette), overlay, composerImpl, 8);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return result;
            }
        }
    }
}
