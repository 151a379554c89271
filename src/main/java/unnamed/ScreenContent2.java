/*
 * Composable three-argument content for a dropdown of macro presets. Variant 0 draws a read-only
 * text field anchored to the dropdown scope and shows the menu while the first state is true. Its
 * menu content is a new ScreenContent2 in variant 1, which adds one menu item for each entry of
 * MacroPresets.ALL. Clicking an item runs an ActionTask2 built from that preset and the three
 * states. Both variants return early through skipToGroupEnd when the Composer reports that the
 * body need not run.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class ScreenContent2 implements TriFunction {
    public final byte variant;
    public final MutableState $isReloading$delegate;
    public final MutableState $isRunning$delegate;
    public final MutableState $pendingUrl$delegate;

    public ScreenContent2(MutableState isReloading, MutableState isRunning, MutableState pendingUrl, byte variant) {
        this.variant = variant;
        this.$isReloading$delegate = isReloading;
        this.$isRunning$delegate = isRunning;
        this.$pendingUrl$delegate = pendingUrl;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object empty = ComposerEmptySlot.EMPTY;
        switch (this.variant) {
            case 0:
                DropdownMenuBoxScope scope = DropdownMenuBoxScope.of(obj);
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                scope.getClass();
                // When the caller left the scope's change bits unset, they are filled in here: 4
                // if the scope changed, 2 if not, and the check compares by instance only when bit
                // 8 is set.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((Composer) composer).changed(scope) : ((Composer) composer).changedInstance(scope)) ? 4 : 2;
                }
                // The body is skipped only when flags masked with 19 equal 18, meaning bits 2 and
                // 16 are set and bit 1 is clear; flags 2 without bit 16 still runs the body.
                if (!((Composer) composer).shouldExecute((flags & 19) != 18, flags & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }
                String stringResource = NetworkUtils.getStringResource((Composer) composer, 2131823224);
                MutableState mutableState$delegate = $isReloading$delegate;
                Modifier anchorModifier = scope.menuAnchor(ComposeUnits.EMPTY, "PrimaryNotEditable", true);
                Modifier fieldModifier = DimensionUtils.fillMaxWidth(anchorModifier, 1.0f);
                Composer composerImpl = (Composer) composer;
                TextStyleHolder textStyleHolder = TextStyleHolder.of(composerImpl, LocalTextStyle.LOCAL);
                TextStyle fontFamily = textStyleHolder.fontFamily;
                // The value-change callback is created once, when the remembered slot is still
                // empty, and the same object is reused on later compositions.
                Object onValueChange = composerImpl.rememberedValue();
                if (onValueChange == empty) {
                    onValueChange = new CallbackLambda((byte) 25);
                    composerImpl.updateRememberedValue(onValueChange);
                }
                TextFieldWidgets.textField(stringResource, (ResultCallback3) onValueChange, fieldModifier, false, true, fontFamily, null, null, null, CoroutineLauncher.composableLambda(178656959, new ContentLambda8(mutableState$delegate, (byte) 24), composerImpl), null, false, null, null, null, false, 0, 0, null, null, composerImpl, 805330992, 0, 8388040);
                Composer composerImpl2 = (Composer) composer;
                // The first state drives both the menu's expanded flag and, through the remembered
                // StateLambda, its dismissal.
                boolean expanded = ((Boolean) mutableState$delegate.getValue()).booleanValue();
                Object onDismiss = composerImpl2.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new StateLambda(mutableState$delegate, (byte) 27);
                    composerImpl2.updateRememberedValue(onDismiss);
                }
                // The nested content receives the states rotated: its first field gets this
                // instance's second state, its second field the third state, and its third field
                // the expanded state. Shifting flags left by 3 and masking with 112 moves the
                // scope's bits up three places, so flags 4 becomes 32 and the last argument
                // becomes 38.
                scope.dropdownMenu(expanded, (ValueProducer) onDismiss, null, null, false, null, 0L, 0.0f, CoroutineLauncher.composableLambda(531466712, new ScreenContent2(this.$isRunning$delegate, this.$pendingUrl$delegate, mutableState$delegate, (byte) 1), composerImpl2), composerImpl2, 48, 6 | ((flags << 3) & 112));
                return UnitHolder.INSTANCE;
            default:
                ColumnScope textModifierDefaults = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                textModifierDefaults.getClass();
                // The body is skipped only when flags masked with 17 equal 16, meaning bit 16 is
                // set and bit 1 is clear.
                if (!((Composer) composer2).shouldExecute((flags2 & 17) != 16, flags2 & 1)) {
                    ((Composer) composer2).skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }
                for (MacroPreset macroPreset : (List<MacroPreset>) MacroPresets.ALL) {
                    ComposableLambda itemText = CoroutineLauncher.composableLambda(-1721770860, new ContentLambda6(macroPreset, (byte) 0), (Composer) composer2);
                    boolean presetChanged = ((Composer) composer2).changedInstance(macroPreset);
                    Object onClick = ((Composer) composer2).rememberedValue();
                    // The click action is rebuilt whenever the preset instance differs from the
                    // one seen in the last composition, so each item's remembered action stays
                    // tied to its own preset.
                    if (presetChanged || onClick == empty) {
                        ActionTask2 actionTask = new ActionTask2(macroPreset, this.$isReloading$delegate, this.$isRunning$delegate, this.$pendingUrl$delegate, (byte) 24);
                        ((Composer) composer2).updateRememberedValue(actionTask);
                        onClick = actionTask;
                    }
                    ComposeWidgets.dropdownMenuItem(itemText, (ValueProducer) onClick, null, null, null, false, null, null, (Composer) composer2, 6, 508);
                }
                return UnitHolder.INSTANCE;
        }
    }
}
