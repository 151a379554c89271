/*
 * Compose content lambda that draws a text field bound to a MutableState holding a String. The two
 * variants, chosen by type, differ in label, placeholder, the StateSetter type used for edits, and
 * one numeric argument. Both render the current value with the body style at 12 sp in
 * FontFamilies.family. Both keep the edit callback in the composition, so it is rebuilt only when
 * the state object changes.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    public final byte type;
    public final MutableState labelState;
    public final Modifier textStyle;

    public StyledTextContent(MutableState mutableState2, Modifier composeModifier, byte b) {
        this.type = b;
        this.labelState = mutableState2;
        this.textStyle = composeModifier;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        Object obj3 = UnitHolder.INSTANCE;
        Object base64Encoder = ComposerEmptySlot.INSTANCE;
        MutableState mutableState2 = this.labelState;
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer composerImpl = (Composer) composer;
                // When the low two bits of intValue equal 2, the inputs are unchanged and the
                // whole field is skipped.
                if (composerImpl.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    // Reading the state value during composition ties this field to the state, so
                    // a change to the value triggers recomposition.
                    String str = (String) mutableState2.getValue();
                    KeyboardConfig keyboardOptions = new KeyboardConfig(0, 0, null, 124);
                    TextStyle fieldStyle = FontFamily2.derive(TextStyleHolder.of(composerImpl, TextStyleLocals.current).bodyStyle, 0L, SharedHelpers2.toSp(12), null, FontFamilies.family, 0L, 0L, null, 16777181);
                    boolean f = composerImpl.changed(mutableState2);
                    Object P = composerImpl.rememberedValue();
                    // A new setter is built when changed reports a different state object, or when
                    // the slot still holds the empty marker on the first composition. Otherwise
                    // the remembered instance is reused, so the field keeps a stable callback.
                    if (f || P == base64Encoder) {
                        // Edits go back into mutableState2 through a StateSetter of type 13; the
                        // other branch uses type 15.
                        P = new StateSetter(mutableState2, (byte) 13);
                        composerImpl.updateRememberedValue(P);
                    }
                    // Apart from the labels and the setter, this call differs from the second
                    // branch only in passing 8 where that branch passes 6.
                    TextFieldComposables.textField(str, (ResultCallback3) P, this.textStyle, false, false, fieldStyle, IconSourceD.firstLabel, IconSourceD.firstPlaceholder, null, null, null, false, null, keyboardOptions, null, false, 0, 8, null, null, composerImpl, 14155776, 818085888, 7700248);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    String str2 = (String) mutableState2.getValue();
                    KeyboardConfig keyboardOptions2 = new KeyboardConfig(0, 0, null, 124);
                    TextStyle fieldStyle2 = FontFamily2.derive(TextStyleHolder.of(composerImpl2, TextStyleLocals.current).bodyStyle, 0L, SharedHelpers2.toSp(12), null, FontFamilies.family, 0L, 0L, null, 16777181);
                    boolean f2 = composerImpl2.changed(mutableState2);
                    Object P2 = composerImpl2.rememberedValue();
                    // Same remember-or-rebuild rule as the first branch, applied to the second
                    // setter.
                    if (f2 || P2 == base64Encoder) {
                        P2 = new StateSetter(mutableState2, (byte) 15);
                        composerImpl2.updateRememberedValue(P2);
                    }
                    // Uses the second label and placeholder pair from IconSourceD and passes 6
                    // where the first branch passes 8.
                    TextFieldComposables.textField(str2, (ResultCallback3) P2, this.textStyle, false, false, fieldStyle2, IconSourceD.secondLabel, IconSourceD.secondPlaceholder, null, null, null, false, null, keyboardOptions2, null, false, 0, 6, null, null, composerImpl2, 14155776, 818085888, 7700248);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
        }
        return obj3;
    }
}
