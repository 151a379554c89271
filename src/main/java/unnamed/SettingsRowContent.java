/*
 * Renders one settings row as a dropdown inside a dropdown-menu-box scope. A full-width SwitchRow
 * anchor, tagged PrimaryNotEditable, shows the title, and a later Switch call shows a menu whose
 * open state is checkedState. The kind byte, fixed at construction, picks one of three layouts.
 * They differ in the anchor's leading and trailing slots and in which lambda builds the menu from
 * items, onChange, subtitle and checkedState. Every layout first works out the scope's change bits
 * and skips when nothing changed. Otherwise it remembers two callback objects in a fixed order,
 * then builds the anchor and the menu.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;

public final class SettingsRowContent implements TriFunction {
    /**
     * 0 selects the first layout, 1 the second, and any other value the third.
     */
    public final byte kind;
    public final String title;
    public final String subtitle;
    /**
     * Must hold a Boolean: every layout unboxes its value as the menu's expanded flag, so null or
     * another type fails at run time.
     */
    public final MutableState checkedState;
    public final List items;
    public final ResultCallback3 onChange;

    /**
     * Sets kind to 0, so rows built this way always use the first layout.
     */
    public SettingsRowContent(String title, String subtitle, MutableState checkedState, List items, ResultCallback3 onChange) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.checkedState = checkedState;
        this.items = items;
        this.onChange = onChange;
    }

    /**
     * Takes the same values in a different order, plus an explicit kind.
     */
    public SettingsRowContent(String title, MutableState checkedState, ResultCallback3 onChange, List items, String subtitle, byte kind) {
        this.kind = kind;
        this.title = title;
        this.checkedState = checkedState;
        this.onChange = onChange;
        this.items = items;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object composerObj, Object changedObj) {
        int changed = (Integer) changedObj;
        // Every path returns this shared Unit value.
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // Change bits meaning the scope is unchanged; replaced by 4 when the composer reports a
        // different scope.
        int changedFlag = 2;
        switch (kind) {
            case 0: {
                // The first argument is converted to the dropdown scope, and getClass then throws
                // NullPointerException for a null scope.
                DropdownMenuBoxScope scope = DropdownMenuBoxScope.of(obj);
                Composer composer = (Composer) composerObj;
                scope.getClass();
                // Bits 1 and 2 of changed describe the scope. When both are clear the caller gave
                // no answer, so the composer is asked, with bit 8 choosing changedInstance over
                // changed.
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        Composer w = (Composer) composer;
                        if (w.changed(scope)) changedFlag = 4;
                    } else {
                        Composer w = (Composer) composer;
                        if (w.changedInstance(scope)) changedFlag = 4;
                    }
                    changed |= changedFlag;
                }
                // Bits 0, 1 and 4 are masked, and the body may be skipped only when the result is
                // exactly 18. For example, changed = 16 with an unchanged scope becomes 18 and is
                // skippable. A changed scope gives 16 | 4 = 20, which masks to 16, so the row is
                // recomposed. Bit 0 set always prevents skipping.
                boolean shouldRun = (changed & 19) != 18;
                int forceFlag = changed & 1;
                Composer w = (Composer) composer;
                if (w.shouldExecute(shouldRun, forceFlag)) {
                    Modifier anchorModifier = scope.modifierFor(DimensionUtils.fillMaxWidth(ComposeUnits.INSTANCE, 1.0F), "PrimaryNotEditable", true);

                    // Remembered slots are matched by position, so this lookup and the later one
                    // for the Switch callback must stay in this order. The ConnectionQueryFunction
                    // is built only when the slot is EMPTY, on the first composition, and is
                    // reused afterwards.
                    Object modifierObj = w.rememberedValue();
                    if (modifierObj == ComposerEmptySlot.EMPTY) {
                        modifierObj = new ConnectionQueryFunction((byte) 12);
                        w.updateRememberedValue(modifierObj);
                    }
                    // Keyed lambdas keep their groups stable across recompositions. In this layout
                    // the label slot is built from subtitle and the trailing slot is bound to
                    // checkedState.
                    ComposableLambda label = CoroutineLauncher.composableLambda(-1537529787, new ConnectionLabelContent(subtitle, (byte) 27), w);
                    ComposableLambda checked = CoroutineLauncher.composableLambda(-1173235000, new ComposeContentLambda8(checkedState, (byte) 5), w);
                    // In this layout only the title, the remembered callback, the anchor modifier
                    // and the label and trailing lambdas carry values; the remaining slots get
                    // null, false or 0.
                    FormFields.SwitchRow(
                            title,
                            (ResultCallback3) modifierObj,
                            anchorModifier,
                            false, true,
                            null, label,
                            null, null, checked,
                            null,
                            false, null, null, null,
                            false, 0, 0, null, null,
                            w, 806903856, 0, 8388008);
                    // Reading the state here makes this scope recompose when checkedState changes,
                    // so the menu follows it.
                    boolean expanded = ((Boolean) checkedState.getValue()).booleanValue();

                    // Second remembered slot: a ResetStateAction4 bound to checkedState, built
                    // once, reused afterwards and passed as the Switch callback.
                    Object callbackObj = w.rememberedValue();
                    if (callbackObj == ComposerEmptySlot.EMPTY) {
                        callbackObj = new ResetStateAction4(checkedState, (byte) 10);
                        w.updateRememberedValue(callbackObj);
                    }

                    // The menu content for this layout is built from items, onChange and
                    // checkedState; subtitle is not passed to it.
                    ComposableLambda content = CoroutineLauncher.composableLambda(-1721765599, new ItemListLambda(items, onChange, checkedState, (byte) 4), w);
                    // The last argument is 6 plus bits 1 to 3 of changed, which hold the scope's
                    // state, shifted up by three. For example, changed = 20 gives 20 << 3 = 160,
                    // which masks with 0x70 to 32, so 38 is passed.
                    scope.Switch(
                            expanded,
                            (ValueProducer) callbackObj,
                            null,
                            null,
                            false,
                            null,
                            0L,
                            0.0F,
                            content,
                            w,
                            48,
                            6 | ((changed << 3) & 0x70));
                } else {
                    // Inputs are unchanged and skipping is allowed, so the composer jumps past
                    // this group and keeps the previous output.
                    w.skipToGroupEnd();
                }

                return unitHolder;
            }
            // Same change check and remember order as kind 0; only the callbacks and slot contents
            // differ.
            case 1: {
                DropdownMenuBoxScope scope = DropdownMenuBoxScope.of(obj);
                Composer composer = (Composer) composerObj;
                scope.getClass();
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        Composer w = (Composer) composer;
                        if (w.changed(scope)) changedFlag = 4;
                    } else {
                        Composer w = (Composer) composer;
                        if (w.changedInstance(scope)) changedFlag = 4;
                    }
                    changed |= changedFlag;
                }
                boolean shouldRun = (changed & 19) != 18;
                int forceFlag = changed & 1;
                Composer w = (Composer) composer;
                if (w.shouldExecute(shouldRun, forceFlag)) {
                    Modifier anchorModifier = scope.modifierFor(DimensionUtils.fillMaxWidth(ComposeUnits.INSTANCE, 1.0F), "PrimaryNotEditable", true);

                    Object modifierObj2 = w.rememberedValue();
                    if (modifierObj2 == ComposerEmptySlot.EMPTY) {
                        // The first remembered slot holds a ValueChangeHandler here instead of a
                        // ConnectionQueryFunction.
                        modifierObj2 = new ValueChangeHandler((byte) 15);
                        w.updateRememberedValue(modifierObj2);
                    }
                    // The label slot uses the shared ShapeFactory.defaultShape lambda instead of
                    // the subtitle, and the trailing slot is a StateBinder on checkedState.
                    ComposableLambda content = ShapeFactory.defaultShape;
                    ComposableLambda trailingIcon = CoroutineLauncher.composableLambda(-1751898660, new StateBinder(checkedState, (byte) 2), w);
                    FormFields.SwitchRow(
                            title,
                            (ResultCallback3) modifierObj2,
                            anchorModifier,
                            false, true,
                            null, content,
                            null, null, trailingIcon,
                            null,
                            false, null, null, null,
                            false, 0, 0, null, null,
                            w, 806903856, 0, 8388008);
                    boolean expanded = ((Boolean) checkedState.getValue()).booleanValue();

                    Object callbackObj2 = w.rememberedValue();
                    if (callbackObj2 == ComposerEmptySlot.EMPTY) {
                        // The Switch callback in this layout is a CheckedChangeLambda on
                        // checkedState.
                        callbackObj2 = new CheckedChangeLambda(checkedState, (byte) 7);
                        w.updateRememberedValue(callbackObj2);
                    }

                    // Subtitle moves into the menu content: OptionsContent variant 1 receives
                    // onChange, items, subtitle and checkedState.
                    ComposableLambda content2 = CoroutineLauncher.composableLambda(-1683949195, new OptionsContent(onChange, items, subtitle, checkedState, (byte) 1), w);
                    scope.Switch(
                            expanded,
                            (ValueProducer) callbackObj2,
                            null,
                            null,
                            false,
                            null,
                            0L,
                            0.0F,
                            content2,
                            w,
                            48,
                            6 | ((changed << 3) & 0x70));
                } else {
                    w.skipToGroupEnd();
                }

                return unitHolder;
            }
            // Every kind other than 0 and 1 lands here, with the same change check and remember
            // order.
            default: {
                DropdownMenuBoxScope scope = DropdownMenuBoxScope.of(obj);
                Composer composer = (Composer) composerObj;
                scope.getClass();
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        Composer w = (Composer) composer;
                        if (w.changed(scope)) changedFlag = 4;
                    } else {
                        Composer w = (Composer) composer;
                        if (w.changedInstance(scope)) changedFlag = 4;
                    }
                    changed |= changedFlag;
                }
                boolean shouldRun = (changed & 19) != 18;
                int forceFlag = changed & 1;
                Composer w = (Composer) composer;
                if (w.shouldExecute(shouldRun, forceFlag)) {
                    Modifier anchorModifier = scope.modifierFor(DimensionUtils.fillMaxWidth(ComposeUnits.INSTANCE, 1.0F), "PrimaryNotEditable", true);

                    Object modifierObj3 = w.rememberedValue();
                    if (modifierObj3 == ComposerEmptySlot.EMPTY) {
                        modifierObj3 = new DbMappingFunction((byte) 21);
                        w.updateRememberedValue(modifierObj3);
                    }
                    // This layout fills three anchor slots: the shared ICON_START_NULLABLE and
                    // ICON_END lambdas, plus a BenchmarkScreenLambda bound to checkedState. It
                    // also passes true where the other layouts pass false, and uses different
                    // trailing int arguments.
                    ComposableLambda leading = SizeConvertKt.ICON_START_NULLABLE;
                    ComposableLambda trailing = CoroutineLauncher.composableLambda(220747014, new BenchmarkScreenLambda(checkedState, (byte) 23), w);
                    ComposableLambda content = SizeConvertKt.ICON_END;
                    FormFields.SwitchRow(
                            title,
                            (ResultCallback3) modifierObj3,
                            anchorModifier,
                            false, true,
                            null, leading,
                            null, null, trailing,
                            content,
                            false, null, null, null,
                            true, 0, 0, null, null,
                            w, 806903856, 12583296, 8252840);
                    boolean expanded = ((Boolean) checkedState.getValue()).booleanValue();

                    Object callbackObj3 = w.rememberedValue();
                    if (callbackObj3 == ComposerEmptySlot.EMPTY) {
                        // The Switch callback here is a ToggleStateAction on checkedState.
                        callbackObj3 = new ToggleStateAction(checkedState, (byte) 5);
                        w.updateRememberedValue(callbackObj3);
                    }

                    // The menu content is OptionsContent variant 3, with the same inputs as
                    // variant 1.
                    ComposableLambda content3 = CoroutineLauncher.composableLambda(-298304161, new OptionsContent(onChange, items, subtitle, checkedState, (byte) 3), w);
                    scope.Switch(
                            expanded,
                            (ValueProducer) callbackObj3,
                            null,
                            null,
                            false,
                            null,
                            0L,
                            0.0F,
                            content3,
                            w,
                            48,
                            6 | ((changed << 3) & 0x70));
                } else {
                    w.skipToGroupEnd();
                }

                return unitHolder;
            }
        }
    }
}
