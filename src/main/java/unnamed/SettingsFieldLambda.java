/*
 * Composes a read-only text field and its dropdown menu inside a dropdown box scope. The field
 * shows primaryText, checkedState decides whether the menu is open, and the menu's content
 * receives the remaining texts, the list, the callback and the states. The actions handed to the
 * field and the menu are remembered once per composition slot, so later recompositions reuse the
 * first instances.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds two composable bodies chosen by tag. Tag 0 reads text, list and state fields. Tag 1 reads
 * the same fields back as holders, counts and a Context.
 * <p>In the build: tag 0 only (the proxy section's route picker, ProxySettingsContent2); tag 1 and
 * its constructor wait in src/unbuilt/java/unnamed/SettingsFieldLambda.java (nothing builds it).
 */
public final class SettingsFieldLambda implements ComposeFunction {
    public final byte tag;
    public final Object primaryText;
    public final MutableState checkedState;
    /**
     * firstState through fifthState and sixthState are used only as arguments to the dropdown
     * content.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final Object secondaryText;
    public final Object items;
    public final Function1 onValueChange;
    public final Object tertiaryText;
    public final MutableState sixthState;

    /**
     * Tag 0 casts the Object fields back to the strings and list its constructor stored.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        Object items = this.items;
        Object tertiaryText = this.tertiaryText;
        Object secondaryText = this.secondaryText;
        Object primaryText = this.primaryText;
        switch (tag) {
            case 0: {
                String primary = (String)primaryText;
                String secondary = (String)secondaryText;
                List itemList = (List)items;
                String tertiary = (String)tertiaryText;
                DropdownMenuBoxScope scope = DropdownMenuBoxScope.of(receiver);
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                scope.getClass();
                // When the caller's bits 1 and 2 are clear, the scope's own change is folded in as
                // 4 if it changed and 2 if not, tested with changedInstance when bit 8 is set and
                // with changed otherwise; changedArg 0 with an unchanged scope gives bits 2.
                int bits = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? ((Composer)composer).changed(scope) : ((Composer)composer).changedInstance(scope)) ? 4 : 2) : intValue;
                // Skipping is possible only when bits & 0x13 equals 18, as with bits 0x12; bits 2
                // gives 2, and the body runs.
                boolean shouldRun = (bits & 0x13) != 18 ? true : fallback;
                int flags = bits & 1;
                Composer impl = (Composer)composer;
                if (impl.shouldExecute(shouldRun, flags)) {
                    // The fill-width modifier goes through the scope's alignModifier with the
                    // "PrimaryNotEditable" label and true.
                    Modifier modifier = scope.alignModifier(SizeModifiers.fillWidth(Companion.INSTANCE, 1.0F), "PrimaryNotEditable", true);
                    Object remembered = impl.rememberedValue();
                    Object emptyMarker = Composables.EMPTY;
                    // Remembered without a key, so the SecretKeyId callback is created on the
                    // first composition only and reused afterwards.
                    if (remembered == emptyMarker) {
                        remembered = new SecretKeyId((byte) 2);
                        impl.updateRememberedValue(remembered);
                    }
                    MutableState checked;
                    MathUtils.textField(primary, (Function1)remembered, modifier, false, true, null, DefaultColors.slot4, null, null, Coroutines.composableLambda(1992785886, new CheckedLambda(checked = this.checkedState, (byte) 25), impl), null, false, null, null, null, false, 0, 0, null, null, impl, 806903856, 0, 8388008);
                    // The menu is open exactly when checkedState holds true at this composition.
                    boolean booleanValue = (Boolean)checked.getValue();
                    Object rememberedToggle = impl.rememberedValue();
                    MutableState toggleState;
                    // Also remembered without a key, so the toggle keeps the checkedState it first
                    // captured even if a later instance of this lambda carries another one.
                    if (rememberedToggle == emptyMarker) {
                        rememberedToggle = new StateAction(toggleState = checked, (byte) 23);
                        impl.updateRememberedValue(rememberedToggle);
                    } else {
                        toggleState = checked;
                    }
                    // The last argument shifts bits three places, keeps only the 0x70 range and
                    // sets the low bits to 6; bits 4 gives 6 | 32 = 38.
                    scope.dropdownMenu(booleanValue, (ValueProducer)rememberedToggle, null, null, false, null, 0L, 0.0f, Coroutines.composableLambda(-136587291, new ConnectionSettingsContent(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, secondary, itemList, this.onValueChange, toggleState, tertiary, this.sixthState), impl), impl, 48, 6 | bits << 3 & 0x70);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
        // A tag other than 0 composes nothing and returns Unit.
        return unit;
    }

    public SettingsFieldLambda(String primaryText, MutableState checkedState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, String secondaryText, List items, Function1 onValueChange, String tertiaryText, MutableState sixthState) {
        // This constructor fixes tag at 0.
        this.tag = 0;
        this.primaryText = primaryText;
        this.checkedState = checkedState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.secondaryText = secondaryText;
        this.items = items;
        this.onValueChange = onValueChange;
        this.tertiaryText = tertiaryText;
        this.sixthState = sixthState;
    }
}
