/*
 * Renders one of thirteen small Compose content blocks, variants 0–11 plus a default, picked by
 * the variant byte fixed at construction and all reading the same MutableState. invoke receives a
 * receiver scope, the current Composer and an int of flags. Every branch follows one pattern:
 * derive a changed flag, ask the composer whether to run the body, then either emit text, progress
 * indicators, icons, buttons or a surface from the state, or skip to the group end. The state's
 * runtime type depends on the variant, so the caller must pair each variant with a matching state.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class ComposeSwitchLambda2 implements TriFunction {
    /**
     * Chooses the branch in invoke; values 0–11 select their own case, and any other value, for
     * example 12, falls to the default branch.
     */
    public final byte variant;
    /**
     * Read as a Boolean by variants 0, 1, 2, 5, 6, 8, 9 and 10, as a LoadState by 3, as a Number
     * by 4 and as a nullable Integer by 11; variant 7 and the default only hand it to a remembered
     * action.
     */
    public final MutableState state;

    /**
     * Takes the state first and the variant second, the reverse of the field order.
     */
    public ComposeSwitchLambda2(MutableState mutableState2, byte b) {
        this.variant = b;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Sentinel the composer returns from rememberedValue when nothing has been stored yet;
        // variant 7 and the default compare against it.
        Object emptySlot = ComposerEmptySlot.EMPTY;
        // Base modifier that every size, height and padding chain below starts from.
        Modifier modifier = ComposeUnits.INSTANCE;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.state;
        switch (this.variant) {
            case 0: {
                // Variants 0–6 and 8–10 expect a ColumnScope receiver, while 7, 11 and the
                // default expect ProvidedValues. A caller passing the wrong type fails here with
                // ClassCastException.
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing the Integer flags throws NullPointerException if the third argument is
                // null.
                int intValue = (Integer) obj3;
                // Calls getClass only to throw NullPointerException at once if the receiver is
                // null.
                scope.getClass();
                // False only when bit 4 is set and bit 0 is clear: flags of 16 give false, while
                // 17 or 0 give true.
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                // shouldExecute decides from this flag and bit 0 whether the body runs; when it
                // does not, skipToGroupEnd keeps what was emitted last time.
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    if ((Boolean) mutableState2.getValue()) {
                        // Each branch opens and closes its own replace group with a distinct key,
                        // so the indicator layout and the text-only layout keep separate slots;
                        // the start and end calls must stay paired.
                        composerImpl.startReplaceGroup(721405067);
                        // While the state is true, a 14-unit circular indicator is shown before
                        // the text built by JsonBuilder.iconText.
                        ProgressIndicators.CircularProgress(Tag.size(modifier, 14.0f), 0L, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 58);
                        TextComposable.show(JsonBuilder.iconText(8.0f, 2131821065, composerImpl, composerImpl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(721807850);
                        TextComposable.show(NetworkUtils.getStringResource(composerImpl, 2131821064), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // skipToGroupEnd must run on the skip path so the composer's position stays in
                    // step with the previous composition.
                    composerImpl.skipToGroupEnd();
                }
                // Every branch returns this same UnitHolder instance as the result of invoke.
                return unitHolder;
            }
            // Same layout as variant 0, with its own group keys and string resources.
            case 1: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    if ((Boolean) mutableState2.getValue()) {
                        composerImpl.startReplaceGroup(-206824166);
                        ProgressIndicators.CircularProgress(Tag.size(modifier, 14.0f), 0L, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 58);
                        TextComposable.show(JsonBuilder.iconText(8.0f, 2131821063, composerImpl, composerImpl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-206365087);
                        TextComposable.show(NetworkUtils.getStringResource(composerImpl, 2131821062), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 2: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // No replace group is needed here, because the same call runs in both states
                    // and only the resource id argument differs.
                    TextComposable.show(NetworkUtils.getStringResource(composerImpl, ((Boolean) mutableState2.getValue()).booleanValue() ? 2131821056 : 2131821055), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 3: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Objects2.areEqual compares the state against LoadStates.LOADING, so any
                    // other load state takes the else branch.
                    if (Objects2.areEqual((LoadState) mutableState2.getValue(), LoadStates.LOADING)) {
                        composerImpl.startReplaceGroup(-1392492955);
                        ProgressIndicators.CircularProgress(Tag.size(modifier, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 58);
                        // While loading, a 16-unit indicator and an 8-unit spacer come before the
                        // text, which is shown in every state.
                        Spacers.spacer(composerImpl, Tag.height(modifier, 8.0f));
                        composerImpl.endReplaceGroup();
                    } else {
                        // An empty group with its own key balances the loading branch, so both
                        // paths emit one replace group before the text.
                        composerImpl.startReplaceGroup(-1392308443);
                        composerImpl.endReplaceGroup();
                    }
                    TextComposable.show(NetworkUtils.getStringResource(composerImpl, 2131821418), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 4: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // The state is read as a Number and truncated with intValue, so an Integer 3
                    // or a Long 3 both format as 3; a non-numeric state throws ClassCastException.
                    TextComposable.show(NetworkUtils.formatString(2131820601, new Object[]{((Number) mutableState2.getValue()).intValue()}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            // Same pattern as variant 2, choosing between two other string resources.
            case 5: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    TextComposable.show(NetworkUtils.getStringResource(composerImpl, ((Boolean) mutableState2.getValue()).booleanValue() ? 2131821539 : 2131821544), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 6: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // The group key and the string id are chosen together, so each boolean state
                    // passes its own pair to CodeHelpers.textWithModifier.
                    int groupKey;
                    int stringId;
                    if ((Boolean) mutableState2.getValue()) {
                        groupKey = -940407956;
                        stringId = 2131820828;
                    } else {
                        groupKey = -940406421;
                        stringId = 2131820830;
                    }
                    TextComposable.show(CodeHelpers.textWithModifier(composerImpl, groupKey, stringId, composerImpl, false), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 7: {
                ProvidedValues providedValues = (ProvidedValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                providedValues.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // The action is created only on first composition, while the slot still holds
                    // the empty sentinel, and is stored so every later recomposition reuses the
                    // same instance bound to this state.
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == emptySlot) {
                        rememberedValue = new ResetStateAction2(mutableState2, (byte) 10);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The button tint is the current LocalContentColor at 40% alpha, and the
                    // corner arguments differ from those in the default branch.
                    MaterialComponents.iconButton((ValueProducer) rememberedValue, null, false, CornerSizes.cornersWithDefaults(0.0f, 12.0f, 12.0f, 3), ColorValues.withAlpha(ColorValue.of(composerImpl, LocalContentColor.KEY).color, 0.4f), 0L, 0.0f, 0.0f, null, null, ColorSchemeDefaults.defaultColors, composerImpl, 6, 998);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            // Same shape as variant 6, with different key and string pairs.
            case 8: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    int groupKey;
                    int stringId;
                    if ((Boolean) mutableState2.getValue()) {
                        groupKey = 914951734;
                        stringId = 2131822903;
                    } else {
                        groupKey = 914953113;
                        stringId = 2131822953;
                    }
                    TextComposable.show(CodeHelpers.textWithModifier(composerImpl, groupKey, stringId, composerImpl, false), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 9: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // The icon vector is chosen by the boolean state and drawn at 18 units before
                    // the label text.
                    TextLabelComponents.Return(((Boolean) mutableState2.getValue()).booleanValue() ? TrueStateIcon.vector() : FalseStateIcon.vector(), null, Tag.size(modifier, 18.0f), 0L, composerImpl, 432, 8);
                    TextComposable.show(JsonBuilder.iconText(4.0f, 2131822728, composerImpl, composerImpl, modifier), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            // Variant 10 repeats the same key-and-string selection with its own values.
            case 10: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    int groupKey;
                    int stringId;
                    if ((Boolean) mutableState2.getValue()) {
                        groupKey = -142715028;
                        stringId = 2131823005;
                    } else {
                        groupKey = -142712687;
                        stringId = 2131823004;
                    }
                    TextComposable.show(CodeHelpers.textWithModifier(composerImpl, groupKey, stringId, composerImpl, false), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 11: {
                // Draws a surface whose content lambda is built from the count, rather than a
                // button.
                ProvidedValues providedValues = (ProvidedValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                providedValues.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // A null state is shown as a count of 0.
                    Integer num = (Integer) mutableState2.getValue();
                    int count = num != null ? num.intValue() : 0;
                    ProvidableCompositionLocal colorKey = LocalContentColor.KEY;
                    // Background and foreground are read from the same LocalContentColor entry,
                    // and the shape is read from LocalShapes through consume.
                    long background = ColorValue.of(composerImpl, colorKey).background;
                    long foreground = ColorValue.of(composerImpl, colorKey).foreground;
                    ShapeValue shape = ((ShapeHolder) composerImpl.consume(LocalShapes.LOCAL)).shape;
                    // The count is passed by value into ComposeContentLambda9, which
                    // composableLambda wraps under a fixed key as the surface's content, padded 8
                    // units on all sides.
                    MaterialComponents.Surface(PaddingModifiers.paddingAll(modifier, 8.0f), shape, background, foreground, 4.0f, 4.0f, null, CoroutineLauncher.composableLambda(1969221974, new ComposeContentLambda9(count, (byte) 14), composerImpl), composerImpl, 12804102, 64);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            // Reached for every variant outside 0–11; it mirrors variant 7 but remembers a
            // StateClearAction, uses other corner arguments and takes its button colors from
            // DispatcherKey.DEFAULT_COLORS.
            default: {
                ProvidedValues providedValues = (ProvidedValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                providedValues.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == emptySlot) {
                        rememberedValue = new StateClearAction(mutableState2, (byte) 26);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    MaterialComponents.iconButton((ValueProducer) rememberedValue, null, false, CornerSizes.cornersWithDefaults(0.0f, 0.0f, 12.0f, 7), ColorValues.withAlpha(ColorValue.of(composerImpl, LocalContentColor.KEY).color, 0.4f), 0L, 0.0f, 0.0f, null, null, DispatcherKey.DEFAULT_COLORS, composerImpl, 6, 998);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
